/*
 * Robolectric tests of moving between folders in a panel. tap calls onItemClick and then waits
 * until the progress bar hides, which marks the end of loading. The tests check the title, the
 * adapter count, the back button, the back dispatcher, multi-select and the folder limit.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.shortcut;
import static com.ss.folderinfolder.TestSupport.titleOf;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.FileItem;

/**
 * Moving between folders: a tapped folder opens, back goes to the parent and closes the panel at
 * the root; the free limit holds when a folder opens.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }


    private static void tap(MainActivity a, int position) {
        a.onItemClick(a.binding.gridView, new View(a), position, position);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void folderOpensAndBackReturnsToParentThenCloses() throws Exception {
        // The root holds subfolder "0" with one shortcut. The custom label Tools is what the title
        // must show once the subfolder is open.
        File root = folder(root(), "0");
        folder(new File(root, "0"), shortcut("3", "Notes"));
        new FileItem(new File(root, "0")).setCustomLabel(app(), "Tools");
        MainActivity a = panel(openPath(root));

        tap(a, 0);
        assertEquals("Tools", titleOf(a));
        assertEquals(1, a.adapter.getCount());

        // The on-screen back button goes up one level and reloads, so it waits for loading too.
        a.binding.btnBack.performClick();
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        // At the root the title falls back to the app name.
        assertEquals(app().getString(R.string.app_name), titleOf(a));

        a.getOnBackPressedDispatcher().onBackPressed();
        // Back at the root finishes the activity through work posted to the main looper, so the
        // looper is idled before the check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backKeyEndsMultiSelectFirst() throws Exception {
        // A root with two subfolders, so there is something to select.
        MainActivity a = panel(openPath(folder(root(), "0", "1")));
        a.startMultiSelect();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(a.isMultiSelecting());
        assertFalse(a.isFinishing());
    }

    @Test
    public void fourthFolderNeedsPurchase() throws Exception {
        // A root with three subfolders: opening the third shows its empty contents and no dialog.
        MainActivity three = panel(openPath(folder(root(), "0", "1", "2")));
        tap(three, 2);
        assertEquals(0, three.adapter.getCount());
        assertEquals(null, ShadowDialog.getLatestDialog());

        // A separate root with four subfolders, whose first folder must not open: the title stays
        // the same and a dialog shows instead.
        MainActivity four = panel(openPath(folder(new File(root(), "x"), "0", "1", "2", "3")));
        String before = titleOf(four);
        four.onItemClick(four.binding.gridView, new View(four), 0, 0);
        assertEquals(before, titleOf(four));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
