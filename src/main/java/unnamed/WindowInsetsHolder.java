/*
 * Wraps the system-bar insets, read through ComposeBridge from the composer's real composer, in a
 * holder; current builds a new holder and value on every call.
 */
package unnamed;

/**
 * The window insets of the current view (WindowInsetsHolder): systemBars is the system bars.
 */
public final class WindowInsetsHolder {
    public final WindowInsetsValue systemBars;

    WindowInsetsHolder(WindowInsetsValue systemBars) {
        this.systemBars = systemBars;
    }

    /** The current window insets. */
    public static WindowInsetsHolder current(Composer composer) {
        return new WindowInsetsHolder(new WindowInsetsValue(ComposeBridge.systemBars(composer.real(), 0)));
    }
}
