/*
 * Supplies the widget's list with one row per item of the folder bound to that widget. The host
 * calls onDataSetChanged to reload path and items through WidgetUpdater, then reads that snapshot
 * with getCount and getViewAt. Each row is bound by WidgetUpdater and gets a fill-in intent
 * carrying the folder path, the item and its position. The items are copied into a new list, so
 * later changes to the loaded folder's list do not reach rows until the next reload.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.ss.folderinfolder.R;

import java.util.ArrayList;

/**
 * Lists the items of the scrollable widget's folder (MyWidgetService). A tap fills the widget's
 * WidgetClickActivity template with the item's folder, id and position.
 */
public final class WidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * The context is used for the package name, loading the folder and binding rows.
     */
    public final Context context;
    public final int appWidgetId;
    /**
     * Both path and items are replaced as a pair on each reload, so the row views and their click
     * intents always come from the same folder.
     */
    public String path;
    public ArrayList items = new ArrayList();

    public WidgetViewsFactory(Context context, Intent intent) {
        this.context = context;
        // If the intent has no widget id, this is INVALID_APPWIDGET_ID, and loadFolder is asked
        // for that id.
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public final void onCreate() {
    }

    /**
     * Reloads the folder; runs on a binder thread, so it may wait for the items. A widget without
     * a folder, or whose folder is gone, lists nothing.
     */
    @Override
    public final void onDataSetChanged() {
        FileOperationHandler folder = WidgetUpdater.loadFolder(context, appWidgetId);
        if (folder == null || folder.getItems() == null) {
            path = null;
            items = new ArrayList();
        } else {
            path = folder.getPath();
            items = new ArrayList(folder.getItems());
        }
    }

    @Override
    public final void onDestroy() {
        // The list is replaced rather than cleared, so getCount reports 0 after destroy.
        items = new ArrayList();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final RemoteViews getViewAt(int position) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_item);
        // The list may have been replaced since the host asked for the count.
        if (position < items.size()) {
            Item item = (Item) items.get(position);
            // The icon size is looked up again for each row rather than once per reload.
            WidgetUpdater.bindItem(context, view, item, WidgetUpdater.getIconSize(context));
            view.setOnClickFillInIntent(R.id.widget_item, WidgetUpdater.createClickIntent(path, item, position));
        }
        return view;
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Returning null lets the host use its own loading view.
        return null;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, which change when the folder's contents change, as hasStableIds
        // admits.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }
}
