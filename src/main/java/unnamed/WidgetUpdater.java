/*
 * Turns each widget's stored folder into RemoteViews. update queues a draw task that builds the
 * layout, sets the background, lets updateWidget fill it, and posts the views to the main thread
 * for AppWidgetManager. updateWidget gets its items from loadFolder, whose loading runs on a
 * second queue while the draw waits. The queues and the main Handler are static and shared by all
 * providers. requestUpdate merges a burst of requests into one updateAll.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.ss.folderinfolder.MyAppWidgetProvider1x5;
import com.ss.folderinfolder.MyAppWidgetProvider2x2;
import com.ss.folderinfolder.MyAppWidgetProvider3x3;
import com.ss.folderinfolder.MyAppWidgetProvider4x4;
import com.ss.folderinfolder.MyAppWidgetProvider5x1;
import com.ss.folderinfolder.MyAppWidgetProvider5x5;
import com.ss.folderinfolder.MyAppWidgetProviderScrollable;
import com.ss.folderinfolder.R;
import com.ss.folderinfolder.WidgetClickActivity;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Base of the home-screen widgets. Each widget shows one folder, chosen in MainActivity when the
 * home screen places the widget (setFolder). The fixed-grid widgets draw the folder's first items
 * as icons with labels, getSizes() columns by rows; the scrollable one overrides updateWidget and
 * lists the items through MyWidgetService. A widget without a folder, or whose folder is gone,
 * is drawn empty. Widgets are drawn off the main thread, one at a time.
 */
public abstract class WidgetUpdater extends AppWidgetProvider {
    /**
     * Columns and rows of the fixed grids.
     */
    public static final int[] GRID_1X5 = {1, 5};
    public static final int[] GRID_2X2 = {2, 2};
    public static final int[] GRID_3X3 = {3, 3};
    public static final int[] GRID_4X4 = {4, 4};
    /**
     * Index 0 is columns and index 1 is rows, as updateWidget reads them: GRID_5X1 is one row of
     * five cells and GRID_1X5 is one column of five.
     */
    public static final int[] GRID_5X1 = {5, 1};
    public static final int[] GRID_5X5 = {5, 5};

    /**
     * The widget id to folder path mapping lives in this SharedPreferences file, keyed by id.
     */
    private static final String PREFS_NAME = "widgets";

    /**
     * requestUpdate gathers the requests of this many ms into one updateAll.
     */
    public static final long REQUEST_DELAY = 1000L;

    /**
     * A private token that only requestUpdate posts with, so removing its callbacks cancels just
     * the pending updateAll.
     */
    private static final Object UPDATE_TOKEN = new Object();

    /**
     * Draws the widgets. Loading runs on loadQueue, because a draw waits for its folder's items.
     */
    private static TaskQueue drawQueue;
    /**
     * If loading shared the draw queue, a draw task waiting in loadFolder would hold up the very
     * load it waits for until the 10 s timeout.
     */
    private static TaskQueue loadQueue;
    private static Handler mainHandler;

    /**
     * The base returns the 1x5 values. updateWidget reads the grid only through these three
     * getters, so a provider changes its grid by overriding them.
     */
    public int[] getSizes() {
        return GRID_1X5;
    }

    public int getLayoutResId() {
        return R.layout.my_app_widget_1x5;
    }

