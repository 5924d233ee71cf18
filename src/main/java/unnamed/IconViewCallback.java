/*
 * Works as the callback that receives the folder's shortcut Icon and then as the OK listener of
 * the dialog it opens. accept stores the icon, fills the given IconView with that icon and the
 * current folder's title, and shows a dialog that uses the same view as its content. onClick
 * builds the ShortcutInfo from the current folder and the stored icon and asks ShortcutManager to
 * pin it. accept must run first, because onClick relies on the icon field set there.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.view.View;
import android.widget.Toast;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import java.util.function.Consumer;

/**
 * Pin to the home screen (mode 1): receives the folder's shortcut icon, shows it with the title in
 * the grid cell view, and on OK asks the launcher to pin the shortcut.
 */
public final class IconViewCallback implements Consumer, DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final View view;
    public final byte mode;
    public Icon icon;

    public IconViewCallback(MainActivity activity, View view, byte mode) {
        this.activity = activity;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void accept(Object result) {
        // Kept in a field because the later OK click needs the same icon to build the
        // ShortcutInfo.
        icon = (Icon) result;
        IconView cell = (IconView) view;
        cell.icon.setImageDrawable(icon.loadDrawable(activity));
        cell.label.setText(FolderFactory.getTitle(activity, activity.currentFolder));
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(R.string.menu_pin_to_home);
        // The cell passed in becomes the dialog's body, so it must not already belong to another
        // parent.
        builder.setView(view);
        // Registers this object itself, so its onClick runs on OK; Cancel has no listener.
        builder.setPositiveButton(android.R.string.ok, this);
        builder.setNegativeButton(android.R.string.cancel);
        builder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        ShortcutInfo info = BadgeManager.getInstance(activity).createShortcutInfo(activity.currentFolder, icon);
        // Each check short-circuits, so no missing service, no info, no pin support, or a refused
        // request all lead to the same single failure toast.
        if (manager == null || info == null || !manager.isRequestPinShortcutSupported()
                || !manager.requestPinShortcut(info, null)) {
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show();
        }
    }
}
