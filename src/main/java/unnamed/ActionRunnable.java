/*
 * Runs one deferred step of MainActivity's folder screen, chosen by the mode it was built with.
 * The steps are: refreshing icons, revealing the panel, filling the list from a loaded folder,
 * scrolling to the top, restoring grid items, updating the toolbar, title or drop target, or
 * finishing. The activity's fields are read when run() executes, not when the runnable is created,
 * so a posted step sees the state at that later moment.
 */
package unnamed;

import android.view.View;

import com.ss.folderinfolder.MainActivity;

/**
 * MainActivity's posted actions, by mode.
 */
public final class ActionRunnable implements Runnable {
    public final MainActivity activity;
    public final byte mode;

    public ActionRunnable(MainActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        MainActivity a = activity;
        // Modes with no case, 4 among them, fall through the switch and do nothing.
        switch (mode) {
            case 0:
                // icon colours changed: drop the cached icons and redraw
                BadgeManager.getInstance(a).iconCache.clear();
                if (a.adapter != null) {
                    a.adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                a.revealPanel();
                break;
            case 2:
                // the folder finished loading
                a.items.clear();
                a.items.addAll(a.currentFolder.getItems());
                // While a drag runs, the list keeps the dragged item itself (the drop looks for
                // it): in its place when the folder has it, else at the end where it can go.
                DragController drag = a.dragController;
                // A drag counts as running only while it is unfinished and still holds a drag
                // state; otherwise the reloaded list stays exactly as the folder returned it.
                if (!drag.finished && drag.dragState != null) {
                    Item dragged = (Item) drag.dragState.item;
                    int index = a.items.indexOf(dragged);
                    if (index >= 0) {
                        // indexOf matched an equal entry (for an AppItem, the same key); set swaps
                        // in the drag's own instance so the list holds that object rather than the
                        // copy.
                        a.items.set(index, dragged);
                    } else if (a.currentFolder.canAccept(dragged)) {
                        a.items.add(dragged);
                    }
                }
                a.binding.progressBar.setVisibility(View.INVISIBLE);
                a.adapter.notifyDataSetChanged();
                a.updateEmptyState();
                break;
            case 3:
                a.binding.gridView.setSelection(0);
                break;
            case 5:
                a.binding.gridView.restoreItems();
                a.updateFolderInfo();
                break;
            case 6:
                a.updateToolbar();
                break;
            case 7:
                // the folder was edited
                a.binding.title.setText(FolderFactory.getTitle(a, a.currentFolder));
                a.updateFolderInfo();
                break;
            case 8:
                // an item was launched and the panel was not brought back
                a.finish();
                break;
            case 9:
                a.updateDropTarget();
                break;
        }
    }
}
