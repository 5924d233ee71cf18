/*
 * Drives the app's widget providers through Robolectric's ShadowAppWidgetManager, which creates
 * widget instances and returns the views the providers push. Each test writes folders with
 * TestSupport and binds a widget id to a folder, either from a configuring MainActivity panel or
 * with WidgetUpdater.setFolder. It asks WidgetUpdater.updateAll to redraw, then polls the hosted
 * view with waitFor because drawing ends later. labels walks the view tree for non-empty
 * widget_label texts, which waitForLabels compares as a string such as "[S0, S1]". Other tests
 * reach the scrollable widget's RemoteViewsFactory, the WidgetClickActivity that a tap starts, and
 * redraws after a panel stops or BadgeManager.refresh.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.BadgeManager;
import unnamed.FileItem;
import unnamed.Preferences;
import unnamed.WidgetUpdater;

/**
 * The seven home-screen widgets, driven as AppWidgetManager and the home screen drive them.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @After
    public void closePanels() {
        // Panels opened here through panel or panelController are destroyed after each test.
        TestSupport.closeAll();
    }

    private static ShadowAppWidgetManager host() {
        // The shadow of the application's AppWidgetManager; it creates widgets and returns the
        // view for a widget id.
        return shadowOf(AppWidgetManager.getInstance(app()));
    }

    private static ArrayList<String> labels(View v, ArrayList<String> out) {
        // cells past the last item stay empty
        if (v instanceof TextView && v.getId() == R.id.widget_label && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // Children are visited in index order, so labels come out row by row and left to right,
        // matching the order of the items in the folder.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                labels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Waits until the widget shows the given labels.
     */
    private static void waitForLabels(int id, String expected) {
        // Comparing ArrayList.toString lets callers write the expected list as "[S0, S1]"; the
        // view is fetched afresh on every pass.
        waitFor(() -> expected.equals(labels(host().getViewFor(id), new ArrayList<>()).toString()));
    }

    /**
     * A folder of n shortcuts "S0".."S(n-1)".
     */
    private static File shortcuts(File dir, int n) throws Exception {
        Object[] entries = new Object[n];
        for (int i = 0; i < n; i++) {
            // Ids are s0, s1, and so on, and labels are S0, S1, and so on; for example n = 3 gives
            // S0, S1, S2.
            entries[i] = shortcut("s" + i, "S" + i);
        }
        return folder(dir, entries);
    }

    @Test
    public void configuringAWidgetStoresTheShownFolderAndDrawsIt() throws Exception {
        File root = folder(root(), "0");
        File dir = shortcuts(new File(root, "0"), 5);
        // The 2x2 widget has four cells, so five shortcuts show the cut-off: only S0 to S3 appear.
        int id = host().createWidget(MyAppWidgetProvider2x2.class, R.layout.my_app_widget_2x2);

        // ACTION_APPWIDGET_CONFIGURE with the widget id puts the panel in configure mode, where
        // the select button reads select_this_folder.
        MainActivity a = panel(new Intent(app(), MainActivity.class)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals(app().getString(R.string.select_this_folder), a.binding.btnSelect.getText().toString());
        a.onItemClick(a.binding.gridView, new View(a), 0, 0);
        // Waits for both the path change and the end of loading, so select applies to root/0
        // rather than the root.
        waitFor(() -> a.currentFolder.getPath().equals(dir.getAbsolutePath()) && a.binding.progressBar.getVisibility() != View.VISIBLE);
        a.binding.btnSelect.performClick();

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The configure result must carry the widget id; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // WidgetUpdater.getFolder reads back the path stored under this widget id, showing that
        // select saved it.
        assertEquals(dir.getAbsolutePath(), WidgetUpdater.getFolder(app(), id));
        waitForLabels(id, "[S0, S1, S2, S3]");
    }

    @Test
    public void fixedGridsShowTheFirstItemsInTheirColumnsAndRows() throws Exception {
        // Thirty shortcuts exceed the largest grid of 5 x 5 = 25 cells, so every grid fills
        // completely.
        File dir = shortcuts(new File(root(), "0"), 30);
        Class[] providers = {MyAppWidgetProvider1x5.class, MyAppWidgetProvider2x2.class, MyAppWidgetProvider3x3.class,
                MyAppWidgetProvider4x4.class, MyAppWidgetProvider5x1.class, MyAppWidgetProvider5x5.class};
        // Each pair is {columns, rows}: the grid's children are rows, so sizes[p][1] is checked
        // against the grid's child count and sizes[p][0] against the first row's.
        int[][] sizes = {{1, 5}, {2, 2}, {3, 3}, {4, 4}, {5, 1}, {5, 5}};
        for (int p = 0; p < providers.length; p++) {
            // An instance is made only to read its layout resource for createWidget.
            WidgetUpdater provider = (WidgetUpdater) providers[p].newInstance();
            int id = host().createWidget(providers[p], provider.getLayoutResId());
            WidgetUpdater.setFolder(app(), id, dir.getAbsolutePath());
            WidgetUpdater.updateAll(app());
            // For 3x3, count is 9, so the wait ends when nine labels show and the last of them
            // must be S8.
            int count = sizes[p][0] * sizes[p][1];
            waitFor(() -> labels(host().getViewFor(id), new ArrayList<>()).size() == count);
            ViewGroup grid = host().getViewFor(id).findViewById(R.id.widget_grid);
            assertEquals(sizes[p][1], grid.getChildCount());
            assertEquals(sizes[p][0], ((ViewGroup) grid.getChildAt(0)).getChildCount());
            assertEquals("S" + (count - 1), labels(host().getViewFor(id), new ArrayList<>()).get(count - 1));
        }
    }

    @Test
    public void widgetIconSizeAndNoBackgroundSettingsApply() throws Exception {
        File dir = shortcuts(new File(root(), "0"), 1);
        // Both preferences are set before the widget exists, so its first draw already uses them.
        Preferences.putInt(3, app(), "widgetIconSize");
        Preferences.putBoolean(app(), "noBgWidget", true);
        int id = host().createWidget(MyAppWidgetProvider3x3.class, R.layout.my_app_widget_3x3);
        WidgetUpdater.setFolder(app(), id, dir.getAbsolutePath());
        WidgetUpdater.updateAll(app());
        waitForLabels(id, "[S0]");

        View view = host().getViewFor(id);
        // With noBgWidget set, the grid has no background drawable.
        assertNull(view.findViewById(R.id.widget_grid).getBackground());
        ImageView icon = view.findViewById(R.id.widget_icon);
        int size = app().getResources().getDimensionPixelSize(R.dimen.widget_icon_size_x_large);
        // The drawn icon bitmap must be exactly widget_icon_size_x_large pixels wide for the
        // chosen icon size.
        assertEquals(size, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void unconfiguredOrDeletedFolderShowsAnEmptyWidget() throws Exception {
        File dir = shortcuts(new File(root(), "0"), 2);
        // This widget never gets a folder; the second one, which does, shows that updates have
        // run.
        int unconfigured = host().createWidget(MyAppWidgetProvider2x2.class, R.layout.my_app_widget_2x2);
        int id = host().createWidget(MyAppWidgetProvider2x2.class, R.layout.my_app_widget_2x2);
        WidgetUpdater.setFolder(app(), id, dir.getAbsolutePath());
        WidgetUpdater.updateAll(app());
        waitForLabels(id, "[S0, S1]");
        // Checked only after the configured widget shows its labels, so an empty grid here cannot
        // just mean an update not yet drawn.
        assertEquals(0, ((ViewGroup) host().getViewFor(unconfigured).findViewById(R.id.widget_grid)).getChildCount());

        // The items file goes first because File.delete removes only empty directories.
        new File(dir, "items").delete();
        dir.delete();
        WidgetUpdater.updateAll(app());
        // The stored path stays, but the folder is gone, and the next update leaves the grid
        // empty.
        waitFor(() -> ((ViewGroup) host().getViewFor(id).findViewById(R.id.widget_grid)).getChildCount() == 0);
    }

    @Test
    public void scrollableWidgetListsAllItemsThroughItsService() throws Exception {
        // Three entries: subfolder "0", Phone and Clock; the factory must count all three, the
        // subfolder included.
        File dir = folder(new File(root(), "0"), "0", shortcut("1", "Phone"), shortcut("2", "Clock"));
        int id = host().createWidget(MyAppWidgetProviderScrollable.class, R.layout.my_app_widget_scrollable);
        WidgetUpdater.setFolder(app(), id, dir.getAbsolutePath());
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 300);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200);
        // The options are stored in the manager and then passed to the provider by hand, as a host
        // would after a resize.
        AppWidgetManager.getInstance(app()).updateAppWidgetOptions(id, options);
        AppWidgetProvider provider = host().getAppWidgetProviderFor(id);
        provider.onAppWidgetOptionsChanged(app(), AppWidgetManager.getInstance(app()), id, options);
        // snapped to whole cells: 300 dp less the padding, in columns of widget_cell_size_normal
        float density = app().getResources().getDisplayMetrics().density;
        int cell = app().getResources().getDimensionPixelSize(R.dimen.widget_cell_size_normal);
        // The padding is 4 dp per side, cut to whole pixels and doubled; for instance, at density
        // 1 with a 64-pixel cell the width is 8 + 64 * ((300 - 8) / 64) = 8 + 64 * 4 = 264.
        int spacing = 2 * (int) (4 * density);
        waitFor(() -> host().getViewFor(id).getLayoutParams() != null
                && host().getViewFor(id).getLayoutParams().width == spacing + cell * (((int) (300 * density) - spacing) / cell));

        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(MyWidgetService.class)
                .onGetViewFactory(new Intent(app(), MyWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        factory.onCreate();
        // the host asks for the data on a binder thread
        Future<?> done = Executors.newSingleThreadExecutor().submit(factory::onDataSetChanged);
        // waitFor keeps idling the main looper, so anything the factory posts there can run while
        // the other thread waits; done.get then rethrows any failure.
        waitFor(done::isDone);
        done.get();
        assertEquals(3, factory.getCount());
        // Index 2 is the third entry, Clock; apply inflates the RemoteViews into a real view that
        // can be read.
        View item = factory.getViewAt(2).apply(app(), new FrameLayout(app()));
        assertEquals("Clock", ((TextView) item.findViewById(R.id.widget_label)).getText().toString());
    }

    @Test
    public void tappingAWidgetItemOpensTheFolderOrLaunchesTheShortcut() throws Exception {
        File dir = folder(new File(root(), "0"), "0", shortcut("1", "Phone"));
        // Subfolder 0 holds one shortcut and is labelled Tools, so the first cell shows Tools and
        // the opened panel lists one item.
        folder(new File(dir, "0"), shortcut("2", "Clock"));
        new FileItem(new File(dir, "0")).setCustomLabel(app(), "Tools");
        int id = host().createWidget(MyAppWidgetProvider2x2.class, R.layout.my_app_widget_2x2);
        WidgetUpdater.setFolder(app(), id, dir.getAbsolutePath());
        WidgetUpdater.updateAll(app());
        waitForLabels(id, "[Tools, Phone]");
        // Both entries fit in the first row of the 2x2 grid: cell 0 is the folder and cell 1 the
        // shortcut.
        ViewGroup row = (ViewGroup) ((ViewGroup) host().getViewFor(id).findViewById(R.id.widget_grid)).getChildAt(0);
        Application app = (Application) app();

        row.getChildAt(0).performClick();
        // A cell click starts WidgetClickActivity; it is built from that started intent and
        // finishes once it has started its own target.
        Activity click = Robolectric.buildActivity(WidgetClickActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(click::isFinishing);
        MainActivity panel = panel(shadowOf(click).getNextStartedActivity());
        assertEquals("Tools", titleOf(panel));
        assertEquals(1, panel.adapter.getCount());

        row.getChildAt(1).performClick();
        Activity click2 = Robolectric.buildActivity(WidgetClickActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(click2::isFinishing);
        Intent launched = shadowOf(click2).getNextStartedActivity();
        assertNotNull(launched);
        // The shortcut's stored intent names com.example.target, so the launched intent carries
        // that package.
        assertEquals("com.example.target", launched.getPackage());
    }

    @Test
    public void widgetsRedrawWhenThePanelStopsAfterAChange() throws Exception {
        File dir = shortcuts(new File(root(), "0"), 1);
        int id = host().createWidget(MyAppWidgetProvider5x1.class, R.layout.my_app_widget_5x1);
        WidgetUpdater.setFolder(app(), id, dir.getAbsolutePath());
        WidgetUpdater.updateAll(app());
        waitForLabels(id, "[S0]");

        // Rewrites the folder with two shortcuts; the widget keeps showing S0 until something asks
        // for a redraw.
        shortcuts(dir, 2);
        // Stopping a panel that shows the changed folder is what sets off the redraw.
        panelController(openPath(dir)).pause().stop();
        waitForLabels(id, "[S0, S1]");

        // a package or icon change (BadgeManager.refresh) redraws them a second later
        shortcuts(dir, 3);
        BadgeManager.getInstance(app()).refresh();
        // Moving the main looper's clock forward by REQUEST_DELAY runs the delayed redraw that
        // refresh posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WidgetUpdater.REQUEST_DELAY));
        waitForLabels(id, "[S0, S1, S2]");
    }
}
