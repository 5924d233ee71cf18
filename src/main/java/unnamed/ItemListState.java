/*
 * State model that holds an ItemBuffer and a shared FlagHolder built from byte 1; clear resets the
 * buffer's size.
 */
package unnamed;

public class ItemListState extends StateModel {
    public final ItemBuffer items = new ItemBuffer(0);
    public static final FlagHolder DEFAULT_ON = new FlagHolder((byte) 1);

    @Override
    public final void clear() {
        ItemBuffer list = this.items;

        int size = list.size;

        if (size <= 0) {

            Object[] content = list.content;

            for (int index = 0; index < size; index++) {
                content[index] = null;
            }
            // With a size of zero or below, the loop above runs no iterations, so only the size
            // field changes.
            list.size = 0;
            return;
        }
        // A non-empty list ends in an error
        list.get(0).getClass();
        ErrorUtils.throwIllegalState();
    }
}
