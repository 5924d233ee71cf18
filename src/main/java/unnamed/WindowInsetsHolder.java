package unnamed;

import java.util.WeakHashMap;

/**
 * The window insets of the current view (WindowInsetsHolder): systemBars is the system bars.
 */
public final class WindowInsetsHolder {
    public static final WeakHashMap CACHE = new WeakHashMap();
    public final WindowInsetsValue systemBars;

    WindowInsetsHolder(WindowInsetsValue systemBars) {
        this.systemBars = systemBars;
    }

    /** The current window insets. */
    public static WindowInsetsHolder current(Composer composer) {
        return new WindowInsetsHolder(new WindowInsetsValue(ComposeBridge.systemBars(composer.real(), 0)));
    }
}
