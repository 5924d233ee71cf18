/*
 * Handles the folder panel's buttons. One listener class serves all of them, and mode picks the
 * action in onClick. Most cases read and change MainActivity state directly: the grid view's
 * checked positions, the adapter's items, the clipboard's LinkedList and the current folder.
 * Afterwards they call updateToolbar, updateFolderInfo, updateEmptyState or clearSelection so the
 * screen matches. Case 8 finishes the activity with a result for the widget host or home screen
 * that started it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The panel's buttons, by mode: 0 more, 1 app info, 2 edit, 3 select all, 4 copy or cut,
 * 5 remove, 6 paste, 7 cancel paste, 8 select this folder, 9 back.
 */
public final class ClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte mode;

    public ClickListener(MainActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        MainActivity a = activity;
        switch (mode) {
            case 0: {
                // the "more" menu; adding entries only where the folder takes items
                java.util.ArrayList menu = new java.util.ArrayList(10);
                // Entry 0 appears only while the action bar is shown, and entries 3 to 6 only in a
                // writable folder. A read-only folder with the bar hidden gets 1, 2, 7, 8 and 9,
                // five entries; the capacity of 10 fits the most there can be.
                if (a.actionBar.shown) {
                    menu.add(new MenuEntry(a, (byte) 0));
                }
                menu.add(new MenuEntry(a, (byte) 1));
                menu.add(new MenuEntry(a, (byte) 2));
                if (a.currentFolder.canWrite()) {
                    for (byte action = 3; action <= 6; action++) {
                        menu.add(new MenuEntry(a, action));
                    }
                }
                for (byte action = 7; action <= 9; action++) {
                    menu.add(new MenuEntry(a, action));
                }
                // The click listener gets this same list, so a picked position maps to the entry
                // built here even though the list varies.
                PickerDialogs.show(a, a.actionBar.menuButton, null, menu, new MenuItemClickListener(menu, (byte) 1));
                break;
            }
            case 2:
                // edit the checked item, then leave the selection
                a.showEditDialog(a.getCheckedItem(), new ActionRunnable(a, (byte) 7));
                a.clearSelection();
                break;
            case 1: {
                Item item = a.getCheckedItem();
                // With no checked item, or an item without a component, the button does nothing.
                if (item != null && item.getComponent(a) != null) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", item.getComponent(a).getPackageName(), null));
                    // The flag is set before startActivity, so it is already true when the
                    // settings screen takes over.
                    a.launchingExternal = true;
                    a.startActivity(intent);
                }
                break;
            }
            case 3:
                // Every adapter position is checked, and then updateToolbar runs so the buttons
                // reflect the new selection.
                for (int i = 0; i < a.adapter.getCount(); i++) {
                    a.binding.gridView.setItemChecked(i, true);
                }
                a.updateToolbar();
                break;
            case 4: {
                // The checked items go to the clipboard; whether they are moved or copied is the
                // source folder's isCut, which the button shows.
                LinkedList data = (LinkedList) a.clipboard.data;
                // The clipboard is emptied first, so a new copy replaces the old contents instead
                // of adding to them. Items go in grid order.
                data.clear();
                for (int i = 0; i < a.adapter.getCount(); i++) {
                    if (a.binding.gridView.isItemChecked(i)) {
                        data.add(a.adapter.getItem(i));
                    }
                }
                a.clearSelection();
                break;
            }
            case 5: {
                // The checked items are gathered first, so the removal loop below does not read
                // grid positions while the folder is changing.
                ArrayList checked = new ArrayList();
                for (int i = 0; i < a.adapter.getCount(); i++) {
                    if (a.binding.gridView.isItemChecked(i)) {
                        checked.add(a.adapter.getItem(i));
                    }
                }
                boolean failed = false;
                for (Object o : checked) {
                    Item item = (Item) o;
                    // onRemove runs only for items the folder actually removed. A failure does not
                    // stop the rest, and one toast covers any number of failures.
                    if (a.currentFolder.remove(a, item)) {
                        item.onRemove(a);
                    } else {
                        failed = true;
                    }
                }
                if (failed) {
                    Toast.makeText(a, R.string.failed, Toast.LENGTH_LONG).show();
                }
                a.updateFolderInfo();
                a.clearSelection();
                break;
            }
            case 6: {
                LinkedList data = (LinkedList) a.clipboard.data;
                // A paste the folder refuses (a folder into itself) keeps the clipboard, so it can
                // go elsewhere.
                if (!a.currentFolder.canPaste(a, new ArrayList(data))) {
                    Toast.makeText(a, R.string.failed, Toast.LENGTH_LONG).show();
                    break;
                }
                // After a pasteAll that reports failure, the toast shows and the clipboard is
                // still cleared below.
                if (!a.currentFolder.pasteAll(a, data)) {
                    Toast.makeText(a, R.string.failed, Toast.LENGTH_LONG).show();
                }
                data.clear();
                a.updateToolbar();
                a.updateFolderInfo();
                break;
            }
            case 7:
                ((LinkedList) a.clipboard.data).clear();
                a.updateToolbar();
                a.updateEmptyState();
                break;
            case 8: {
                // select this folder: the result of a home screen's CREATE_SHORTCUT or
                // APPWIDGET_CONFIGURE request
                FileOperationHandler folder = a.currentFolder;
                // Widget configuration: the widget id defaults to INVALID_APPWIDGET_ID when
                // absent. The folder path is stored for that id and all widgets are updated, and
                // the id is returned with RESULT_OK, as AppWidget configuration results require.
                if (a.isWidgetConfigure()) {
                    int appWidgetId = a.getIntent().getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID,
                            android.appwidget.AppWidgetManager.INVALID_APPWIDGET_ID);
                    WidgetUpdater.setFolder(a, appWidgetId, folder.getPath());
                    WidgetUpdater.updateAll(a);
                    a.setResult(android.app.Activity.RESULT_OK,
                            new Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
                    a.finish();
                    break;
                }
                // The icon is built once and used by both shortcut branches below.
                android.graphics.drawable.Icon icon = BadgeManager.getInstance(a).createIcon(a, folder);
                Intent result;
                // One branch answers with the legacy EXTRA_SHORTCUT extras carrying a bitmap icon;
                // the other asks ShortcutManager for its pinned-shortcut result intent.
                if (a.isCalledFromHome()) {
                    // legacy shortcut: the launcher stores the intent, ShortcutActivity opens it
                    Intent shortcut = new Intent(a, com.ss.folderinfolder.ShortcutActivity.class);
                    shortcut.setAction(Intent.ACTION_VIEW);
                    shortcut.setData(Uri.parse("content://com.ss.folderinfolder" + folder.getPath()));
                    result = new Intent();
                    result.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut);
                    result.putExtra(Intent.EXTRA_SHORTCUT_NAME, FolderFactory.getTitle(a, folder).toString());
                    result.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapUtils.toBitmap(icon.loadDrawable(a)));
                } else {
                    result = a.getSystemService(android.content.pm.ShortcutManager.class)
                            .createShortcutResultIntent(BadgeManager.getInstance(a).createShortcutInfo(folder, icon));
                }
                a.setResult(android.app.Activity.RESULT_OK, result);
                a.finish();
                break;
            }
            case 9: {
                // Back moves to the parent folder; at a folder without a parent it closes the
                // panel instead.
                FileOperationHandler parent = a.currentFolder.getParent();
                if (parent != null) {
                    a.setFolder(parent);
                } else {
                    a.dismissPanel(false);
                }
                break;
            }
        }
    }
}
