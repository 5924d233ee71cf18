package unnamed;

/**
 * Type accepted by AnimateGridView.setItemAnimationCreator. The grid ignores creators and always
 * uses its own item animations, so no member is called.
 */
public interface ItemAnimationCreator {
}
