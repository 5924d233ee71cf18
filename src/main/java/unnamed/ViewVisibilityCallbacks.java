/*
 * Callbacks for a component being shown, hidden or dismissed.
 */
package unnamed;

public interface ViewVisibilityCallbacks {

    void onShow();

    void onHide();

    void onDismiss();
}
