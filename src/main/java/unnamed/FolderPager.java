/*
 * Scans a folder's items for one filter key. For each child folder it raises a shared pending
 * counter and starts an asynchronous load with a ScanCallback. For each item that BadgeManager
 * resolves, it records the parent folder's label under the item id in the pending map. When the
 * loop finishes, it lowers the counter under the lock and runs the notifier once the count reaches
 * zero or below. If currentFilter stops matching the scan's key, the scan stops changing any
 * state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

public final class FolderPager {

    /**
     * Context for loading, badge lookup and labels; it is stored as Object and cast at each use.
     */
    public final Object owner;
    public final Object callback;
    /**
     * Map from item id to a sorted set of the labels of folders holding that item; it is written
     * only under this object's lock.
     */
    public final Object pending;
    /**
     * Key of the current scan; a scan whose key no longer matches stops writing.
     */
    public Object currentFilter;
    /**
     * Number of folder scans still open, guarded by this object's lock.
     */
    public int pendingCount;

    public final void scanFolder(FileOperationHandler folder, final String str) {
        ArrayList children = folder.getItems();
        int size = children.size();
        int index = 0;
        while (index < size) {
            Item item = (Item) children.get(index);
            index++;
            // This check runs without the lock, so a newer key ends the loop early; writes are
            // checked again under the lock.
            if (!TextUtils.equals((String) this.currentFilter, str)) {
                return;
            }
            if (item.getType() == -1) {
                synchronized (this) {
                    // Raised before the child load starts, so the count already includes it when
                    // other scans finish and decrement.
                    this.pendingCount++;
                }
                Context context = (Context) this.owner;
                ((FileOperationHandler) item).loadItems(context, new ScanCallback(this, str, item, (byte) 4), BadgeManager.getInstance(context).scheduler, true);
            } else if (item.getType() == 0) {
                BadgeManager badgeManager = BadgeManager.getInstance((Context) this.owner);
                if (badgeManager.resolveComponent(item.getId()) != null) {
                    synchronized (this) {
                        if (TextUtils.equals((String) this.currentFilter, str)) {
                            // A TreeSet keeps labels sorted and without duplicates: the same id
                            // found in two folders named alike gives one entry.
                            Set names = (Set) ((HashMap) this.pending).computeIfAbsent(item.getId(), key -> new TreeSet());
                            FileOperationHandler parent = item.getOwner();
                            String label = ((Item) parent).getLabel((Context) this.owner);
                            // The parent's label is used if present; otherwise a root folder gets
                            // the root string and any other folder gets "?".
                            names.add(label != null ? label
                                    : ((FileItem) parent).isRoot() ? ((Context) this.owner).getString(R.string.root) : "?");
                        }
                    }
                }
            }
        }
        // Each finished scan decrements the counter under the lock. The notifier runs once it
        // reaches zero or below.
        synchronized (this) {
            // When the key is stale, the decrement is skipped, so an abandoned scan neither
            // changes the count nor runs the notifier.
            if (TextUtils.equals((String) this.currentFilter, str)) {
                int remaining = this.pendingCount - 1;
                this.pendingCount = remaining;
                if (remaining <= 0) {
                    ((AdapterNotifier) this.callback).run();
                }
            }
        }
    }

    public FolderPager(Context context, AdapterNotifier adapterNotifier) {
        // The map starts empty; currentFilter starts null and pendingCount starts at 0.
        this.pending = new HashMap();
        this.owner = context;
        this.callback = adapterNotifier;
    }
}
