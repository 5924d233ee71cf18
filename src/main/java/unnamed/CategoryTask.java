/*
 * Runs one of two background jobs for an AppCategory, chosen by mode, with arg1 and arg2 cast to
 * the types that mode expects. Mode 0 refreshes the category's children, narrows them by the
 * panel's search query when the context is the MainActivity, and then posts the callback to the
 * main looper. Mode 1 renders a Drawable into a square bitmap at the adaptive icon size and writes
 * it to the category's icon file. Any other mode does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

/**
 * R8-merged runnable for AppCategory.
 * 0 (AppCategory.loadItems, on the caller's queue): loads the category's apps, first dropping a
 * stale list, then posts the callback to the main thread; the apps are in getItems().
 * 1 (AppCategory.loadIcon, on TaskQueues.background): saves the composed icon to the category's
 * icon file, which getIcon reads back.
 */
public final class CategoryTask implements Runnable {
    public final AppCategory category;
    public final Object arg1;
    public final Object arg2;
    public final byte mode;

    /**
     * Mode 0: (category, Context, Runnable callback). Mode 1: (category, Drawable, Context).
     */
    public CategoryTask(AppCategory category, Object arg1, Object arg2, byte mode) {
        this.category = category;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Context context = (Context) arg1;
                // The reset runs only when needsReload says so, while loadChildren runs either
                // way.
                if (category.needsReload(context)) {
                    category.resetChildren(context);
                }
                category.loadChildren(context);
                // Search filters its apps by what is typed in the panel's search bar.
                if (context instanceof com.ss.folderinfolder.MainActivity)
                    category.search(context, ((com.ss.folderinfolder.MainActivity) context).actionBar.callback.query);
                Runnable callback = (Runnable) arg2;
                if (callback != null) {
                    // The post happens after loading and search, so the callback sees the filtered
                    // children on the main thread. A null callback is skipped.
                    new Handler(Looper.getMainLooper()).post(callback);
                }
                break;
            }
            case 1: {
                Drawable icon = (Drawable) arg1;
                Context context = (Context) arg2;
                // The bitmap is square: a size of 192, for example, gives 192 by 192 pixels.
                int size = IconUtils.getAdaptiveIconSize(context);
                Bitmap bitmap = BitmapUtils.toBitmap(icon, size, size);
                // When toBitmap yields null, nothing is written and any earlier icon file stays as
                // it was.
                if (bitmap != null) {
                    DensityUtils.saveImage(bitmap, category.iconFile(context));
                }
                break;
            }
            default:
                break;
        }
    }
}
