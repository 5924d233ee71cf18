/*
 * Checks how the app answers a home screen's CREATE_SHORTCUT request and how the shortcuts it
 * returns open folders. Each test lays out folders under a fresh root with TestSupport.folder and
 * drives MainActivity through panel or pickFolder. It then reads the finished activity's result
 * code and intent from Robolectric's shadow. Launch tests build LaunchActivity or ShortcutActivity
 * with a shortcut's intent, take the next started intent from the application shadow and open it
 * as a panel. closePanels runs after every test so no panel outlives it.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.panelController;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.shortcut;
import static com.ss.folderinfolder.TestSupport.titleOf;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.BadgeManager;
import unnamed.FileItem;

/**
 * Home-screen shortcuts to a folder: made through CREATE_SHORTCUT (pinned or legacy), launched
 * through LaunchActivity or ShortcutActivity, kept in step with their folders.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    /**
     * Runs after each test: TestSupport.closeAll destroys every panel opened through
     * panelController and resets the night mode, so the next test starts with no open panels.
     */
    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    /**
     * The home screen's shortcut picker: the panel opens at the root, the user opens a folder and
     * taps "select".
     */
    private static MainActivity pickFolder(Intent request) {
        // panel waits until loading ends, so the grid already holds the root's entries; the select
        // button has to be visible because the request came with CREATE_SHORTCUT.
        MainActivity a = panel(request);
        assertEquals(View.VISIBLE, a.binding.btnSelect.getVisibility());
        // Clicks position 0, which in every caller is the single subfolder "0" under the root, so
        // the panel navigates into it.
        a.onItemClick(a.binding.gridView, new View(a), 0, 0);
        // Navigation loads in the background; waiting for the progress bar to leave VISIBLE makes
        // sure currentFolder has moved before the caller clicks select.
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        return a;
    }

    /**
     * Makes com.example.home the default home screen.
     */
    private static void installHome() {
        // An activity with a MAIN filter carrying the HOME and DEFAULT categories lets the package
        // manager resolve com.example.home as the home screen, which the tests then set or do not
        // set as the calling package.
        ComponentName home = new ComponentName("com.example.home", "com.example.home.Home");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(home, filter);
    }

    @Test
    public void createShortcutFromDefaultHomeReturnsPinnedShortcut() throws Exception {
        File root = folder(root(), "0");
        installHome();
        MainActivity a = pickFolder(new Intent(app(), MainActivity.class).setAction(Intent.ACTION_CREATE_SHORTCUT));
        // The calling package is set before the click and matches the installed home, which leads
        // to the pinned path: the result carries no EXTRA_SHORTCUT_INTENT.
        shadowOf(a).setCallingPackage("com.example.home");

        a.binding.btnSelect.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(shadowOf(a).getResultIntent().hasExtra(Intent.EXTRA_SHORTCUT_INTENT));
    }

    @Test
    public void createShortcutForOtherCallerReturnsLegacyShortcutThatOpensTheFolder() throws Exception {
        File root = folder(root(), "0");
        File dir = new File(root, "0");
        // The target folder holds one shortcut entry, so the panel launched later counts exactly
        // one item.
        folder(dir, shortcut("7", "Maps"));
        // The custom label has to reach both the legacy shortcut's name and the opened panel's
        // title.
        new FileItem(dir).setCustomLabel(app(), "Travel");
        installHome();
        MainActivity a = pickFolder(new Intent(app(), MainActivity.class).setAction(Intent.ACTION_CREATE_SHORTCUT));
        shadowOf(a).setCallingPackage("com.example.other");

        a.binding.btnSelect.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("Travel", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        // The name comes from the custom label, not the folder name "0", and the icon arrives as a
        // Bitmap.
        assertTrue(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON) instanceof Bitmap);
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(ShortcutActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("content://com.ss.folderinfolder" + dir.getAbsolutePath(), shortcut.getDataString());

        // the home screen launches the stored shortcut
        Robolectric.buildActivity(ShortcutActivity.class, shortcut).setup().pause().stop().destroy();
        // ShortcutActivity hands on to the panel instead of showing it; the next started intent on
        // the application shadow is that hand-off, which panel then opens.
        Intent started = shadowOf((Application) app()).getNextStartedActivity();
        MainActivity opened = panel(started);
        assertEquals(dir.getAbsolutePath(), opened.currentFolder.getPath());
        assertEquals("Travel", titleOf(opened));
        assertEquals(1, opened.adapter.getCount());
    }

    @Test
    public void legacyExtraChoosesLegacyShortcutEvenForDefaultHome() throws Exception {
        folder(root(), "0");
        installHome();
        // The "legacy" extra wins over the caller check: the caller below is the default home, yet
        // the result still carries EXTRA_SHORTCUT_INTENT.
        MainActivity a = pickFolder(new Intent(app(), MainActivity.class).setAction(Intent.ACTION_CREATE_SHORTCUT)
                .putExtra("legacy", true));
        shadowOf(a).setCallingPackage("com.example.home");

        a.binding.btnSelect.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().hasExtra(Intent.EXTRA_SHORTCUT_INTENT));
    }

    @Test
    public void leavingWithoutSelectingReturnsCanceled() throws Exception {
        folder(root(), "0");
        MainActivity a = panel(new Intent(app(), MainActivity.class).setAction(Intent.ACTION_CREATE_SHORTCUT));

        // Back from the root panel finishes it without a select, so the result stays
        // RESULT_CANCELED with no data intent.
        a.getOnBackPressedDispatcher().onBackPressed();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void pinnedShortcutOpensItsFolderThroughLaunchActivity() throws Exception {
        // Builds root/0/0 holding one shortcut; each folder call returns the directory it wrote,
        // so the calls nest.
        File dir = folder(new File(folder(root(), "0"), "0"), shortcut("2", "Mail"));
        BadgeManager manager = BadgeManager.getInstance(app());
        // createShortcutInfo supplies the intent a pinned shortcut carries; launching
        // LaunchActivity with it has to open the same folder.
        ShortcutInfo info = manager.createShortcutInfo(new FileItem(dir), Icon.createWithBitmap(
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        Robolectric.buildActivity(LaunchActivity.class, info.getIntent()).setup().pause().stop().destroy();
        Intent started = shadowOf((Application) app()).getNextStartedActivity();
        MainActivity a = panel(started);
        assertEquals(dir.getAbsolutePath(), a.currentFolder.getPath());
        assertEquals(1, a.adapter.getCount());
    }

    @Test
    public void pinnedShortcutTakesFolderLabelAndIconWhenPanelStops() throws Exception {
        File dir = folder(new File(folder(root(), "0"), "0"));
        ShortcutManager sm = app().getSystemService(ShortcutManager.class);
        BadgeManager manager = BadgeManager.getInstance(app());
        // The shortcut is pinned before the label changes, so the pinned entry starts with an old
        // label and a resource icon.
        sm.requestPinShortcut(manager.createShortcutInfo(new FileItem(dir),
                Icon.createWithResource(app(), R.mipmap.ic_launcher)), null);
        new FileItem(dir).setCustomLabel(app(), "Games");

        ActivityController<MainActivity> c = panelController(openPath(dir));
        // Stopping the panel is what pushes the folder's current label and an adaptive bitmap icon
        // into the pinned shortcut; waitFor polls because the update does not land at once.
        c.pause().stop();
        waitFor(() -> "Games".contentEquals(sm.getPinnedShortcuts().get(0).getShortLabel()));
        assertEquals(Icon.TYPE_ADAPTIVE_BITMAP, sm.getPinnedShortcuts().get(0).getIcon().getType());
    }
}
