/*
 * Checks multi-select on the panel and its toolbar actions by driving the activity as a finger
 * would: long press, item taps and button clicks. Folder contents are written through TestSupport.
 * After a move, they are read back from disk with stored(), so what was saved is checked apart
 * from what the adapter shows. Every helper that can start background work waits for the progress
 * bar to hide before returning.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.shortcut;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.FileItem;
import unnamed.HighlightDrawable;
import unnamed.Item;

/**
 * Multi-select and what its toolbar does: select all, copy or cut and paste, cancel, remove; the
 * empty-folder hint.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    /**
     * Builds an app entry for folder(): "t" set to 0 and the component string under "k", next to
     * the folder names and shortcuts folder() also takes.
     */
    static JSONObject appItem(String component) throws Exception {
        return new JSONObject().put("t", 0).put("k", component);
    }

    /**
     * A long press on the item as the grid reports it; the finger then lifts where it went down.
     */
    static void longPress(MainActivity a, int position) {
        // getChildAt counts only visible children, so the first visible position is subtracted
        // from the adapter position.
        View cell = a.binding.gridView.getChildAt(position - a.binding.gridView.getFirstVisiblePosition());
        int[] at = new int[2];
        a.binding.gridView.getLocationOnScreen(at);
        // The cell's centre in screen coordinates: the grid's screen origin plus the cell's offset
        // and half its size.
        at[0] += cell.getLeft() + cell.getWidth() / 2;
        at[1] += cell.getTop() + cell.getHeight() / 2;
        // The drag controller's down point is set to that same centre, so the ACTION_UP sent later
        // at that point is a lift with no movement, not a drag.
        a.dragController.downX = at[0];
        a.dragController.downY = at[1];
        // The long-click listener is called directly, with position also passed as the id.
        a.onItemLongClick(a.binding.gridView, cell, position, position);
        long t = android.os.SystemClock.uptimeMillis();
        // A lone ACTION_UP, with down time and event time equal, ends the press. recycle hands the
        // event back afterwards.
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0], at[1], 0);
        a.dispatchTouchEvent(up);
        up.recycle();
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
    }

    static void tap(MainActivity a, int position) {
        View cell = a.binding.gridView.getChildAt(position - a.binding.gridView.getFirstVisiblePosition());
        // performItemClick goes through the grid's item-click listener, which toggles the checked
        // state while selecting.
        a.binding.gridView.performItemClick(cell, position, position);
    }

    static void click(MainActivity a, View button) {
        // Fails if the view has no click listener, then waits out any background work the click
        // started.
        assertTrue(button.performClick());
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
    }

    /**
     * Reads the folder's saved item list from disk, independent of any open adapter.
     */
    static ArrayList stored(File dir) {
        return new FileItem(dir).readItems(TestSupport.app());
    }

    @Test
    public void longPressSelectsAndTapsToggle() throws Exception {
        MainActivity a = panel(openPath(folder(root(), appItem("com.example/.Mail"), shortcut("1", "Notes"))));

        // One app item checked: the toolbar shows app info and edit.
        longPress(a, 0);
        assertTrue(a.isMultiSelecting());
        assertTrue(a.binding.gridView.isItemChecked(0));
        assertEquals(View.VISIBLE, a.binding.layoutToolbar.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnAppInfo.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnEdit.getVisibility());

        // With two items checked, both single-item buttons hide.
        tap(a, 1);
        assertEquals(2, a.binding.gridView.getCheckedItemCount());
        assertEquals(View.GONE, a.binding.btnAppInfo.getVisibility());
        assertEquals(View.GONE, a.binding.btnEdit.getVisibility());

        // Unchecking the app leaves only the shortcut checked: edit comes back, but app info stays
        // hidden for a shortcut.
        tap(a, 0);
        assertEquals(View.GONE, a.binding.btnAppInfo.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnEdit.getVisibility());
        // Unchecking the last item ends multi-select and brings the title back.
        tap(a, 1);
        assertFalse(a.isMultiSelecting());
        assertEquals(View.VISIBLE, a.binding.title.getVisibility());
    }

    @Test
    public void selectAllChecksEveryItem() throws Exception {
        MainActivity a = panel(openPath(folder(root(), "0", shortcut("1", "Notes"), shortcut("2", "Maps"))));
        // Selecting all checks all three items, and edit hides because more than one is checked.
        longPress(a, 1);
        click(a, a.binding.btnSelectAll);
        assertEquals(3, a.binding.gridView.getCheckedItemCount());
        assertEquals(View.GONE, a.binding.btnEdit.getVisibility());
    }

    @Test
    public void cutAndPasteMovesItemsIntoAnotherFolder() throws Exception {
        File root = folder(root(), "0", shortcut("1", "Notes"), shortcut("2", "Maps"));
        folder(new File(root, "0"));
        MainActivity a = panel(openPath(root));

        // Checks the two shortcuts at positions 1 and 2, then cuts them.
        longPress(a, 1);
        tap(a, 2);
        click(a, a.binding.btnCopyCut);
        assertFalse(a.isMultiSelecting());
        // The clipboard holds both items. Multi-select ends, but paste and cancel stay visible so
        // another folder can be opened first.
        assertEquals(2, ((LinkedList) a.clipboard.data).size());
        assertEquals(View.VISIBLE, a.binding.btnPaste.getVisibility());
        assertEquals(View.VISIBLE, a.binding.btnCancel.getVisibility());

        // Opens folder "0" at position 0 in the same activity; paste must be enabled there.
        a.onItemClick(a.binding.gridView, a.binding.gridView.getChildAt(0), 0, 0);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        assertTrue(a.binding.btnPaste.isEnabled());
        click(a, a.binding.btnPaste);

        // The destination lists both pasted shortcuts, "Notes" first. On disk, the root keeps only
        // folder "0" and the subfolder holds both shortcuts.
        assertEquals(2, a.adapter.getCount());
        assertEquals("Notes", ((Item) a.adapter.getItem(0)).getLabel(a));
        assertEquals(View.INVISIBLE, a.binding.btnPaste.getVisibility());
        assertEquals(1, stored(root).size());
        assertEquals(2, stored(new File(root, "0")).size());
    }

    @Test
    public void cutFolderMovesItsTreeAndCancelEmptiesTheClipboard() throws Exception {
        // Root holds folders "0" and "1", and "0" holds one shortcut.
        File root = folder(root(), "0", "1");
        folder(new File(root, "0"), shortcut("5", "Notes"));
        MainActivity a = panel(openPath(root));

        longPress(a, 0);
        click(a, a.binding.btnCopyCut);
        // Cutting does not remove anything yet, so position 1 is still folder "1", which this
        // click opens.
        a.onItemClick(a.binding.gridView, a.binding.gridView.getChildAt(1), 1, 1);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        click(a, a.binding.btnPaste);

        // The whole directory moves: root/0 is gone and its shortcut now lives under root/1/0.
        assertFalse(new File(root, "0").exists());
        assertEquals(1, stored(new File(root, "1/0")).size());
        assertEquals(1, a.adapter.getCount());

        // Back at the root, now showing one item. Cutting it and then cancelling empties the
        // clipboard, hides paste and restores the title.
        a.binding.btnBack.performClick();
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        longPress(a, 0);
        click(a, a.binding.btnCopyCut);
        click(a, a.binding.btnCancel);
        assertTrue(((LinkedList) a.clipboard.data).isEmpty());
        assertEquals(View.INVISIBLE, a.binding.btnPaste.getVisibility());
        assertEquals(View.VISIBLE, a.binding.title.getVisibility());
    }

    @Test
    public void folderIsNotPastedIntoItself() throws Exception {
        // root/0 contains its own folder "0". Pasting folder root/0 into root/0 would nest a
        // folder inside itself.
        File root = folder(root(), "0");
        folder(new File(root, "0"), "0");
        MainActivity a = panel(openPath(root));

        longPress(a, 0);
        click(a, a.binding.btnCopyCut);
        a.onItemClick(a.binding.gridView, a.binding.gridView.getChildAt(0), 0, 0);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        click(a, a.binding.btnPaste);

        // The paste fails with the failed toast. root/0 still holds its single entry, and the
        // clipboard keeps the cut item.
        assertEquals(app().getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(1, stored(new File(root, "0")).size());
        assertEquals(1, ((LinkedList) a.clipboard.data).size());
    }

    @Test
    public void pasteIsDisabledInACategory() throws Exception {
        // The root's first entry is a category item ("t" 1, "c" 105) rather than a folder name.
        File root = folder(root(), new JSONObject().put("t", 1).put("c", 105), shortcut("1", "Notes"));
        MainActivity a = panel(openPath(root));

        longPress(a, 1);
        click(a, a.binding.btnCopyCut);
        a.onItemClick(a.binding.gridView, a.binding.gridView.getChildAt(0), 0, 0);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        // After the category opens, paste is still visible but disabled.
        assertEquals(View.VISIBLE, a.binding.btnPaste.getVisibility());
        assertFalse(a.binding.btnPaste.isEnabled());
    }

    @Test
    public void removeTakesCheckedItemsOutOfTheFolder() throws Exception {
        File root = folder(root(), "0", shortcut("1", "Notes"), shortcut("2", "Maps"));
        MainActivity a = panel(openPath(root));

        // Checks positions 0 and 2: folder "0" and the "Maps" shortcut.
        longPress(a, 0);
        tap(a, 2);
        assertEquals(View.VISIBLE, a.binding.btnRemove.getVisibility());
        click(a, a.binding.btnRemove);

        assertFalse(a.isMultiSelecting());
        assertEquals(1, a.adapter.getCount());
        assertEquals("Notes", ((Item) a.adapter.getItem(0)).getLabel(a));
        // Remove deletes the folder's directory, and the root's saved list drops to one entry.
        assertFalse(new File(root, "0").exists());
        assertEquals(1, stored(root).size());
    }

    @Test
    public void emptyFolderShowsTheHintAndPulsesMore() throws Exception {
        MainActivity a = panel(openPath(folder(root())));
        assertEquals(View.VISIBLE, a.binding.textEmpty.getVisibility());
        // An empty folder gives the more button a running HighlightDrawable background. A folder
        // with items uses some other background.
        assertTrue(a.binding.btnMore.getBackground() instanceof HighlightDrawable);
        assertTrue(((HighlightDrawable) a.binding.btnMore.getBackground()).running);

        MainActivity full = panel(openPath(folder(new File(root(), "x"), shortcut("1", "Notes"))));
        assertEquals(View.INVISIBLE, full.binding.textEmpty.getVisibility());
        assertFalse(full.binding.btnMore.getBackground() instanceof HighlightDrawable);
    }
}
