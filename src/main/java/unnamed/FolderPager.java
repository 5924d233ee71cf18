package unnamed;

import android.text.TextUtils;

import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class FolderPager {

    public final Object owner;
    public final Object callback;
    public final Object pending;
    public Object currentFilter;
    public int pendingCount;

    /**
     * The Object fields hold different types depending on the constructor. Methods cast them, so
     * getPage and getItemCount need this form and scanFolder needs the AppContext form.
     */
    public FolderPager(ItemSource source) {
        this.owner = source;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new IntPair(0, 0));
        this.callback = arrayList;
        this.pending = new ArrayList();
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
        if (index >= getItemCount()) {
            ThrowHelpers.throwIllegalArgument("ItemIndex > total count");
        }
        return index / this.pendingCount;
    }

    public final int getItemCount() {
        return ((ItemSource) this.owner).store.size;
    }

    /**
     * Stops as soon as currentFilter no longer equals str, so a newer scan supersedes this one.
     * Type -1 children are counted and loaded asynchronously with this same filter.
     */
    public final void scanFolder(FileOperationHandler folder, final String str) {
        ArrayList children = folder.getChildren();
        int size = children.size();
        int index = 0;
        while (index < size) {
            Item item = (Item) children.get(index);
            index++;
            if (!TextUtils.equals((String) this.currentFilter, str)) {
                return;
            }
            if (item.getType() == -1) {
                this.pendingCount++;
                AppContext context = (AppContext) this.owner;
                ((FileOperationHandler) item).loadAsync(context, new ScanCallback(this, str, item, (byte) 4), BadgeManager.getInstance(context).executor, true);
            } else if (item.getType() == 0) {
                BadgeManager badgeManager = BadgeManager.getInstance((AppContext) this.owner);
                if ((BadgeEntry) badgeManager.entries.computeIfAbsent(item.getKey(), new BadgeEntryLoader(badgeManager)) != null) {
                    // The filter is rechecked under the lock because it may have changed since the
                    // check at the top of the loop.
                    synchronized (this) {
                        if (TextUtils.equals((String) this.currentFilter, str)) {
                            Set names = (Set) ((HashMap) this.pending).computeIfAbsent(item.getKey(), new SetFactory());
                            FileOperationHandler parent = item.getParent();
                            String label = parent.getLabel((AppContext) this.owner);
                            // Falls back to the root string for the root folder and to "?"
                            // otherwise.
                            names.add(label != null ? label
                                    : parent.isRoot((AppContext) this.owner) ? ((AppContext) this.owner).getString(R.string.root) : "?");
                        }
                    }
                }
            }
        }
        // Each finished scan decrements the counter. The notifier runs once it reaches zero or
        // below.
        if (TextUtils.equals((String) this.currentFilter, str)) {
            int remaining = this.pendingCount - 1;
            this.pendingCount = remaining;
            if (remaining <= 0) {
                ((AdapterNotifier) this.callback).run();
            }
        }
    }

    public final int getItemAt(int index) {
        IndexedItem entry = ((ItemSource) this.owner).store.itemAt(index);
        int start = entry.index;
        SourceItem value = (SourceItem) entry.value;
        return (int) new LongValue(1L).value;
    }

    /**
     * currentFilter starts null, which TextUtils.equals matches only against a null str.
     */
    public FolderPager(AppContext context, AdapterNotifier adapterNotifier) {
        this.pending = new HashMap();
        this.owner = context;
        this.callback = adapterNotifier;
    }
}
