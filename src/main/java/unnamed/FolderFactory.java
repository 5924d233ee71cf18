/*
 * Turns a stored path back into a folder. A plain directory becomes a FileItem, and a path ending
 * in ':' and a number becomes an AppCategory inside the FileItem named before the colon. The other
 * methods take a folder's label from Item, draw a default rounded-square icon, compose a
 * category's icon from up to four item icons, and build the intent that opens a path in
 * LaunchActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Builds folders from stored paths, and their titles and default icons.
 */
public abstract class FolderFactory {

    /**
     * Returns null when the path is no folder.
     */
    public static FileOperationHandler fromPath(String path) {
        if (path == null) {
            return null;
        }
        // A smart category's path is its folder's path, ':' and the category id.
        int colon = path.lastIndexOf(':');
        // A colon counts only if it comes after the last separator. Example: "/a/b:3" splits into
        // "/a/b" and category 3. In "/a:x/b" the colon comes before the last '/', so the whole
        // string is treated as a directory path.
        if (colon > path.lastIndexOf(File.separatorChar)) {
            // The recursion resolves the part before the colon; if that part is not a directory,
            // or is itself a category, the result is null.
            FileOperationHandler parent = fromPath(path.substring(0, colon));
            try {
                return parent instanceof FileItem
                        ? new AppCategory(Integer.parseInt(path.substring(colon + 1)), parent) : null;
            } catch (NumberFormatException e) {
                // A non-numeric id, as in "/a/b:x", gives null instead of an exception.
                return null;
            }
        }
        File file = new File(path);
        // A missing path or a regular file gives null.
        return file.isDirectory() ? new FileItem(file) : null;
    }

    public static CharSequence getTitle(Context context, FileOperationHandler folder) {
        // The cast requires the folder to also be an Item, or a ClassCastException follows.
        return ((Item) folder).getLabel(context);
    }

    /**
     * A plain rounded square in the given colour.
     */
    public static Drawable createDefaultIcon(Context context, int color) {
        int size = IconUtils.getAdaptiveIconSize(context);
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is a quarter of the side, so a 192 px icon gets 48 px corners.
        d.setCornerRadius(size / 4f);
        d.setColor(color);
        d.setSize(size, size);
        return d;
    }

    /**
     * AppCategory's icon foreground: the first four items' icons in a 2 x 2 grid inside the
     * adaptive icon's visible middle; empty when there are none yet. Null only for no size.
     */
    public static Bitmap composeBitmap(Context context, ArrayList items, int size, int padding) {
        if (size <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Object[] array = items.toArray();
        // Example: size 192 and padding 0 give start 48, cell 48 and gap 4. The grid covers the
        // middle 96 px, and icon 1 is drawn from (100, 52) to (140, 92).
        int start = size / 4 + padding;
        int cell = (size - 2 * start) / 2;
        int gap = cell / 10;
        for (int i = 0; i < Math.min(4, array.length); i++) {
            // An entry that is not an Item, or that has no icon, leaves its cell empty; the later
            // icons keep their own cells because i still advances.
            Drawable icon = array[i] instanceof Item ? ((Item) array[i]).loadIcon(context, false) : null;
            if (icon == null) {
                continue;
            }
            // i % 2 picks the column and i / 2 the row, so the order is top-left, top-right,
            // bottom-left, bottom-right.
            int left = start + (i % 2) * cell + gap;
            int top = start + (i / 2) * cell + gap;
            BitmapUtils.draw(icon, canvas, left, top, left + cell - 2 * gap, top + cell - 2 * gap);
        }
        return bitmap;
    }

    /**
     * Opens the folder (or category) in the panel, as its pinned shortcut does.
     */
    public static Intent createIntent(Item item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The activity is set by explicit class name, so only that activity receives the intent.
        intent.setClassName("com.ss.folderinfolder", "com.ss.folderinfolder.LaunchActivity");
        try {
            // The path is URL-encoded as UTF-8, so the receiving side has to decode it before use.
            intent.putExtra("com.ss.folderinfolder.MainActivity.extra.PATH",
                    URLEncoder.encode(((FileOperationHandler) item).getPath(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        return intent;
    }
}
