/*
 * Bundles a static thrower with callbacks that are selected by mode, though only mapId reads mode.
 * apply always returns null, and accept always logs.
 */
package unnamed;

/**
 * Merged helper: the static fail used by view binding, and small per-mode callbacks. Mode 6 maps a
 * grid item to a stable id so AnimateGridView can follow it across reloads.
 */
public final class ErrorUtils implements ItemIdMapper, java.util.function.Function, java.util.function.Consumer {
    public final byte mode;

    public ErrorUtils(byte mode) {
        this.mode = mode;
    }

    /**
     * Always throws a NullPointerException carrying the message; it never returns.
     */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    @Override
    public final Object mapId(Object item) {
        // Only mode 6 maps an item; in any other mode, and for objects that are not an Item, the
        // input is returned unchanged and serves as its own id.
        switch (mode) {
            case 6:
                return item instanceof Item ? ((Item) item).getId() : item;
            default:
                return item;
        }
    }

    // ---- icon fallbacks: modes 2 and 7 ----

    /**
     * Mode 2: the icon fallback AppShortcutItem hands to IconProvider.resolveIcon. A shortcut has
     * no icon of its own to fall back to there, so it gives none and the caller asks
     * PackageManager.
     */
    @Override
    public final Object apply(Object context) {
        return null;
    }

    /**
     * Mode 7: a live icon (LazyIconDrawable.errorHandler) could not load its next frame; the
     * failure is logged and the previous frame stays.
     */
    @Override
    public final void accept(Object error) {
        // error must be a Throwable; the cast fails for anything else.
        android.util.Log.w("LazyIconDrawable", "live icon update failed", (Throwable) error);
    }
}
