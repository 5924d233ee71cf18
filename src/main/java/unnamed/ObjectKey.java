/*
 * A BoxedValue holding a key; SENTINEL wraps an Object created only here.
 */
package unnamed;

public final class ObjectKey extends BoxedValue {

    public static final ObjectKey SENTINEL = new ObjectKey(new Object());

    public ObjectKey(Object key) {
        super(key);
    }
}
