/*
 * Gives Java two composition helpers: a coroutine scope tied to the composition, and the icon-pack
 * picker dialog forwarded to SettingsUi.
 */
package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings screen's coroutine scope (coroutineScope, remembered by the caller) and its icon-pack
 * picker (iconPackPicker).
 */
public abstract class ComposeUtils {
    public static ScreenCoroutineScope coroutineScope(Composer composer) {
        // Uses plain() rather than real() because creating the scope opens no group, so the
        // caller's remember slots around this call stay in one group.
        return new ScreenCoroutineScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE,
                composer.plain()));
    }

    public static void iconPackPicker(Function0 onDismiss, Function1 onPicked, Composer composer, int changed) {
        // real() ends any open slot group before SettingsUi draws the picker, and changed is
        // passed as 0.
        SettingsUi.iconPackPicker(onDismiss, onPicked, composer.real(), 0);
    }
}
