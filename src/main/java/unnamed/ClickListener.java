package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

import java.util.LinkedList;

/**
 * The panel's buttons, by mode: 0 more, 1 app info, 2 edit, 3 select all, 4 copy or cut,
 * 5 remove, 6 paste, 7 cancel paste, 8 select this folder, 9 back.
 */
public final class ClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte mode;

    public ClickListener(MainActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        MainActivity a = activity;
        switch (mode) {
            case 1: {
                Item item = a.getCheckedItem();
                if (item != null && item.getComponent(a) != null) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", item.getComponent(a).getPackageName(), null));
                    a.launchingExternal = true;
                    a.startActivity(intent);
                }
                break;
            }
            case 3:
                for (int i = 0; i < a.adapter.getCount(); i++) {
                    a.binding.gridView.setItemChecked(i, true);
                }
                a.updateToolbar();
                break;
            case 7:
                ((LinkedList) a.clipboard.data).clear();
                a.updateToolbar();
                a.updateEmptyState();
                break;
            case 9: {
                FileOperationHandler parent = a.currentFolder.getParent();
                if (parent != null) {
                    a.setFolder(parent);
                } else {
                    a.dismissPanel(false);
                }
                break;
            }
        }
    }
}
