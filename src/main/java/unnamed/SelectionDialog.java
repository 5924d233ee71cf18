package unnamed;

/**
 * The settings screen's message dialog: title and text, dismissible only with onDismiss.
 */
public abstract class SelectionDialog {
    public static void d(String title, String text, bo0 onDismiss, ip0 composer, int changed) {
        SettingsUi.messageDialog(title, text, onDismiss, composer.real(), 0);
    }
}
