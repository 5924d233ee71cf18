/*
 * Declares the one mapping from an item to its identity key; IdMapper is an implementation of it.
 */
package unnamed;

/**
 * Maps an adapter item to the key that identifies it across model changes, so AnimateGridView and
 * AnimateListView can tell which items moved, stayed or are new.
 */
public interface ItemIdMapper {
    Object mapId(Object item);
}
