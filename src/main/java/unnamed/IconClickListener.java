/*
 * Starts the icon picker when the edit dialog's icon is tapped and, as the pending task, receives
 * the chosen icon spec. accept marks the item as edited, keeps the spec, and shows the picked icon
 * straight away at adaptive icon size.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.ss.folderinfolder.MainActivity;

/**
 * The icon of the edit dialog: picks an image (or an icon-pack icon) for the item. The picked
 * spec is held in MainActivity.editedName until the dialog is confirmed.
 */
public final class IconClickListener implements View.OnClickListener, PendingTask {
    public final MainActivity activity;
    public final Item item;
    public final ImageView imageIcon;

    public IconClickListener(MainActivity activity, Item item, ImageView imageIcon) {
        this.activity = activity;
        this.item = item;
        this.imageIcon = imageIcon;
    }

    @Override
    public final void onClick(View v) {
        // Stored before the launch so that the result, once delivered, can reach this listener
        // through pendingTask.
        activity.pendingTask = this;
        // With an icon pack installed, the image pick is offered together with PickIconActivity.
        activity.resultLauncher.launch(com.ss.iconpack.PickIconActivity.createPickIntent(activity));
    }

    @Override
    public final void accept(String iconSpec) {
        activity.launchingExternal = false;
        // editedName receives the icon spec, not a name; nameEdited marks that the dialog has a
        // change to apply.
        activity.editedName = iconSpec;
        activity.nameEdited = true;
        int size = IconUtils.getAdaptiveIconSize(activity);
        // The spec is loaded into a square drawable at the adaptive icon size, the same size
        // FolderFactory uses for icons.
        imageIcon.setImageDrawable(DrawableLoader.load(activity, iconSpec, size, size));
    }
}
