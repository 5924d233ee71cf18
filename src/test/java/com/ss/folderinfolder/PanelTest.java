/*
 * Drives the panel activity under Robolectric against folder trees that TestSupport writes under
 * the root directory, then inspects the adapter, the title, the empty text and the laid-out grid.
 * Each test writes its files first. It then opens a MainActivity through panel() with an intent
 * and reads the activity's fields directly. closeAll runs after every test to tear the panels
 * down.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.shortcut;
import static com.ss.folderinfolder.TestSupport.titleOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.FileItem;
import unnamed.Item;

/**
 * The panel as a home screen opens it: LaunchActivity hands on to MainActivity, which shows one
 * folder.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    /**
     * Runs after every test, pass or fail, so panels left open by one test cannot affect the next.
     */
    @After
    public void closePanels() {
        TestSupport.closeAll();
    }


    @Test
    public void launcherOpensRootPanelWithItsItems() throws Exception {
        // The root gets two entries in this order: a subfolder named "0" and a shortcut labelled
        // "Camera". The adapter is expected to keep that order.
        File root = folder(root(), "0", shortcut("1a", "Camera"));
        // The custom label is stored before the panel opens, so the first cell must read "Work"
        // rather than the folder's own name.
        new FileItem(new File(root, "0")).setCustomLabel(app(), "Work");

        // The launcher activity is run through its whole lifecycle. Only the intent it started
        // matters here, and Robolectric records that on the application's shadow.
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().pause().stop().destroy();
        Intent started = shadowOf((android.app.Application) app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, started.getAction());

        // panel() builds MainActivity from the exact intent the launcher started, so the hand-off
        // itself is checked, not a hand-made intent.
        MainActivity a = panel(started);
        assertEquals(app().getString(R.string.app_name), titleOf(a));
        assertEquals(2, a.adapter.getCount());
        assertEquals("Work", ((Item) a.adapter.getItem(0)).getLabel(a));
        assertEquals("Camera", ((Item) a.adapter.getItem(1)).getLabel(a));
        // A non-empty folder hides the empty text with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, a.binding.textEmpty.getVisibility());
    }

    @Test
    public void everyCellIsInTheWindowWithItsLabelLaidOut() throws Exception {
        // Starts with three items: folder "0" and two shortcuts.
        File root = folder(root(), "0", shortcut("1", "Camera"), shortcut("2", "Mail"));
        MainActivity a = panel(openPath(root));
        assertCellsShown(a, 3);
        // The same root is rewritten with five items. setFolder reloads it, and the wait on the
        // adapter count covers that reload finishing before the grid is checked again.
        folder(root, "0", shortcut("1", "Camera"), shortcut("2", "Mail"), shortcut("3", "Maps"), shortcut("4", "Notes"));
        a.setFolder(new FileItem(root));
        TestSupport.waitFor(() -> a.adapter.getCount() == 5);
        assertCellsShown(a, 5);
    }

    /**
     * Fails unless the grid has exactly count children, each an IconView attached to the window
     * whose label has a nonzero width and a text layout. Idling the main looper first lets pending
     * layout passes run.
     */
    private static void assertCellsShown(MainActivity a, int count) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.widget.GridView grid = a.binding.gridView;
        assertEquals(count, grid.getChildCount());
        for (int i = 0; i < count; i++) {
            unnamed.IconView cell = (unnamed.IconView) grid.getChildAt(i);
            assertTrue("cell " + i, cell.isAttachedToWindow());
            assertTrue("label " + i, cell.label.getWidth() > 0 && cell.label.getLayout() != null);
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = FakeApps.ShadowLabel.class)
    public void appWhoseActivityIsGoneShowsItsPackageNameEveryTime() throws Exception {
        // The package is installed, but the item stored next references an activity class the
        // package does not have.
        FakeApps.install("com.example.notes", "Notes");
        File root = folder(root(), new org.json.JSONObject().put("t", 0).put("k", "com.example.notes/com.example.notes.Old"));
        MainActivity a = panel(openPath(root));
        Item item = (Item) a.adapter.getItem(0);
        // With the activity gone, the label falls back to the package name. Asking twice checks
        // that the second call gives the same fallback as the first.
        assertEquals("com.example.notes", item.getLabel(a));
        assertEquals("com.example.notes", item.getLabel(a));
    }

    @Test
    public void emptyFolderShowsEmptyText() throws Exception {
        // An empty folder one level below the root, so its title is not the app name.
        File dir = folder(new File(root(), "5"));
        MainActivity a = panel(openPath(dir));
        assertEquals(0, a.adapter.getCount());
        assertEquals(View.VISIBLE, a.binding.textEmpty.getVisibility());
        // An empty subfolder with no custom label is titled with the new_folder string.
        assertEquals(app().getString(R.string.new_folder), titleOf(a));
    }

    @Test
    public void pathExtraOpensThatFolderAndInvalidPathFinishes() throws Exception {
        // Builds root/0/0 holding one shortcut, so the path extra points two levels down.
        File sub = folder(new File(folder(root(), "0"), "0"), shortcut("2", "Mail"));
        MainActivity a = panel(openPath(sub));
        assertEquals(1, a.adapter.getCount());
        // currentFolder must match the absolute path given in the extra.
        assertEquals(sub.getAbsolutePath(), a.currentFolder.getPath());

        // A path that was never created. The activity must finish during setup and show the
        // invalid_folder toast.
        MainActivity bad = Robolectric.buildActivity(MainActivity.class, openPath(new File(root(), "missing"))).setup().get();
        assertTrue(bad.isFinishing());
        assertEquals(app().getString(R.string.invalid_folder), ShadowToast.getTextOfLatestToast());
    }
}
