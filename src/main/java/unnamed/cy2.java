package unnamed;

/**
 * Modifier.onFocusChanged.
 */
public abstract class cy2 {
    public static oh1 N(oh1 modifier, mo0 onFocusChanged) {
        return uy0.C(modifier, onFocusChanged);
    }
}
