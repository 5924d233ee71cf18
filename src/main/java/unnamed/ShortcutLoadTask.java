/*
 * Background work with three modes chosen by the constructor: it loads the edited icon for an
 * image view, builds an icon for a consumer, or builds the filtered, sorted app list for the app
 * picker dialog. doInBackground stores its output in result, and run passes result to the callback
 * object, whose type depends on mode. For the app list, run applies results only if this task is
 * still the dialog's appsListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;

import com.ss.folderinfolder.MainActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Loads an icon or the filtered app list in the background and hands the
 * result over in {@link #run()}.
 */
public final class ShortcutLoadTask extends BackgroundTask {
    public final byte mode;

    /**
     * source, arg and callback are typed Object and cast per mode; a mode that does not match the
     * argument types throws ClassCastException.
     */
    public final Object source;
    public final Object arg;
    public final Object callback;
    public Object result;

    public ShortcutLoadTask(MainActivity activity, Object object, Object object2, byte mode) {
        this.mode = mode;
        this.arg = object;
        this.callback = object2;
        this.source = activity;
    }

    public ShortcutLoadTask(AppPickerDialog appPickerDialog, BaseActivity activity, Runnable runnable) {
        this.mode = 2;
        this.arg = activity;
        this.callback = runnable;
        this.source = appPickerDialog;
        // The list is created here so that doInBackground can fill it.
        this.result = new ArrayList<>();
    }

    @Override
    public final void doInBackground() {
        byte mode = this.mode;
        Object source = this.source;
        Object arg = this.arg;
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) source;
                // The same adaptive size is used for width and height.
                int size = IconUtils.getAdaptiveIconSize(mainActivity);
                // When loading from editedName yields null, the item's own icon is loaded instead.
                if ((this.result = DrawableLoader.load(mainActivity, mainActivity.editedName, size, size)) == null) {
                    this.result = ((Item) arg).loadIcon(mainActivity, false);
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) source;
                this.result = BadgeManager.getInstance(mainActivity).createIcon(mainActivity, (FileOperationHandler) arg);
                return;
            }
            default: {
                BaseActivity activity = (BaseActivity) arg;
                BadgeManager badgeManager = BadgeManager.getInstance(activity);
                ArrayList arrayList = (ArrayList) this.result;
                AppPickerDialog dialog = (AppPickerDialog) source;
                String query = dialog.searchQuery;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent changes to the
                // tracker list do not throw here; highlighted is written on the shared entry
                // objects.
                for (LauncherAppEntry entry : (CopyOnWriteArrayList<LauncherAppEntry>) badgeManager.activeTrackers) {
                    // With a query, an entry is kept only when its label or, failing that, its
                    // description matches; with a null or empty query, every entry is kept and its
                    // highlight is cleared.
                    if (query != null && !query.isEmpty()) {
                        Context context = badgeManager.context;
                        if ((entry.highlighted = SearchHighlighter.highlightMatches(context, entry.getLabel(context), query)) == null) {
                            // fall back to the description when the label does not match
                            String description = entry.describe(context);
                            if (description != null) {
                                entry.highlighted = SearchHighlighter.highlightMatches(context, description, query);
                            }
                        }
                        if ((SpannableStringBuilder) entry.highlighted != null) {
                            arrayList.add(entry);
                        }
                        continue;
                    }
                    entry.highlighted = null;
                    arrayList.add(entry);
                }
                if (dialog.notInFolderCheck.checked) {
                    // Runs after the query filter, so it removes only entries that passed the
                    // search.
                    arrayList.removeIf(new FolderItemFilter(this));
                }
                Collator collator = Collator.getInstance(Locale.getDefault());
                collator.setStrength(1);
                arrayList.sort(new LabelComparator(this, collator, activity));
                return;
            }
        }
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object callback = this.callback;
        switch (mode) {
            case 0:
                ((ImageView) callback).setImageDrawable((Drawable) this.result);
                return;
            case 1:
                ((Consumer) callback).accept((Icon) this.result);
                return;
            default: {
                AppPickerDialog dialog = (AppPickerDialog) this.source;
                ArrayList arrayList = dialog.items;
                // If a newer task has replaced appsListener, this task's results are stale, so
                // they are dropped and the callback is not run.
                if (dialog.appsListener == this) {
                    dialog.appsListener = null;
                    // Refills the dialog's existing list in place rather than swapping in a new
                    // one.
                    arrayList.clear();
                    arrayList.addAll((ArrayList) this.result);
                    ((Runnable) callback).run();
                }
                return;
            }
        }
    }
}
