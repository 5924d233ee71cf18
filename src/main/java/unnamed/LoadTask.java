/*
 * Adapts a LauncherAppEntry's package icon loader to a Function of a Context, so it can serve as a
 * fallback loader.
 */
package unnamed;

import android.content.Context;

import java.util.function.Function;

/**
 * Merged callback; target is cast by mode. Mode 5 is LauncherAppEntry's icon fallback for
 * IconProvider.resolveIcon: applied to a Context it gives the app's own icon
 * (LauncherAppEntry.loadIconFromPackage).
 */
public final class LoadTask implements Function {
    public final Object target;
    public final byte mode;

    public LoadTask(Object target, byte mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object context) {
        switch (mode) {
            case 5:
                return ((LauncherAppEntry) target).loadIconFromPackage((Context) context);
            default:
                // Any mode but 5 fails at once with the mode in the message, so a wrong mode shows
                // at the first call instead of as a wrong icon.
                throw new IllegalStateException("LoadTask mode " + mode);
        }
    }
}
