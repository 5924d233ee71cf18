/*
 * Single-method callback that passes one chosen icon spec string back to the code waiting for it.
 */
package unnamed;

/**
 * Receives the icon spec picked for the item being edited, such as "i:1a" for a copied image.
 */
public interface PendingTask {
    void accept(String iconSpec);
}
