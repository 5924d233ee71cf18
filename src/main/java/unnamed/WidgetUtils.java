/*
 * Both methods queue a pixel-unit layout-size action for the widget root on the given RemoteViews,
 * so nothing changes until those views are pushed to the widget.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.RemoteViews;

import com.ss.folderinfolder.R;

/**
 * Sizes the scrollable widget's root (R.id.widget_root) in px; RemoteViews can do this from API 31.
 */
public abstract class WidgetUtils {

    public static void setWidth(RemoteViews views, int px) {
        views.setViewLayoutWidth(R.id.widget_root, px, TypedValue.COMPLEX_UNIT_PX);
    }

    public static void setHeight(RemoteViews views, int px) {
        views.setViewLayoutHeight(R.id.widget_root, px, TypedValue.COMPLEX_UNIT_PX);
    }
}
