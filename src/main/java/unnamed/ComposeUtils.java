package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The settings screen's coroutine scope (r, remembered by the caller) and its icon-pack picker
 * (i).
 */
public abstract class ComposeUtils {
    public static ActivityLauncher r(ip0 composer) {
        return new ActivityLauncher(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE,
                composer.plain()));
    }

    public static void i(bo0 onDismiss, mo0 onPicked, ip0 composer, int changed) {
        SettingsUi.iconPackPicker(onDismiss, onPicked, composer.real(), 0);
    }
}
