/*
 * Routes a click on a picker list to an action chosen by the listener's type and, for menu
 * entries, by the entry's action code. Type 0 runs the clicked ListEntry; any other type reads a
 * MenuEntry and acts on the MainActivity that the entry carries, for example by hiding the action
 * bar, starting multi-select, editing or creating folders, choosing a category or apps, pinning a
 * shortcut, opening settings, or opening a companion app's shortcut picker. Action 6 opens a
 * second picker with entries 10, 11 and 12, served by a new listener of type 1, which comes back
 * through the menu-entry path.
 */
package unnamed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;
import com.ss.folderinfolder.SettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

// Handles clicks on menu list items
public final class MenuItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * Selects how positions are read: 0 means items holds ListEntry objects, and any other value
     * means MenuEntry objects.
     */
    public final byte type;
    public final ArrayList items;

    public MenuItemClickListener(ArrayList items, byte type)
    {
        this.type = type;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position,
        long id)
    {
        switch (type)
        {
        // Any type other than 0 lands here, including type 1 from the plugins submenu; Java still
        // matches case 0 below even though it comes later in the switch.
        default:
        {
            // Position is not range-checked on this path, so it must index items.
            MenuEntry entry = (MenuEntry) items.get(position);
            byte action = entry.action;
            switch (action)
            {
            case 0:
                entry.activity.actionBar.hide();
                break;
            case 1:
            {
                MainActivity activity = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                // Does nothing while multi-select is already on; with an empty list a toast
                // appears instead of starting it.
                if (!activity.isMultiSelecting())
                {
                    if (activity.adapter.getCount() == 0)
                    {
                        Toast.makeText(activity, R.string.no_items, Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        activity.startMultiSelect();
                    }
                }
                break;
            }
            case 2:
            {
                MainActivity activity = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                activity.showEditDialog((Item) activity.currentFolder,
                    new ActionRunnable(activity, (byte) 7));
                break;
            }
            case 3:
            {
                MainActivity activity = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                // Non-premium users are limited: once countFreeItems reaches 3, a purchase prompt
                // that names the limit is shown and no folder is made.
                if (!BadgeManager.getInstance(activity).badgeProvider.isPremium() &&
                        activity.countFreeItems() >= 3)
                {
                    activity.showPurchaseDialog(activity.getString(R.string.n_folders_for_free, Integer.valueOf(3)));
                    break;
                }
                File directory = activity.currentFolder.getFile();
                // Pick the first hex-named subfolder that does not exist yet
                File folder = null;
                // Tries the names 0, 1, ..., 9, a, ..., ff in the current folder; if 0 and 1 exist
                // but 2 does not, the new folder is named 2.
                for (int i = 0; i < 256; i++)
                {
                    File candidate = new File(directory, Integer.toHexString(i));
                    if (!candidate.exists())
                    {
                        folder = candidate;
                        break;
                    }
                }
                // All 256 names are taken, so no folder can be made.
                if (folder == null)
                {
                    Toast.makeText(activity, R.string.no_more_folders, Toast.LENGTH_LONG).show();
                    break;
                }
                View dialogView = View.inflate(activity, R.layout.dlg_edit_text, null);
                DialogBuilder builder = new DialogBuilder(activity);
                builder.setTitle(R.string.label);
                builder.setView(dialogView);
                EditText text = (EditText) dialogView.findViewById(R.id.editText);
                text.setText(activity.getString(R.string.new_folder));
                // Selecting the default label lets the first keystroke replace it.
                text.selectAll();
                // The chosen path does not exist yet; the OK listener receives it together with
                // the edit field.
                builder.setPositiveButton(android.R.string.ok,
                        new RenameClickListener(activity, folder, text));
                builder.setNegativeButton(android.R.string.cancel);
                Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                // Throws NullPointerException if the dialog has no window, before the soft-input
                // mode is set.
                Objects.requireNonNull(window);
                // 4 is SOFT_INPUT_STATE_VISIBLE, which asks for the keyboard to show together with
                // the dialog.
                window.setSoftInputMode(4);
                dialog.show();
                break;
            }
            case 4:
            {
                MainActivity activity4 = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                // Same free limit as folder creation: three free items, then the purchase prompt.
                if (!BadgeManager.getInstance(activity4).badgeProvider.isPremium() &&
                        activity4.countFreeItems() >= 3)
                {
                    activity4.showPurchaseDialog(activity4.getString(R.string.n_folders_for_free, Integer.valueOf(3)));
                }
                else
                {
                    ArrayList textArr = new ArrayList(18);
                    ArrayList idArr = new ArrayList(18);

                    // Walks all 18 category ids, preferring a custom label from labelMappings and
                    // falling back to the built-in title. A category with neither is skipped in
                    // both lists together, so each position in the label list maps to the id at
                    // the same index.
                    for (byte i = 0; i < 18; i++)
                    {
                        String ent1 = BadgeManager.getInstance(activity4).labelMappings
                                .optString(AppCategory.categoryKey(AppCategory.categoryIds[i]), null);
                        if (ent1 == null)
                        {
                            ent1 = AppCategory.categoryTitle(AppCategory.categoryIds[i], activity4, null);
                        }
                        if (ent1 != null)
                        {
                            textArr.add(ent1);
                            idArr.add(Integer.valueOf(AppCategory.categoryIds[i]));
                        }
                    }
                    ImageView imgView = activity4.actionBar.menuButton;
                    String title = activity4.getString(R.string.select_category);
                    CharSequence[] textSeq = (CharSequence[]) textArr.toArray(new CharSequence[0]);
                    CategoryClickListener listener = new CategoryClickListener(activity4, idArr, (byte) 0);
                    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
                    // The menu button anchors the picker, and CategoryClickListener receives the
                    // ids in label order.
                    PickerDialogs.show(activity4, imgView, title, textSeq,
                            listener);
                }
                break;
            }
            case 5:
            {
                MainActivity activity5 = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                ArrayList infoArr = activity5.items;
                ArrayList<String> itemArr = new ArrayList<>(infoArr.size());

                for (Object info : infoArr)
                {
                    // Only items whose type is 0 are passed by id to the app picker, under the key
                    // "s".
                    if (((Item) info).getType() == 0)
                    {
                        itemArr.add(((Item) info).getId());
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("s", itemArr);
                AppPickerDialog dialog = new AppPickerDialog();
                dialog.setArguments(bundle);
                dialog.show(activity5.getSupportFragmentManager(), AppPickerDialog.class.getCanonicalName());
                break;
            }
            case 6:
            {
                MainActivity activity8 = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                // Builds the plugins submenu; its type 1 listener sends these entries back through
                // the MenuEntry path, where 10 and 11 have their own cases and 12 lands in the
                // inner default.
                ArrayList menuArr2 = new ArrayList(10);
                menuArr2.add(new MenuEntry(activity8, (byte) 10));
                menuArr2.add(new MenuEntry(activity8, (byte) 11));
                menuArr2.add(new MenuEntry(activity8, (byte) 12));
                ImageView menuButton = activity8.actionBar.menuButton;
                PickerDialogs.show(activity8, menuButton, activity8.getString(R.string.plugins), menuArr2, new MenuItemClickListener(menuArr2, (byte) 1));
                break;
            }
            case 7:
            {
                MainActivity activity9 = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                // The failure toast does not stop the refresh; updateFolderInfo runs either way.
                if (!activity9.currentFolder.isWritable(activity9))
                {
                    Toast.makeText(activity9, R.string.failed, Toast.LENGTH_LONG).show();
                }
                activity9.updateFolderInfo();
                break;
            }
            case 8:
            {
                MainActivity activity23 = entry.activity;
                int flags = MainActivity.DEFAULT_FLAGS;
                if (!BadgeManager.getInstance(activity23).badgeProvider.isPremium())
                {
                    // Free users may pin at most three shortcuts
                    ShortcutManager shortcutMgr = activity23.getSystemService(ShortcutManager.class);
                    // A null ShortcutManager skips the limit check rather than blocking the pin.
                    if (shortcutMgr != null && shortcutMgr.getPinnedShortcuts().size() >= 3)
                    {
                        activity23.showPurchaseDialog(activity23
                                .getString(R.string.n_folders_for_free, Integer.valueOf(3)));
                        break;
                    }
                }

                // The large grid view and its callback go to a ShortcutLoadTask, which is handed
                // to the app scheduler instead of running inline.
                View gridView = View.inflate(activity23, R.layout.item_grid_large, null);
                FileOperationHandler folder = activity23.currentFolder;
                IconViewCallback callback = new IconViewCallback(activity23, gridView, (byte) 1);
                ShortcutLoadTask task = new ShortcutLoadTask(activity23, folder, callback, (byte) 1);
                BadgeManager.getInstance(activity23).scheduler.schedule(task, 0, false);
                break;
            }
            case 9:
            {
                MainActivity activity26 = entry.activity;
                Intent i = new Intent(activity26, SettingsActivity.class);
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(268435456);
                activity26.startActivity(i);
                break;
            }
            case 10:
            {
                MainActivity activity13 = entry.activity;
                try
                {
                    // getPackageInfo throws NameNotFoundException when the companion app is
                    // absent, which sends control to the store fallback below.
                    activity13.getPackageManager().getPackageInfo("com.ss.popupWidget", 0);
                    Intent shortcutIntent = new Intent("android.intent.action.CREATE_SHORTCUT");
                    ComponentName component = new ComponentName("com.ss.popupWidget", "com.ss.popupWidget.MainActivity");
                    shortcutIntent.setComponent(component);
                    // The legacy extra is set here and in action 11, but not in the default case.
                    shortcutIntent.putExtra("legacy", true);
                    activity13.startShortcutPicker(shortcutIntent, R.string.popup_widget, activity13.reviewCallback);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    ActionHelper.getInstance();
                    Intent storeIntent = ActionHelper.createStoreIntent(activity13, "com.ss.popupWidget");
                    // When no store intent is available, the user gets a short toast instead.
                    if (storeIntent != null)
                    {
                        activity13.startActivity(storeIntent);
                    }
                    else
                    {
                        Toast.makeText(activity13, "No store available.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case 11:
            {
                MainActivity activity15 = entry.activity;
                try
                {
                    activity15.getPackageManager().getPackageInfo("com.ss.powershortcuts", 0);
                    Intent shortcutIntent = new Intent("android.intent.action.CREATE_SHORTCUT");
                    ComponentName component = new ComponentName("com.ss.powershortcuts", "com.ss.powershortcuts.MainActivity");
                    shortcutIntent.setComponent(component);
                    shortcutIntent.putExtra("legacy", true);
                    activity15.startShortcutPicker(shortcutIntent, R.string.power_shortcuts, activity15.reviewCallback);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    ActionHelper.getInstance();
                    Intent storeIntent = ActionHelper.createStoreIntent(activity15, "com.ss.powershortcuts");
                    if (storeIntent != null)
                    {
                        activity15.startActivity(storeIntent);
                    }
                    else
                    {
                        Toast.makeText(activity15, "No store available.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // Handles action 12 from the plugins submenu and any other unlisted code; this target
            // gets no legacy extra.
            default:
            {
                MainActivity activity17 = entry.activity;
                try
                {
                    activity17.getPackageManager().getPackageInfo("com.ss.vividfeedwidget", 0);
                    Intent shortcutIntent = new Intent("android.intent.action.CREATE_SHORTCUT");
                    ComponentName component = new ComponentName("com.ss.vividfeedwidget", "com.ss.vividfeedwidget.ShortcutConfigureActivity");
                    shortcutIntent.setComponent(component);
                    activity17.startShortcutPicker(shortcutIntent, R.string.vivid_feed_widget, activity17.reviewCallback);
                }
                catch (PackageManager.NameNotFoundException e)
                {
                    ActionHelper.getInstance();
                    Intent storeIntent = ActionHelper.createStoreIntent(activity17, "com.ss.vividfeedwidget");
                    if (storeIntent != null)
                    {
                        activity17.startActivity(storeIntent);
                    }
                    else
                    {
                        Toast.makeText(activity17, "No store available.", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            }
            break;
        }
        case 0:
        {
            // Positions out of range are ignored instead of throwing.
            if (position >= 0 && position < items.size())
            {
                ListEntry entry2 = (ListEntry) items.get(position);
                entry2.perform();
            }
            break;
        }
        }
    }
}
