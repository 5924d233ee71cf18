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
