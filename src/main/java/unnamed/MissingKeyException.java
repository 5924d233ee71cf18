/*
 * Unsupported-operation error carrying the absent key, with the message "Missing " followed by the
 * key.
 */
package unnamed;

public final class MissingKeyException extends UnsupportedOperationException
{
    public final Key key;

    public MissingKeyException(Key key)
    {
        this.key = key;
    }

    @Override
    public final String getMessage()
    {
        return "Missing " + key;
    }
}
