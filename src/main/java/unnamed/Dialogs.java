/*
 * Adapts the Function0 dismiss callback to a lambda returning Unit, then calls the Compose Dialog
 * with the wrapped properties. The content block is passed as a Function2, and 0 goes in as the
 * changed flags.
 */
package unnamed;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.functions.Function0;

/**
 * Dialog(onDismissRequest, properties, content).
 */
public abstract class Dialogs {
    public static void dialog(Function0 onDismissRequest, DialogProps properties, ComposableBlock content,
            Composer composer, int changed) {
        AndroidDialog_androidKt.Dialog(() -> {
            onDismissRequest.invoke();
            return kotlin.Unit.INSTANCE;
        }, properties.properties, (kotlin.jvm.functions.Function2) content, composer.real(), 0, 0);
    }
}
