/*
 * Backs the picker list with launcher entries and binds each row from its entry and from state
 * held by the owning dialog. Rows are reused through convertView. Each row's folder names are read
 * from the dialog loader's map while holding a lock on the loader object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * The app picker's list (mode 0): each launcher entry with its search highlight, the folders it
 * is already in, and whether it is picked.
 */
public final class AppListAdapter extends BaseAdapter {
    public final AppPickerDialog dialog;
    public final Context context;
    public final ArrayList items;
    public final byte mode;

    public AppListAdapter(AppPickerDialog dialog, Context context, ArrayList items, byte mode) {
        this.dialog = dialog;
        this.context = context;
        this.items = items;
        this.mode = mode;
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
        // Positions double as ids, so an id stays valid only while the list order is unchanged.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AppItemView view = (AppItemView) (convertView != null ? convertView
                : View.inflate(context, R.layout.item_pick_app, null));
        LauncherAppEntry entry = (LauncherAppEntry) items.get(position);
        view.icon.setImageDrawable(entry.loadIcon(context));
        // A search match leaves a highlighted label on the entry; without one, the plain label is
        // shown.
        CharSequence highlighted = (CharSequence) entry.highlighted;
        view.label.setText(highlighted != null ? highlighted : entry.getLabel(context));
        Collection folders;
        synchronized (dialog.appLoader) {
            folders = (Collection) ((HashMap) dialog.appLoader.pending).get(entry.componentKey);
            // Folder names are joined with commas, so [Games, Work] gives "Games, Work". A missing
            // map entry clears the text, and the line is hidden below.
            view.description.setText(folders != null ? TextUtils.join(", ", folders) : null);
        }
        view.description.setVisibility(folders != null ? View.VISIBLE : View.GONE);
        // The box stays unchecked while the dialog has no selection set yet.
        view.checkBox.setChecked(dialog.selectedNames != null && dialog.selectedNames.contains(entry.componentKey));
        return view;
    }
}
