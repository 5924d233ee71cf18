/*
 * Shows a titled message dialog on the settings screen by passing the arguments to
 * SettingsUi.messageDialog with the real composer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The settings screen's message dialog: title and text, dismissible only with onDismiss.
 */
public abstract class MessageDialog {
    public static void show(String title, String text, Function0 onDismiss, Composer composer, int changed) {
        SettingsUi.messageDialog(title, text, onDismiss, composer.real(), 0);
    }
}
