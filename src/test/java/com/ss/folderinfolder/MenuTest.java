/*
 * Drives each entry of the panel's "more" menu through Robolectric and checks its effect on the
 * activity, the folder tree on disk, the shortcut manager or the intents the activity started. The
 * static helpers are the shared path: pick taps btnMore and hands the label to pickInPopup, which
 * idles the main looper, finds the ListView inside the newest popup and clicks the matching row.
 * latestDialog and typeAndOk then work whatever dialog that entry opened. Each test builds its
 * folders through TestSupport and opens a panel on them, and work that finishes later is polled
 * with waitFor rather than awaited with a single idle.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.titleOf;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppCategory;
import unnamed.AppItem;
import unnamed.AppPickerDialog;
import unnamed.AppShortcutItem;
import unnamed.BadgeManager;
import unnamed.FileItem;
import unnamed.Item;

/**
 * The panel's "more" menu: each entry picked from the popup that btnMore opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Runs after every test and delegates to TestSupport.closeAll, so panels opened by one test
     * are torn down before the next test starts.
     */
    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    /**
     * Runs every task queued on the main looper. The helpers call this before reading UI state, so
     * that popups, dialogs and click handlers posted by the last action have run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps btnMore and picks the entry with this label. */
    static void pick(MainActivity a, int label) {
        // No idle here: pickInPopup idles before it looks up the popup, so whatever this click
        // posted has already run by the time the popup is read.
        a.binding.btnMore.performClick();
        pickInPopup(a.getString(label));
    }

    /** Picks the entry with this label in the popup list shown last. */
    static void pickInPopup(String label) {
        idle();
        // getLatestPopupWindow returns the popup shown most recently. A nested menu, such as the
        // category list opened from Add category, is therefore reached by calling pickInPopup a
        // second time.
        PopupWindow popup = shadowOf((android.app.Application) TestSupport.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = findList(popup.getContentView());
        // Each adapter item is compared through String.valueOf, so the entries must render as
        // their label text, and the first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Builds a fresh row view for the click and passes i as both the position and the
                // row id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                // Choosing an entry must also dismiss the menu.
                assertFalse(popup.isShowing());
                return;
            }
        }
        // A label that is not in the list fails the test instead of silently doing nothing.
        throw new AssertionError("no entry " + label);
    }

    /**
     * Depth-first search of the view tree for the first ListView. It returns null when there is
     * none, and pickInPopup then fails on getAdapter.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Idles first so that a dialog shown from a posted task has been registered. The cast fails if
     * the newest dialog is not an appcompat AlertDialog.
     */
    static AlertDialog latestDialog() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return (AlertDialog) d;
    }

    /** Types the text into the dialog's field and presses OK. */
    static void typeAndOk(String text) {
        // Expects the dialog to contain a view with id R.id.editText. Any other dialog makes the
        // lookup return null and setText throw.
        AlertDialog d = latestDialog();
        ((EditText) d.findViewById(R.id.editText)).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Casts the i-th element of the panel's items list to Item and asks for its label, passing the
     * activity as context.
     */
    static String labelAt(MainActivity a, int i) {
        return ((Item) a.items.get(i)).getLabel(a);
    }

    @Test
    public void closeSearchEntryClosesTheSearch() throws Exception {
        // Search is opened first so the entry has a visible search to close. The result is read
        // from actionBar.shown.
        MainActivity a = panel(openPath(folder(root(), "0")));
        a.actionBar.openSearch();
        pick(a, R.string.menu_close_search);
        assertFalse(a.actionBar.shown);
    }

    @Test
    public void selectStartsMultiSelectAndAnEmptyFolderOnlyToasts() throws Exception {
        MainActivity a = panel(openPath(folder(root(), "0")));
        pick(a, R.string.select);
        assertTrue(a.isMultiSelecting());

        // The second panel is opened on a folder created with no children, so Select has nothing
        // to select and only shows the no_items toast.
        MainActivity empty = panel(openPath(folder(new File(root(), "0"))));
        pick(empty, R.string.select);
        assertFalse(empty.isMultiSelecting());
        assertEquals(empty.getString(R.string.no_items), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editThisFolderSavesTheLabelAsTitle() throws Exception {
        // The edited folder sits two levels below root, inside folder "0".
        File dir = folder(new File(folder(root(), "0"), "0"));
        MainActivity a = panel(openPath(dir));
        pick(a, R.string.menu_edit_folder);
        typeAndOk("Games");
        // The title is polled with waitFor. The FileItem check afterwards reads the label back
        // through a new object, showing that the label was stored and not only displayed.
        waitFor(() -> "Games".equals(titleOf(a)));
        assertEquals("Games", new FileItem(dir).getLabel(a));
    }

    @Test
    public void editDialogIconPickCopiesTheImageAndSetsTheCustomIcon() throws Exception {
        File dir = folder(new File(folder(root(), "0"), "0"));
        MainActivity a = panel(openPath(dir));
        pick(a, R.string.menu_edit_folder);
        AlertDialog d = latestDialog();
        // Tapping the icon image requests content with ACTION_GET_CONTENT.
        // peekNextStartedActivityForResult reads that request without removing it, so
        // receiveResult below can be matched against it.
        d.findViewById(R.id.imageIcon).performClick();
        Intent request = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());

        // Writes a real 8x8 PNG so that the returned Uri points at an image that can actually be
        // read and copied.
        File png = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // -1 is Activity.RESULT_OK.
        shadowOf(a).receiveResult(request, -1, new Intent().setData(Uri.fromFile(png)));
        idle();
        // editedName is "i:" followed by a file name under filesDir/images, which is why
        // substring(2) is used to locate the copied file.
        assertTrue(a.editedName.startsWith("i:"));
        assertTrue(new File(new File(a.getFilesDir(), "images"), a.editedName.substring(2)).isFile());

        // The icon is stored on the FileItem only once OK is pressed, as the final assertion
        // shows.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(a.editedName, new FileItem(dir).getCustomIcon(a));
    }

    @Test
    public void editOfACheckedItemUsesTheEditDialog() throws Exception {
        File root = folder(root(), "0");
        MainActivity a = panel(openPath(root));
        // Multi-select is started directly and the first cell is checked, so btnEdit edits that
        // checked item. Once the label is saved, selection mode has ended.
        a.startMultiSelect();
        a.binding.gridView.setItemChecked(0, true);
        a.binding.btnEdit.performClick();
        typeAndOk("Music");
        waitFor(() -> "Music".equals(labelAt(a, 0)));
        assertFalse(a.isMultiSelecting());
    }

    @Test
    public void newFolderTakesTheFirstFreeNameAndTheTypedLabel() throws Exception {
        // The root already holds folder "0", so the new folder is named "1", the first free
        // numeric name, and it appears at index 1.
        File root = folder(root(), "0");
        MainActivity a = panel(openPath(root));
        pick(a, R.string.menu_new_folder);
        typeAndOk("Work");
        waitFor(() -> a.items.size() == 2);
        assertTrue(new File(root, "1").isDirectory());
        assertEquals("Work", labelAt(a, 1));

        // restarted, the panel shows the same
        MainActivity again = panel(openPath(root));
        assertEquals("Work", labelAt(again, 1));
    }

    @Test
    public void newFolderWithAnEmptyLabelKeepsTheDefaultTitle() throws Exception {
        // The root has no children. The two-space label counts as empty: the new item shows the
        // new_folder string and getCustomLabel returns null.
        File root = folder(root());
        MainActivity a = panel(openPath(root));
        pick(a, R.string.menu_new_folder);
        typeAndOk("  ");
        waitFor(() -> a.items.size() == 1);
        assertEquals(a.getString(R.string.new_folder), labelAt(a, 0));
        assertNull(((Item) a.items.get(0)).getCustomLabel(a));
    }

    @Test
    public void fourthFolderOrCategoryIsBlockedWithThePurchaseDialog() throws Exception {
        // Folders "0", "1" and "2" already exist, so a fourth creation shows a dialog whose
        // positive button reads purchase, and no folder "3" is created.
        File root = folder(root(), "0", "1", "2");
        MainActivity a = panel(openPath(root));
        pick(a, R.string.menu_new_folder);
        AlertDialog d = latestDialog();
        assertEquals(a.getString(R.string.purchase), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(new File(root, "3").exists());

        // Add category is blocked the same way: a different dialog appears and the item count
        // stays at 3.
        pick(a, R.string.menu_add_category);
        assertTrue(latestDialog() != d);
        assertEquals(3, a.items.size());
    }

    @Test
    public void purchaseButtonStartsPurchaseActivity() throws Exception {
        MainActivity a = panel(openPath(folder(root(), "0", "1", "2")));
        pick(a, R.string.menu_new_folder);
        AlertDialog d = latestDialog();
        // The blocking dialog's negative button uses the platform "no" string, and its positive
        // button starts PurchaseActivity.
        assertEquals(a.getString(android.R.string.no), d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new ComponentName(a, PurchaseActivity.class), shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void addCategoryAddsThePickedSmartCategory() throws Exception {
        File root = folder(root());
        MainActivity a = panel(openPath(root));
        // Add category opens a second popup listing the categories. Picking all_apps adds one item
        // with getType 1 and category 105.
        pick(a, R.string.menu_add_category);
        pickInPopup(a.getString(R.string.all_apps));
        waitFor(() -> a.items.size() == 1);
        assertEquals(1, ((Item) a.items.get(0)).getType());
        assertEquals(105, ((AppCategory) a.items.get(0)).category);
    }

    @Test
    public void addAppsAddsTheCheckedAppsWhichThenLaunch() throws Exception {
        // FakeApps.install registers an app whose component key appears below as
        // "com.example.notes/com.example.notes.Main".
        FakeApps.install("com.example.notes", "Notes");
        File root = folder(root());
        MainActivity a = panel(openPath(root));
        // Waits until BadgeManager reports an active tracker before opening the picker.
        waitFor(() -> !BadgeManager.getInstance(a).activeTrackers.isEmpty());
        pick(a, R.string.menu_add_apps);
        // The picker is a fragment tagged with its canonical class name, and its items fill in
        // asynchronously.
        AppPickerDialog picker = (AppPickerDialog) a.getSupportFragmentManager()
                .findFragmentByTag(AppPickerDialog.class.getCanonicalName());
        waitFor(() -> picker.items.size() == 1);
        GridView grid = picker.gridView;
        // Clicking position 0 with a null view checks the only app before OK is pressed.
        grid.performItemClick(null, 0, 0);
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        waitFor(() -> a.items.size() == 1);
        AppItem app = (AppItem) a.items.get(0);
        assertEquals("com.example.notes/com.example.notes.Main", app.key);

        // Tapping the added cell in the panel launches an activity in the app's package.
        a.binding.gridView.performItemClick(a.binding.gridView.getChildAt(0), 0, 0);
        assertEquals("com.example.notes", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void dismissedAppPickerGetsNoListLoadedAfterIt() throws Exception {
        FakeApps.install("com.example.notes", "Notes");
        MainActivity a = panel(openPath(folder(root())));
        BadgeManager mgr = BadgeManager.getInstance(a);
        waitFor(() -> !mgr.activeTrackers.isEmpty());
        // The latch blocks BadgeManager's scheduler, so any list load the picker queues waits
        // behind it. The picker is dismissed while the scheduler is still blocked.
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        mgr.scheduler.enqueue(() -> {
            try {
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        pick(a, R.string.menu_add_apps);
        AppPickerDialog picker = (AppPickerDialog) a.getSupportFragmentManager()
                .findFragmentByTag(AppPickerDialog.class.getCanonicalName());
        picker.dismiss();
        idle();
        // The scheduler is released, and enqueueLast queues a marker whose run shows that work
        // queued before it has been processed. The picker's items must then still be empty.
        hold.countDown();
        java.util.concurrent.CountDownLatch drained = new java.util.concurrent.CountDownLatch(1);
        mgr.scheduler.enqueueLast(drained::countDown);
        waitFor(() -> drained.getCount() == 0);
        idle();
        assertTrue(picker.items.isEmpty());
    }

    @Test
    public void appPickerSearchAndNotInFolderFilterTheList() throws Exception {
        FakeApps.install("com.example.notes", "Notes");
        FakeApps.install("com.example.maps", "Maps");
        // The folder already holds an entry keyed by the maps component, so "not in folder"
        // filters the list down to notes only.
        File root = folder(root(), new JSONObject().put("t", 0).put("k", "com.example.maps/com.example.maps.Main"));
        MainActivity a = panel(openPath(root));
        // Two trackers are awaited, one for each installed app, before the picker opens.
        waitFor(() -> BadgeManager.getInstance(a).activeTrackers.size() >= 2);
        pick(a, R.string.menu_add_apps);
        AppPickerDialog picker = (AppPickerDialog) a.getSupportFragmentManager()
                .findFragmentByTag(AppPickerDialog.class.getCanonicalName());
        waitFor(() -> picker.items.size() == 2);

        // Toggling the checkbox off again restores both apps, and the search text "map" then
        // leaves only the maps entry.
        picker.getDialog().findViewById(R.id.checkNotInFolder).performClick();
        waitFor(() -> picker.items.size() == 1);
        picker.getDialog().findViewById(R.id.checkNotInFolder).performClick();
        waitFor(() -> picker.items.size() == 2);

        ((EditText) picker.getDialog().findViewById(R.id.editSearch)).setText("map");
        waitFor(() -> picker.items.size() == 1);
        assertEquals("com.example.maps/com.example.maps.Main", ((unnamed.LauncherAppEntry) picker.items.get(0)).componentKey);
    }

    @Test
    public void helperAppShortcutPickerAddsTheShortcut() throws Exception {
        // With the helper app installed, the plugins entry for it starts a shortcut-creation
        // request for result.
        FakeApps.install("com.ss.popupWidget", "Popup Widget");
        File root = folder(root());
        MainActivity a = panel(openPath(root));
        pick(a, R.string.plugins);
        pickInPopup(a.getString(R.string.popup_widget));
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, request.getAction());

        // The result carries the extras that ACTION_CREATE_SHORTCUT returns: the target intent and
        // the name. It becomes an AppShortcutItem labelled Example.
        Intent result = new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")))
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, "Example");
        shadowOf(a).receiveResult(request, -1, result);
        waitFor(() -> a.items.size() == 1);
        assertTrue(a.items.get(0) instanceof AppShortcutItem);
        assertEquals("Example", labelAt(a, 0));
    }

    @Test
    public void missingHelperAppOpensItsStorePage() throws Exception {
        // The helper app is not installed. A resolve entry is registered for the store intent so
        // it can be resolved, and the started intent's data must match it.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ss.powershortcuts"));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.android.vending";
        ri.activityInfo.name = "Store";
        shadowOf(TestSupport.app().getPackageManager()).addResolveInfoForIntent(store, ri);
        MainActivity a = panel(openPath(folder(root())));
        pick(a, R.string.plugins);
        pickInPopup(a.getString(R.string.power_shortcuts));
        assertEquals(store.getData(), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void refreshShowsFoldersMadeMeanwhile() throws Exception {
        File root = folder(root(), "0");
        MainActivity a = panel(openPath(root));
        // Folder "5" is made on disk after the panel has loaded. Refresh has to rescan the
        // directory to show the second item.
        new File(root, "5").mkdirs();
        pick(a, R.string.menu_refresh);
        waitFor(() -> a.items.size() == 2);
    }

    @Test
    public void pinToHomePinsAShortcutThatOpensThisFolder() throws Exception {
        // Pin to home shows a confirmation dialog, polled until it is showing. After OK, the
        // pinned shortcut's id is the folder's absolute path and its intent targets
        // LaunchActivity.
        File dir = folder(new File(folder(root(), "0"), "0"));
        MainActivity a = panel(openPath(dir));
        pick(a, R.string.menu_pin_to_home);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShortcutInfo pinned = a.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        assertEquals(dir.getAbsolutePath(), pinned.getId());
        assertEquals(LaunchActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
    }

    @Test
    public void fourthPinnedShortcutIsBlockedForUnpaidUsers() throws Exception {
        MainActivity a = panel(openPath(folder(root())));
        ShortcutManager manager = a.getSystemService(ShortcutManager.class);
        // Three shortcuts are pinned directly through ShortcutManager, so the menu's attempt would
        // be the fourth. It shows the purchase dialog and pins nothing.
        for (int i = 0; i < 3; i++) {
            manager.requestPinShortcut(new ShortcutInfo.Builder(a, "s" + i).setShortLabel("s")
                    .setIntent(new Intent(Intent.ACTION_VIEW)).build(), null);
        }
        pick(a, R.string.menu_pin_to_home);
        assertEquals(a.getString(R.string.purchase),
                latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(3, manager.getPinnedShortcuts().size());
    }

    @Test
    public void settingsEntryOpensSettings() throws Exception {
        MainActivity a = panel(openPath(folder(root())));
        pick(a, R.string.menu_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appInfoOpensTheCheckedAppsDetails() throws Exception {
        // The folder's single app entry uses the short component form "com.example.notes/.Main".
        // App info builds a "package:" Uri from the part before the slash.
        MainActivity a = panel(openPath(folder(root(), new JSONObject().put("t", 0).put("k", "com.example.notes/.Main"))));
        a.startMultiSelect();
        a.binding.gridView.setItemChecked(0, true);
        a.binding.btnAppInfo.performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.example.notes", info.getDataString());
    }
}
