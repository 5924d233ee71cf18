package unnamed;

/**
 * Type accepted by AnimateGridView.setOnEmptySpaceClickListener. The grid ignores the listener, so
 * no member is called.
 */
public interface OnEmptySpaceClickListener {
}
