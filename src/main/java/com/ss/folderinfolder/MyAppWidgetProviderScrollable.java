package com.ss.folderinfolder;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import unnamed.WidgetUpdater;
import unnamed.WidgetUtils;

public class MyAppWidgetProviderScrollable extends WidgetUpdater {

	@Override
	public final int getRootViewId() {
		return R.id.widget_root;
	}

	@Override
	public final int[] getSizes() {
		// There are no fixed grid sizes; updateWidget fits the size to the host's options instead.
		return new int[0];
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.my_app_widget_scrollable;
	}

	@Override
	public final void updateWidget(int appWidgetId, Context context, RemoteViews widget) {
		float density = context.getResources().getDisplayMetrics().density;
		// For example, density 2.0 gives 8 px padding and 16 px spacing.
		int padding = (int) (4 * density);
		int spacing = padding * 2;
		int columnWidth = computeColumnWidth(context);

		widget.setInt(R.id.gridView, "setColumnWidth", columnWidth);

		// Snapping the widget to whole cells runs only on API 31 and above.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			Bundle options = manager.getAppWidgetOptions(appWidgetId);
			if(options != null) {
				boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

				// Width in dp: min width in portrait, max width in landscape
				final String minWidthKey = isPortrait ? AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH : AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH;
				int minWidth = options.getInt(minWidthKey);

				// Height in dp: max height in portrait, min height in landscape
				final String maxHeightKey = isPortrait ? AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT : AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT;
				int maxHeight = options.getInt(maxHeightKey);

				// Fall back to the minimum size when a value is missing
				if(minWidth <= 0) minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
				if(maxHeight <= 0) maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

				if(minWidth > 0 && maxHeight > 0) {
					// Options are in dp, so they are converted to px first. For example, 300 dp at
					// density 2 with 100 px columns gives (600 - 16) / 100 = 5 columns.
					int cols = ((int) (minWidth * density) - spacing) / columnWidth;
					// The width stays unchanged when not even one column fits.
					if(cols > 0) {
						WidgetUtils.setWidth(widget, spacing + columnWidth * cols);
					}

					// Rows are also measured in columnWidth, which keeps the cells square.
					int rows = ((int) (maxHeight * density) - spacing) / columnWidth;
					if(rows > 0) {
						WidgetUtils.setHeight(widget, spacing + columnWidth * rows);
					}
				}
			}
		}

		// Here we setup the intent which points to the MyWidgetService which will
		// provide the views for this collection.
		Intent intent = new Intent(context, MyWidgetService.class);
		// Add the app widget ID to the intent extras.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// Intent equality ignores extras, so encoding them into the data keeps each widget's
		// adapter intent distinct.
		intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
		// Set up the RemoteViews object to use a RemoteViews adapter.
		// This adapter connects to a RemoteViewsService through the
		// specified intent.
		widget.setRemoteAdapter(R.id.gridView, intent);
		// The empty view is displayed when the collection has no items.
		widget.setEmptyView(R.id.gridView, R.id.empty_view);

		Intent clickIntent = new Intent(context, WidgetClickActivity.class);
		// Request code 0 means all widgets share this PendingIntent. FLAG_MUTABLE lets item
		// fill-in intents merge into it.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

		widget.setPendingIntentTemplate(R.id.gridView, pendingIntent);
		// This forces the factory to reload items after the adapter is bound.
		AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.gridView);
	}
}
