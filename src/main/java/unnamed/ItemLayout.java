/*
 * Per-index queries for offsets, span and size, plus lookup of the item at an offset.
 */
package unnamed;

public interface ItemLayout {
    Object getItems();

    int getStartOffset(int index);

    int getEndOffset(int index);

    int getSpan(int index);

    int getItemSize(int index);

    MeasuredItem getItemAt(long offset);
}
