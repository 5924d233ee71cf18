/*
 * One Runnable serves three MainActivity callbacks, chosen by mode. Mode 0 acts on where the drag
 * pointer rests: it goes up to the parent folder, opens a folder under the pointer, or moves the
 * dragged item within the items list and refreshes the adapter. Mode 1 reloads a category being
 * shown and redraws the cells, and any other mode only redraws. All of this works directly on the
 * activity's fields.
 */
package unnamed;

import com.ss.folderinfolder.MainActivity;

import java.util.ArrayList;

/**
 * MainActivity's folder callbacks. Mode 0 is the hover action of a drag, mode 1 runs when apps,
 * icons or badges change, mode 2 is the badge-count request while the panel is started.
 */
public final class FolderListener implements Runnable {
    public final MainActivity activity;
    public final byte mode;

    public FolderListener(MainActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainActivity a = activity;
        switch (mode) {
            case 0: {
                // the pointer rested on one drag target long enough
                a.longPressPending = false;
                DragController drag = a.dragController;
                // A finished drag, or one without drag state, has nothing to carry or move.
                if (drag.finished || drag.dragState == null) {
                    break;
                }
                Item item = (Item) drag.dragState.item;
                ArrayList list = a.items;
                if (a.hoverOverButton) {
                    // carry the item up to the parent folder
                    FileOperationHandler parent = a.currentFolder.getParent();
                    // At the top level getParent gives null and the current folder stays.
                    if (parent != null) {
                        a.setFolder(parent);
                    }
                } else if (a.hoverIsDroppable) {
                    // open the folder under the pointer (canAccept keeps a folder out of itself)
                    // where a tap would open it: past the free limit only once purchased
                    Object target = a.hoverPosition < list.size() ? list.get(a.hoverPosition) : null;
                    if (target instanceof FileOperationHandler && a.withinFreeLimit()) {
                        a.setFolder((FileOperationHandler) target);
                    }
                } else if (a.hoverPosition >= 0) {
                    // make room at the hovered place: the dragged item moves there
                    int from = list.indexOf(item);
                    // Without the item in the list, the last index is one less. Example: 5 items,
                    // the dragged one at 2 and hover at 7 give to = 4. An item not yet in the list
                    // (from = -1) can go to index 5, the end.
                    int to = Math.min(a.hoverPosition, from >= 0 ? list.size() - 1 : list.size());
                    if (from != to) {
                        // The child positions are recorded before the list changes, while the
                        // cells still show the old order.
                        a.binding.gridView.saveChildPositions();
                        if (from >= 0) {
                            list.remove(from);
                        }
                        list.add(to, item);
                        a.adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 1:
                // Apps or counts changed: a category shown lists its apps anew (its load finds out
                // whether its list is stale), and every cell is redrawn with its badge.
                if (a.adapter != null && a.currentFolder instanceof AppCategory) {
                    // Only a category is reloaded here; a plain folder just has its cells redrawn
                    // below.
                    a.currentFolder.loadItems(a, new ActionRunnable(a, (byte) 2), a.disposables, false);
                }
                if (a.adapter != null) {
                    a.adapter.notifyDataSetChanged();
                }
                break;
            default:
                // Mode 2 and any other value only redraw, and only once the adapter exists.
                if (a.adapter != null) {
                    a.adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
