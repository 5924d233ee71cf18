package unnamed;

/**
 * SettingsActivity's name for padding values (os1).
 */
public final class PaddingValues extends os1 {
    public PaddingValues(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
