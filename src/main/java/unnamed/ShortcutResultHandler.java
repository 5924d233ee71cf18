/*
 * Handles two results for MainActivity. A picked image Uri is copied into the app's images
 * directory and passed to the pending task as an "i:" reference. A legacy shortcut-creation result
 * becomes an AppShortcutItem that is added to the current folder. Both take fresh ids from the
 * shared IdCounter, and the failures they detect show the failed toast.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Objects;
import java.util.function.Consumer;

public final class ShortcutResultHandler implements Consumer, ActivityResultListener {
    public final MainActivity activity;


    public ShortcutResultHandler(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void accept(Object uri) {
        Uri imageUri = (Uri) uri;
        MainActivity mainActivity = this.activity;
        PendingTask pendingDrag = mainActivity.pendingTask;

        // Nothing happens unless a Uri was returned and a task is waiting for it.
        if (imageUri != null && pendingDrag != null) {
            try {
                File filesDir = FileUtils.getOrCreateDir((mainActivity), "images");
                // The file name is the counter value in hex before it is incremented; for example,
                // 26 gives "1a".
                File image = new File(filesDir, Long.toHexString(IdCounter.next++));
                InputStream inputStream = mainActivity.getContentResolver().openInputStream(imageUri);
                OutputStream outputStream = Files.newOutputStream(image.toPath());
                DensityUtils.copy(inputStream, outputStream);
                image.setLastModified(System.currentTimeMillis());
                pendingDrag.accept("i:" + image.getName());
            } catch (Exception e) {
                // Any failure while opening, copying or writing ends here, so the stack trace is
                // printed and a long toast is shown.
                e.printStackTrace(System.err);
                Toast.makeText(mainActivity, R.string.failed, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public final void handleShortcutResult(BaseActivity activity_, int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; any other result code is ignored without feedback.
        if (resultCode == -1) {
            MainActivity activity = this.activity;
            FileOperationHandler currentFolder = activity.currentFolder;
            AppShortcutItem i;
            i = new AppShortcutItem();
            i.id = Long.toHexString(IdCounter.next++);
            i.owner = currentFolder;
            BaseBundle extras = data.getExtras();
            // A result with no extras throws NullPointerException here instead of showing a toast.
            Objects.requireNonNull(extras);
            Intent shortcutIntent = (Intent) extras.get("android.intent.extra.shortcut.INTENT");
            i.intent = shortcutIntent;
            // When the shortcut intent is missing, the item is discarded and the failure toast
            // below is shown.
            if (shortcutIntent == null) {
                i = null;
            } else {
                i.label = data.getStringExtra("android.intent.extra.shortcut.NAME");
                Object icon = data.getExtras().get("android.intent.extra.shortcut.ICON_RESOURCE");
                // A resource reference is kept by its name; otherwise a Bitmap under ICON_RESOURCE
                // is used, with the ICON extra as the fallback.
                if (icon instanceof Intent.ShortcutIconResource) {
                    i.iconResourceName = ((Intent.ShortcutIconResource) icon).resourceName;
                } else {
                    Parcelable iconImage;
                    if (icon instanceof Bitmap) {
                        iconImage = (Bitmap) icon;
                    } else {
                        iconImage = data.getParcelableExtra("android.intent.extra.shortcut.ICON");
                    }
                    if (iconImage != null) {
                        // The image is saved as images/<id> under the item's own id, and the
                        // resource name stays null.
                        File bitmapFile = new File(FileUtils.getOrCreateDir(activity, "images"), i.id);
                        i.iconResourceName = null;
                        DensityUtils.saveImage(iconImage, bitmapFile);
                    }
                }
            }

            if (i != null) {
                i.position = -1;
                // The boolean from addItem decides between refreshing the folder info and showing
                // the short failure toast.
                if (this.activity.currentFolder.addItem(this.activity, i)) {
                    this.activity.updateFolderInfo();
                } else {
                    MainActivity activity1 = this.activity;
                    Toast.makeText(activity1, R.string.failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                MainActivity activity2 = this.activity;
                Toast.makeText(activity2, R.string.failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
