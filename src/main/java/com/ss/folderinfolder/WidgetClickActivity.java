/*
 * An invisible trampoline behind taps on widget items. onCreate resolves EXTRA_PATH to a folder
 * and loads its items on WidgetUpdater's load queue. The completion callback runs findItem and
 * then open, and then finishes. Every path, including a missing folder or item, ends in finish
 * without showing anything. findItem picks by EXTRA_ID when one is present and otherwise by
 * EXTRA_INDEX. open either routes a folder to MainActivity or launches the item's own intent.
 */
package com.ss.folderinfolder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionHelper;
import unnamed.FileOperationHandler;
import unnamed.FolderFactory;
import unnamed.Item;
import unnamed.WidgetUpdater;

/**
 * Where a tap on a widget item lands. It loads the item's folder, finds the item by id (by
 * position when it has none), then launches an app or shortcut, or opens a folder item in the
 * panel the way a pinned folder shortcut does. It shows nothing and finishes once done.
 */
public class WidgetClickActivity extends Activity {
    /**
     * Filled in by whatever builds the widget's click intent; findItem gives EXTRA_ID precedence
     * over EXTRA_INDEX.
     */
    public static final String EXTRA_PATH = "com.ss.folderinfolder.WidgetClickActivity.extra.PATH";
    public static final String EXTRA_ID = "com.ss.folderinfolder.WidgetClickActivity.extra.ID";
    public static final String EXTRA_INDEX = "com.ss.folderinfolder.WidgetClickActivity.extra.INDEX";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileOperationHandler folder = FolderFactory.fromPath(getIntent().getStringExtra(EXTRA_PATH));
        // The folder was deleted since the widget was drawn.
        if (folder == null) {
            finish();
            return;
        }
        // The items are handed over on the main thread.
        folder.loadItems(this, () -> {
            open(findItem(folder.getItems()));
            finish();
        }, WidgetUpdater.getLoadQueue(), false);
    }

    public final Item findItem(ArrayList items) {
        // A folder that produced no item list yields null, which open ignores.
        if (items == null) {
            return null;
        }
        String id = getIntent().getStringExtra(EXTRA_ID);
        // With an id present there is no fallback to the index, so an id no longer in the folder
        // yields null.
        if (id != null) {
            for (Object o : items) {
                if (TextUtils.equals(id, ((Item) o).getId())) {
                    return (Item) o;
                }
            }
            return null;
        }
        // The default of -1 fails the range check, as does a stale index, for example 5 in a
        // folder that now holds 3 items.
        int index = getIntent().getIntExtra(EXTRA_INDEX, -1);
        return index >= 0 && index < items.size() ? (Item) items.get(index) : null;
    }

    public final void open(Item item) {
        if (item == null) {
            return;
        }
        // A folder item is not launched itself; MainActivity shows it through ACTION_VIEW.
        if (item instanceof FileOperationHandler) {
            try {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                // The path is URL-encoded as UTF-8 before it goes into the extra.
                intent.putExtra("com.ss.folderinfolder.MainActivity.extra.PATH",
                        URLEncoder.encode(((FileOperationHandler) item).getPath(), "UTF-8"));
                startActivity(intent);
            } catch (UnsupportedEncodingException e) {
            }
        } else {
            // The home screen passes the tapped cell's bounds for the launch animation.
            ActionHelper.getInstance().startActivitySafely(this, item.getIntent(this), getIntent().getSourceBounds(), null);
        }
    }
}
