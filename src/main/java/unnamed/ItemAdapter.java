/*
 * Binds MainActivity's item list to grid cells. Each call reuses or inflates an IconView, sizes it
 * from the row-height preference, and fills in icon, label, badge count and drag fade. The label
 * is replaced by the search category's highlighted text when the current folder is an AppCategory,
 * and the fade reads the activity's DragController state at bind time. A new drag therefore shows
 * only once the grid rebinds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import java.util.ArrayList;

/**
 * The panel grid's adapter over MainActivity's items. The item being dragged is drawn faded.
 */
public final class ItemAdapter extends BaseAdapter {
    public final Context context;
    public final MainActivity activity;
    public final ArrayList items;

    public ItemAdapter(Context context, MainActivity activity, ArrayList items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so an item moved to another slot gets a different id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated with no parent, so it has no layout params until the block below
        // gives it some.
        IconView view = (IconView) (convertView != null ? convertView
                : View.inflate(context, R.layout.item_grid_large, null));
        // Entries are cast to Item, so the list must hold only Items.
        Item item = (Item) items.get(position);
        int rowHeight = Preferences.getRowHeight(context);
        // a recycled cell keeps the params the grid marked (a cell it measured is added on layout)
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        } else {
            view.getLayoutParams().height = rowHeight;
        }
        // The icon takes 11/20 of the row height on both sides: a 200 px row gives a 110 px square
        // icon.
        view.icon.getLayoutParams().width = view.icon.getLayoutParams().height = rowHeight * 11 / 20;
        view.icon.setImageDrawable(item.loadIcon(context, true));
        CharSequence label = item.getLabel(context);
        // the search category shows its matches highlighted
        if (activity.currentFolder instanceof AppCategory) {
            // The search category can return styled text for the label, which is why label is a
            // CharSequence.
            label = ((AppCategory) activity.currentFolder).getDisplayLabel(context, item, label);
        }
        view.label.setText(label);
        // notification badge: an app's count, a folder's the sum of the apps in it
        view.setBadgeCount(BadgeManager.getInstance(context).countListener.getBadgeCount(context, item));
        DragController drag = activity.dragController;
        // The cell fades only while a drag is still running and its item equals the dragged one; a
        // finished drag or a missing drag state leaves every cell opaque.
        boolean dragging = !drag.finished && drag.dragState != null && item.equals(drag.dragState.item);
        // Setting 1.0 as well matters, because a recycled cell that was faded would otherwise stay
        // faded.
        view.setAlpha(dragging ? 0.3f : 1.0f);
        return view;
    }
}
