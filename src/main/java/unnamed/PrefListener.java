/*
 * One-method callback through which each recognised gesture string is delivered.
 */
package unnamed;

/**
 * Receives the gesture strings that {@link SwipeGestureTracker} recognises ("d" for a downward
 * swipe, "ul", "pi", ...). The name is historical: the key is the gesture, not a preference.
 */
public interface PrefListener {
    void onFolderKeyChanged(String key);
}
