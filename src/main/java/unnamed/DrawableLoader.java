/*
 * Maps "i:" icon specs to files in the images directory, decodes them downsampled to a requested
 * size, and deletes them when a spec is replaced. load and deleteIcon both resolve the file
 * through getImageFile, so a spec without the prefix yields no drawable and deletes nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Custom icons by their spec, as the icons mapping stores them: "i:<name>" is a picked image
 * saved as files/images/<name> (ShortcutResultHandler).
 */
public abstract class DrawableLoader {

    /**
     * The image decoded at about width x height (never below it, to stay sharp); null for an
     * unknown spec or a missing or unreadable file.
     */
    public static Drawable load(Context context, String spec, int width, int height) {
        File file = getImageFile(context, spec);
        // isFile also rejects a directory of that name, and a missing file is turned down here
        // before any decoding.
        if (file == null || !file.isFile()) {
            return null;
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds are read first, to subsample a large image: 800 x 600 for 192 x 192 gives 3.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A zero or negative size skips subsampling, and the image decodes at full size.
        if (width > 0 && height > 0) {
            // The smaller ratio is used so that neither side falls below the request; an image
            // smaller than asked gives 0, which is raised to 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        }
        // Reset, or else the second decode would again return only the bounds.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for an unreadable or non-image file, and that becomes a null
        // drawable.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Deletes the image file behind a spec that is no longer used; other specs have no file.
     */
    public static void deleteIcon(Context context, String spec) {
        File file = getImageFile(context, spec);
        // A null or non-image spec has no file, so nothing is deleted; a failed delete is ignored.
        if (file != null) {
            file.delete();
        }
    }

    /**
     * The file of an "i:" spec, or null for any other spec.
     */
    public static File getImageFile(Context context, String spec) {
        // The length check turns down a bare "i:", which would otherwise name the images directory
        // itself.
        if (spec == null || !spec.startsWith("i:") || spec.length() <= 2) {
            return null;
        }
        return new File(FileUtils.getOrCreateDir(context, "images"), spec.substring(2));
    }
}