    /**
     * The view that holds the background; in the fixed grids it also holds the rows.
     */
    public int getRootViewId() {
        return R.id.widget_grid;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            update(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * The scrollable widget fits its grid to the new size.
     */
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        update(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // One editor removes all the deleted ids in a single write; apply writes in the
        // background.
        SharedPreferences.Editor editor = getPrefs(context).edit();
        for (int appWidgetId : appWidgetIds) {
            editor.remove(String.valueOf(appWidgetId));
        }
        editor.apply();
    }

    /**
     * Builds the widget's views on the draw queue and hands them to the home screen on the main
     * thread.
     */
    private void update(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // The task runs after this call has returned, so it keeps the application context rather
        // than the one passed in.
        Context appContext = context.getApplicationContext();
        getDrawQueue().enqueueLast(() -> {
            RemoteViews widget = new RemoteViews(appContext.getPackageName(), getLayoutResId());
            // Setting the background resource to 0 clears it, which is how the noBgWidget setting
            // takes effect.
            widget.setInt(getRootViewId(), "setBackgroundResource",
                    Preferences.getBoolean(appContext, "noBgWidget") ? 0 : R.drawable.widget_bg);
            updateWidget(appWidgetId, appContext, widget);
            // widget is not changed after this point, so the posted call sends the finished views.
            getMainHandler().post(() -> appWidgetManager.updateAppWidget(appWidgetId, widget));
        });
    }

    /**
     * Fills the grid row by row with the folder's first items; cells past the last item stay
     * empty. Runs on the draw queue.
     */
    public void updateWidget(int appWidgetId, Context context, RemoteViews widget) {
        int rootId = getRootViewId();
        // Cleared first, because a host that reapplies these views onto its existing layout would
        // otherwise keep the old rows and add the new ones after them. A widget without a folder
        // returns below with an empty grid.
        widget.removeAllViews(rootId);
        FileOperationHandler folder = loadFolder(context, appWidgetId);
        if (folder == null) {
            return;
        }
        ArrayList items = folder.getItems();
        // Null items count as none, which leaves every cell empty.
        int count = items == null ? 0 : items.size();
        int[] sizes = getSizes();
        int columns = sizes[0];
        int rows = sizes[1];
        int iconSize = getIconSize(context);
        String packageName = context.getPackageName();
        for (int r = 0; r < rows; r++) {
            RemoteViews row = new RemoteViews(packageName, R.layout.widget_row);
            for (int c = 0; c < columns; c++) {
                // Row by row: in a 3x3 grid, row 1, column 2 gets index 1 * 3 + 2 = 5, the sixth
                // item; with 12 items only the first 9 appear.
                int index = r * columns + c;
                RemoteViews cell = new RemoteViews(packageName, R.layout.widget_cell);
                // Cells at or past count are still added, empty and without a click, so every row
                // keeps its full number of columns.
                if (index < count) {
                    Item item = (Item) items.get(index);
                    bindItem(context, cell, item, iconSize);
                    Intent click = createClickIntent(folder.getPath(), item, index);
                    click.setClass(context, WidgetClickActivity.class);
                    // Intents differing only in extras share one PendingIntent, so the extras are
                    // put into the data too.
                    click.setData(Uri.parse(click.toUri(Intent.URI_INTENT_SCHEME)));
                    // Every cell uses request code 0, so only the differing data keeps their
                    // PendingIntents apart; FLAG_UPDATE_CURRENT refreshes the extras of a matching
                    // one.
                    cell.setOnClickPendingIntent(R.id.widget_cell, PendingIntent.getActivity(context, 0, click,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
                row.addView(R.id.widget_row, cell);
            }
            widget.addView(rootId, row);
        }
    }

    /**
     * Width of one cell for the "widgetIconSize" setting (0 small .. 3 extra large); the cells
     * are square.
     */
    public final int computeColumnWidth(Context context) {
        int res;
        // 1 and any value outside 0..3 give the normal size; a stored 7, for example, gives
        // widget_cell_size_normal.
        switch (Preferences.getInt(1, context, "widgetIconSize")) {
            case 0:
                res = R.dimen.widget_cell_size_small;
                break;
            case 2:
                res = R.dimen.widget_cell_size_large;
                break;
            case 3:
                res = R.dimen.widget_cell_size_x_large;
                break;
            default:
                res = R.dimen.widget_cell_size_normal;
                break;
        }
        return context.getResources().getDimensionPixelSize(res);
    }

    /**
     * Icon size in px for the "widgetIconSize" setting.
     */
    public static int getIconSize(Context context) {
        int res;
        // The mapping is the same as in computeColumnWidth, so icon size and cell size change
        // together with the setting.
        switch (Preferences.getInt(1, context, "widgetIconSize")) {
            case 0:
                res = R.dimen.widget_icon_size_small;
                break;
            case 2:
                res = R.dimen.widget_icon_size_large;
                break;
            case 3:
                res = R.dimen.widget_icon_size_x_large;
                break;
            default:
                res = R.dimen.widget_icon_size_normal;
                break;
        }
        return context.getResources().getDimensionPixelSize(res);
    }

    /**
     * Puts the item's icon and label into a widget_cell or widget_item view.
     */
    public static void bindItem(Context context, RemoteViews view, Item item, int iconSize) {
        view.setTextViewText(R.id.widget_label, item.getLabel(context));
        Drawable icon = item.loadIcon(context, false);
        // Without an icon, the icon view keeps what the layout gives it; the label is set in any
        // case.
        if (icon != null) {
            // The drawable is rendered to a square bitmap of iconSize because RemoteViews carries
            // bitmaps to the home screen, not drawables.
            view.setImageViewBitmap(R.id.widget_icon, BitmapUtils.toBitmap(icon, iconSize, iconSize));
        }
    }

    /**
     * The extras WidgetClickActivity finds the tapped item by: its folder, its id and its position.
     */
    public static Intent createClickIntent(String folderPath, Item item, int index) {
        Intent intent = new Intent();
        intent.putExtra(WidgetClickActivity.EXTRA_PATH, folderPath);
        intent.putExtra(WidgetClickActivity.EXTRA_ID, item.getId());
        intent.putExtra(WidgetClickActivity.EXTRA_INDEX, index);
        return intent;
    }

    /**
     * The widget's folder with its items loaded, or null when the widget has no folder or the
     * folder no longer exists. Off the main thread it waits for the items (at most 10 s); on the
     * main thread it can't, because the items are handed over there, so it returns at once.
     */
    public static FileOperationHandler loadFolder(Context context, int appWidgetId) {
        FileOperationHandler folder = FolderFactory.fromPath(getFolder(context, appWidgetId));
        if (folder == null) {
            return null;
        }
        CountDownLatch loaded = new CountDownLatch(1);
        // The load runs on the shared load queue, not on the draw queue that may be calling this.
        folder.loadItems(context, loaded::countDown, getLoadQueue(), false);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                // await returns false on timeout, and the folder is then returned with whatever
                // has loaded; updateWidget treats null items as none.
                loaded.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and the folder is still returned.
                Thread.currentThread().interrupt();
            }
        }
        return folder;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The folder path chosen for the widget, or null.
     */
    public static String getFolder(Context context, int appWidgetId) {
        // The key is the id as text, so widget 42 is stored under "42".
        return getPrefs(context).getString(String.valueOf(appWidgetId), null);
    }

    /**
     * Stores the folder the widget shows (MainActivity's select button while configuring it).
     */
    public static void setFolder(Context context, int appWidgetId, String path) {
        // A null path removes the key, as putString does with null.
        getPrefs(context).edit().putString(String.valueOf(appWidgetId), path).apply();
    }

    /**
     * Redraws every placed widget of all seven providers.
     */
    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Devices without home-screen widgets have no AppWidgetManager.
        if (manager == null) {
            return;
        }
        // Fresh provider instances are enough, because everything a draw needs is static or read
        // from preferences.
        WidgetUpdater[] providers = {
                new MyAppWidgetProvider1x5(), new MyAppWidgetProvider2x2(), new MyAppWidgetProvider3x3(),
                new MyAppWidgetProvider4x4(), new MyAppWidgetProvider5x1(), new MyAppWidgetProvider5x5(),
                new MyAppWidgetProviderScrollable()
        };
        for (WidgetUpdater provider : providers) {
            // Ids are looked up per provider class, so each provider draws only its own widgets,
            // with its own grid.
            int[] ids = manager.getAppWidgetIds(new ComponentName(context, provider.getClass()));
            if (ids != null && ids.length > 0) {
                provider.onUpdate(context, manager, ids);
            }
        }
    }

    /**
     * Redraws all widgets REQUEST_DELAY ms after the last of a burst of requests (icon, badge and
     * package changes).
     */
    public static void requestUpdate(Context context) {
        Context appContext = context.getApplicationContext();
        Handler handler = getMainHandler();
        // Removing the pending post first is what merges a burst: requests at 0, 400 and 900 ms
        // leave a single updateAll at 1900 ms.
        handler.removeCallbacksAndMessages(UPDATE_TOKEN);
        handler.postAtTime(() -> updateAll(appContext), UPDATE_TOKEN, SystemClock.uptimeMillis() + REQUEST_DELAY);
    }

    /**
     * The method is static and synchronized, so two threads asking at the same moment still get a
     * single queue.
     */
    private static synchronized TaskQueue getDrawQueue() {
        if (drawQueue == null) {
            drawQueue = new TaskQueue();
        }
        return drawQueue;
    }

    public static synchronized TaskQueue getLoadQueue() {
        if (loadQueue == null) {
            loadQueue = new TaskQueue();
        }
        return loadQueue;
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
