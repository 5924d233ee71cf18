/*
 * Splits an ItemSource into pages of a fixed size. getItemCount reads the size of the source's
 * store, getPageIndex maps an item index to its page, and getPage returns a page's start index
 * with a list of LongValue(1) placeholders. pendingCount is the page size, and currentFilter
 * caches the last placeholder list. getPage and getPageIndex both divide or multiply by
 * pendingCount, so it has to be set before paging.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging internals of a library (an item source split into pages) that R8 merged into FolderPager,
 * moved here unchanged. Nothing in the app calls them; kept out of the build.
 */
public final class FolderPagerInternals {

    public final Object owner;
    public final Object callback;
    public final Object pending;
    public Object currentFilter;
    public int pendingCount;

    /**
     * The Object fields hold different types depending on the constructor. Methods cast them, so
     * getPage and getItemCount need this form and scanFolder needs the AppContext form.
     */
    public FolderPagerInternals(ItemSource source) {
        this.owner = source;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new IntPair(0, 0));
        this.callback = arrayList;
        this.pending = new ArrayList();
        // currentFilter must hold a List from the start, because getPage casts it to compare
        // sizes.
        this.currentFilter = EmptyListHolder.EMPTY;
    }

    /**
     * pendingCount serves as the page size. Example: 25 items, size 10, page 2 gives start 20 and
     * 5 items. A page past the end yields 0 items.
     */
    public final AlertDialogBase getPage(int page) {
        int itemCount;
        int pageSize = this.pendingCount;
        int start = page * pageSize;
        int remaining = getItemCount() - start;
        // The item count is the smaller of the page size and what remains. Example: 25 items and
        // size 10: page 1 leaves 15, so 10 items. Page 3 gives start 30 and remaining -5, which
        // the next check raises to 0.
        if (pageSize > remaining) {
            itemCount = remaining;
        } else {
            itemCount = this.pendingCount;
        }
        if (itemCount < 0) {
            itemCount = 0;
        }
        List list;
        // The cached placeholder list is reused only when the size matches. Otherwise it is
        // replaced.
        if (itemCount == ((List) this.currentFilter).size()) {
            list = (List) this.currentFilter;
        } else {
            list = new ArrayList(itemCount);
            for (int index = 0; index < itemCount; index++) {
                list.add(new LongValue(1L));
            }
            this.currentFilter = list;
        }
        AlertDialogBase result = new AlertDialogBase();
        // The start index lets callers map a placeholder back to its position in the source.
        result.startIndex = start;
        result.items = list;
        return result;
    }

    /**
     * An empty source always maps to page 0. Example: index 23 with page size 10 gives page 2.
     */
    public final int getPageIndex(int index) {
        if (getItemCount() <= 0) {
            return 0;
        }
        // Example: 25 items and page size 10: index 24 gives page 2, while index 25 or more
        // throws.
        if (index >= getItemCount()) {
            ThrowHelpers.throwIllegalArgument("ItemIndex > total count");
        }
        return index / this.pendingCount;
    }

    public final int getItemCount() {
        // The count is read from the store on every call, so paging always follows the store's
        // current size.
        return ((ItemSource) this.owner).store.size;
    }

    public final int getItemAt(int index) {
        IndexedItem entry = ((ItemSource) this.owner).store.itemAt(index);
        int start = entry.index;
        SourceItem value = (SourceItem) entry.value;
        return (int) new LongValue(1L).value;
    }

}
