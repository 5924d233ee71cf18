/*
 * Drives the panel's drag and drop by hand under Robolectric. A long press is faked by setting the
 * drag controller's down point and calling the activity's long-click handler. Raw moves and ups
 * then go through the activity's dispatchTouchEvent. Between moves the main looper is advanced in
 * virtual time so that hover timers fire. Each test builds a folder tree on disk, opens a panel on
 * it, and checks both the adapter's labels and what was stored on disk. The After hook closes
 * every panel so that no state carries over between tests.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.shortcut;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.PlayBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.FileItem;
import unnamed.Item;

/**
 * Drag and drop in the panel: reorder, into a folder, out through the back button, auto-scroll at
 * the grid's edge, and the drops that are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DragTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    /**
     * Gives the centre in screen coordinates. It is used for targets outside the grid, such as the
     * back button and the title.
     */
    static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new int[]{at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2};
    }

    static View cell(MainActivity a, int position) {
        // Grid children exist only for laid-out rows, so the adapter position is shifted by the
        // first visible position. A position that is not laid out gives null.
        return a.binding.gridView.getChildAt(position - a.binding.gridView.getFirstVisiblePosition());
    }

    /**
     * The screen point at the middle of the item's cell.
     */
    static int[] at(MainActivity a, int position) {
        View cell = cell(a, position);
        int[] at = new int[2];
        a.binding.gridView.getLocationOnScreen(at);
        // Adds the cell's layout offset inside the grid to the grid's own screen location.
        return new int[]{at[0] + cell.getLeft() + cell.getWidth() / 2, at[1] + cell.getTop() + cell.getHeight() / 2};
    }

    /**
     * The finger goes down on the item and stays until the grid reports a long press.
     */
    static void press(MainActivity a, int position) {
        int[] at = at(a, position);
        // The long-click handler receives no coordinates, so the down point is put on the
        // controller before the handler is called.
        a.dragController.downX = at[0];
        a.dragController.downY = at[1];
        a.onItemLongClick(a.binding.gridView, cell(a, position), position, position);
        ShadowLooper.idleMainLooper();
    }

    static void touch(MainActivity a, int action, int[] at) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, at[0], at[1], 0);
        a.dispatchTouchEvent(e);
        e.recycle();
    }

    static void hold(MainActivity a, long ms) {
        // Runs the delayed hover and reorder callbacks due within ms, then waits while the
        // progress bar is visible.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
    }

    static ArrayList stored(File dir) {
        return new FileItem(dir).readItems(TestSupport.app());
    }

    static String labels(MainActivity a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.adapter.getCount(); i++) {
            // Joins the labels with spaces in adapter order, for example "B C A".
            s.append(((Item) a.adapter.getItem(i)).getLabel(a)).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void reorderIsSavedAndSurvivesAReload() throws Exception {
        File root = folder(root(), shortcut("1", "A"), shortcut("2", "B"), shortcut("3", "C"));
        MainActivity a = panel(openPath(root));

        // The target is read before the press, while the grid still shows A B C, so position 2 is
        // C's cell.
        int[] c = at(a, 2);
        press(a, 0);
        touch(a, MotionEvent.ACTION_MOVE, c);
        // After 150 ms of hovering over C, A has moved to the end: "B C A".
        hold(a, 150);
        assertEquals("B C A", labels(a));
        touch(a, MotionEvent.ACTION_UP, c);
        assertTrue(a.dragController.finished);

        // Reopening reads the order back from disk rather than from the live adapter.
        TestSupport.closeAll();
        assertEquals("B C A", labels(panel(openPath(root))));
    }

    @Test
    public void hoverOnAFolderOpensItAndTheDropMovesTheItemIn() throws Exception {
        File root = folder(root(), shortcut("1", "Notes"), "0");
        folder(new File(root, "0"));
        MainActivity a = panel(openPath(root));

        int[] f = at(a, 1);
        press(a, 0);
        touch(a, MotionEvent.ACTION_MOVE, f);
        // After 1100 ms over folder 0, the panel has moved into that folder, and the dragged Notes
        // is the only item shown there.
        hold(a, 1100);
        assertEquals(new File(root, "0").getAbsolutePath(), a.currentFolder.getPath());
        assertEquals("Notes", labels(a));
        touch(a, MotionEvent.ACTION_UP, f);

        // After the drop, the root holds only folder 0 and folder 0 holds Notes, one item in each.
        assertEquals(1, stored(root).size());
        assertEquals(1, stored(new File(root, "0")).size());
    }

    @Test
    public void hoverOpensAFolderPastTheFreeLimitOnlyOncePurchased() throws Exception {
        PlayBillingService.reset();
        // The root holds Notes and four folders. Position 1 is folder 0 and position 2 is folder
        // 1.
        File root = folder(root(), shortcut("1", "Notes"), "0", "1", "2", "3");
        MainActivity a = panel(openPath(root));

        press(a, 0);
        touch(a, MotionEvent.ACTION_MOVE, at(a, 1));
        hold(a, 1100);
        // Before the purchase, hovering over folder 0 leaves the panel in the root.
        assertEquals(root.getAbsolutePath(), a.currentFolder.getPath());

        TestSupport.ownPurchase("lifetime");
        int[] f = at(a, 2);
        touch(a, MotionEvent.ACTION_MOVE, f);
        hold(a, 1100);
        assertEquals(new File(root, "1").getAbsolutePath(), a.currentFolder.getPath());
        touch(a, MotionEvent.ACTION_UP, f);
        // The billing state is global, so it is reset again before the next test.
        PlayBillingService.reset();
    }

    @Test
    public void hoverOnBackCarriesTheItemToTheParent() throws Exception {
        File root = folder(root(), "0");
        folder(new File(root, "0"), shortcut("1", "Notes"), shortcut("2", "Maps"));
        MainActivity a = panel(openPath(new File(root, "0")));

        press(a, 1);
        // Hovering over the back button takes the drag up to the parent folder.
        touch(a, MotionEvent.ACTION_MOVE, centre(a.binding.btnBack));
        hold(a, 1100);
        assertEquals(root.getAbsolutePath(), a.currentFolder.getPath());
        int[] blank = new int[2];
        a.binding.gridView.getLocationOnScreen(blank);
        // Aims 10 px inside the grid's bottom-right corner, at blank space past the root's few
        // cells.
        blank[0] += a.binding.gridView.getWidth() - 10;
        blank[1] += a.binding.gridView.getHeight() - 10;
        touch(a, MotionEvent.ACTION_MOVE, blank);
        hold(a, 150);
        touch(a, MotionEvent.ACTION_UP, blank);

        // The dragged item now sits in the root beside folder 0, and folder 0 keeps the other
        // shortcut.
        assertEquals(2, stored(root).size());
        assertEquals(1, stored(new File(root, "0")).size());
        assertEquals(2, a.adapter.getCount());
    }

    @Test
    public void dropOutsideAnyTargetCancels() throws Exception {
        File root = folder(root(), shortcut("1", "A"), shortcut("2", "B"));
        MainActivity a = panel(openPath(root));

        int[] b = at(a, 1);
        press(a, 0);
        touch(a, MotionEvent.ACTION_MOVE, b);
        hold(a, 150);
        assertEquals("B A", labels(a));
        // The title lies outside the grid and outside every drop target.
        int[] outside = centre(a.binding.title);
        touch(a, MotionEvent.ACTION_MOVE, outside);
        touch(a, MotionEvent.ACTION_UP, outside);
        hold(a, 50);

        assertTrue(a.dragController.finished);
        assertNull(a.dragController.container);
        // Cancelling undoes the live reorder from B A back to A B. The file on disk still starts
        // with A.
        assertEquals("A B", labels(a));
        assertEquals("A", ((Item) stored(root).get(0)).getLabel(a));
    }

    @Test
    public void folderIsNotDroppedIntoItself() throws Exception {
        File root = folder(root(), "0", "1");
        folder(new File(root, "0"));
        MainActivity a = panel(openPath(root));

        int[] self = at(a, 0);
        // Moving just past the touch slop starts the drag while the finger stays over the folder's
        // own cell.
        self[0] += a.dragController.touchSlop + 2;
        press(a, 0);
        touch(a, MotionEvent.ACTION_MOVE, self);
        hold(a, 1100);
        // The hover still opens folder 0, which is empty, so the grid shows nothing. The drop
        // there must leave the folder in the root.
        assertEquals(0, a.adapter.getCount());
        touch(a, MotionEvent.ACTION_UP, self);

        assertTrue(a.dragController.finished);
        assertTrue(new File(root, "0").isDirectory());
        assertEquals(2, stored(root).size());
        assertEquals(0, stored(new File(root, "0")).size());
    }

    @Test
    public void draggingToTheBottomEdgeScrollsTheGrid() throws Exception {
        // Forty shortcuts are more than the grid shows at once, so it has room to scroll.
        Object[] many = new Object[40];
        for (int i = 0; i < many.length; i++) {
            many[i] = shortcut(Integer.toString(i + 1), "S" + i);
        }
        MainActivity a = panel(openPath(folder(root(), many)));
        assertEquals(0, a.binding.gridView.getFirstVisiblePosition());

        int[] edge = at(a, 0);
        press(a, 0);
        int[] grid = new int[2];
        a.binding.gridView.getLocationOnScreen(grid);
        // Places the finger 2 px above the grid's bottom padding, in the grid's lowest visible
        // strip.
        edge[1] = grid[1] + a.binding.gridView.getHeight() - a.binding.gridView.getPaddingBottom() - 2;
        touch(a, MotionEvent.ACTION_MOVE, edge);
        // There is no scroll after 600 ms but some by 1600 ms, so auto-scroll begins only after a
        // delay somewhere in between.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(0, a.binding.gridView.getFirstVisiblePosition());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(a.binding.gridView.getFirstVisiblePosition() > 0);

        touch(a, MotionEvent.ACTION_UP, centre(a.binding.title));
        // Dropping outside every target also stops the auto-scroll.
        assertFalse(a.binding.gridView.autoScrolling);
    }

    @Test
    public void touchScrollOfTheGridClosesTheSearchInput() throws Exception {
        Object[] many = new Object[40];
        for (int i = 0; i < many.length; i++) {
            many[i] = shortcut(Integer.toString(i + 1), "S" + i);
        }
        MainActivity a = panel(openPath(folder(root(), many)));
        a.actionBar.openSearch();
        assertTrue(a.binding.subtitle.hasFocus());

        View grid = a.binding.gridView;
        long t = SystemClock.uptimeMillis();
        float x = grid.getWidth() / 2f;
        float y = grid.getHeight() - 5;
        // These events go straight to the grid, not to the activity, so no drag starts. The finger
        // moves up 100 px in 20 px steps, which is a plain scroll gesture.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 100, 0));

        assertFalse(a.binding.subtitle.hasFocus());
    }
}
