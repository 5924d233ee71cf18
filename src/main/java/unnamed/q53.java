package unnamed;

import java.util.WeakHashMap;

/**
 * The window insets of the current view (WindowInsetsHolder): l is the system bars.
 */
public final class q53 {
    public static final WeakHashMap w = new WeakHashMap();
    public final cz2 l;

    q53(cz2 systemBars) {
        l = systemBars;
    }
}
