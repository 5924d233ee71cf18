/*
 * Builds and shows modal ListPopupWindow menus anchored to a view, all with the same popup-menu
 * width taken from a dimension resource. The label-array overload wraps each label in a ListEntry
 * that carries its index and the action. It then delegates to the list overload with a
 * MenuItemClickListener over those same entries. The list overload wraps the caller's listener so
 * the popup dismisses itself first. The shown popup is returned, so callers keep a handle on it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The panel's popup lists (the "more" menu, its submenu and the category list): a ListPopupWindow
 * under the anchor, showing each entry's toString(), with an optional title row above it.
 */
public final class PickerDialogs {

    /**
     * A tap closes the popup, then goes to the listener with the entry's position.
     */
    public static ListPopupWindow show(Context context, View anchor, CharSequence title, ArrayList entries,
            AdapterView.OnItemClickListener listener) {
        ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, entries));
        popup.setContentWidth(context.getResources().getDimensionPixelSize(R.dimen.l_kit_popupmenu_width));
        // Modal, so the popup takes focus and a touch outside dismisses it rather than reaching
        // the views beneath.
        popup.setModal(true);
        // A null title adds no prompt row, and the list starts at the top of the popup.
        if (title != null) {
            TextView titleView = (TextView) View.inflate(context, android.R.layout.simple_list_item_1, null);
            titleView.setText(title);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            // The prompt view sits outside the adapter, so item positions still start at 0 with
            // the first entry, not the title.
            popup.setPromptView(titleView);
        }
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // Dismissed before the listener runs, so whatever the listener shows next appears with
            // this popup already gone.
            popup.dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        popup.show();
        return popup;
    }

    /**
     * A list of labels; the picked label's index goes to the action.
     */
    public static ListPopupWindow show(Context context, View anchor, CharSequence title, CharSequence[] labels,
            Consumer action) {
        ArrayList entries = new ArrayList(labels.length);
        for (int i = 0; i < labels.length; i++) {
            // Entry i carries Integer i, so list position and label index agree, and an empty
            // labels array gives an empty popup.
            entries.add(new ListEntry(labels[i], Integer.valueOf(i), action));
        }
        return show(context, anchor, title, entries, new MenuItemClickListener(entries, (byte) 0));
    }
}
