/*
 * Models a folder as a directory. The JSON file "items" inside that directory holds the ordered
 * item list under key "items", plus the folder's custom "label" and "icon". Every change (addItem,
 * remove, setItems, pasteAll) rereads the list from disk with readItems, edits it, replaces the
 * items field and writes the whole list back through writeField, which keeps the other keys.
 * loadItems fills items through a TaskQueue and assigns the result on the main looper. Paste moves
 * a folder by renaming its directory into a free hex-named child, or copies it tree by tree
 * through copyFrom and copyHere.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * A folder: a directory under files/root. Its subfolders are subdirectories; the order of all its
 * items, and the apps and shortcuts themselves, are kept in the JSON file "items" inside it.
 */
public final class FileItem extends Item implements FileOperationHandler {
    /**
     * The folder's directory; equals and hashCode compare it, so two instances for the same path
     * count as the same folder.
     */
    public final File file;
    /**
     * Cache of the "items" file for readCustom; writeField nulls it so that the next read sees the
     * write.
     */
    public JSONObject custom;
    /**
     * The last list set by loadItems, addItem, remove, setItems or pasteAll; each change goes to
     * disk and then replaces this whole list.
     */
    public ArrayList items = new ArrayList();
    /**
     * Activities added by addListener; adding the same one again is ignored.
     */
    public final LinkedList listeners = new LinkedList();

    public FileItem(File file) {
        this.file = file;
    }

    /**
     * The root folder is files/root; folders below it have hex names.
     */
    public final boolean isRoot() {
        // Only the directory's own name is compared, so any directory with that name counts as
        // root.
        return file.getName().equals(FileUtils.folderNames[0]);
    }

    @Override
    public final int getType() {
        return -1;
    }

    /**
     * The path below files/, such as "root/0/1a"; custom labels and icons are kept under it.
     */
    @Override
    public final String getId() {
        String id = file.getName();
        // Walks up to a directory named folderNames[0]. For .../root/0/1a the loop prefixes "0"
        // and then "root", giving "root/0/1a". Without such an ancestor it climbs to the
        // filesystem root.
        for (File f = file; !f.getName().equals(FileUtils.folderNames[0]) && f.getParentFile() != null; ) {
            f = f.getParentFile();
            id = f.getName() + "/" + id;
        }
        return id;
    }

    @Override
    public final String getPath() {
        return file.getAbsolutePath();
    }

    @Override
    public final String getLabel(Context context) {
        String label = getCustomLabel(context);
        return label != null ? label : getTitle(context);
    }

    public final String getTitle(Context context) {
        // Only the root gets the app name; every other folder shares the same default title.
        return context.getString(isRoot() ? R.string.app_name : R.string.new_folder);
    }

    @Override
    public final String getTitle(MainActivity main) {
        return getTitle((Context) main);
    }

    @Override
    public final Drawable loadIcon(Context context, boolean forLauncher) {
        Drawable custom = loadCustomIcon(context);
        if (custom != null) {
            return custom;
        }
        // Without a custom icon, a default folder icon is drawn in the current IconUtils.iconTint.
        return FolderFactory.createDefaultIcon(context, IconUtils.iconTint);
    }

    @Override
    public final Drawable getIcon(Context context) {
        return loadIcon(context, false);
    }

    @Override
    public final int getIconStyle() {
        return 0;
    }

    @Override
    public final FileOperationHandler getOwner() {
        // Builds a new instance for the parent directory on each call; equality by path makes it
        // match the folder it stands for. The root has no owner.
        return isRoot() || file.getParentFile() == null ? null : new FileItem(file.getParentFile());
    }

    @Override
    public final void setOwner(FileItem owner) {
    }

    @Override
    public final FileOperationHandler getParent() {
        return getOwner();
    }

    @Override
    public final void addListener(MainActivity activity) {
        if (!listeners.contains(activity)) {
            listeners.add(activity);
        }
    }

    @Override
    public final void removeListener(MainActivity activity) {
        listeners.remove(activity);
    }

    @Override
    public final void loadItems(Context context, Runnable callback, TaskQueue queue, boolean force) {
        // Only the application context is captured by the queued task, not the caller's context.
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        queue.enqueueLast(() -> {
            ArrayList loaded = readItems(appContext);
            // The list is read in the queued task but assigned in a task posted to the main
            // looper, so items changes only there and callback runs right after it.
            handler.post(() -> {
                items = loaded;
                if (callback != null) {
                    callback.run();
                }
            });
        });
    }

    /**
     * Reads the stored order; subdirectories it does not name yet follow in name order.
     */
    public final ArrayList readItems(Context context) {
        ArrayList list = new ArrayList();
        ArrayList<String> dirs = new ArrayList<>();
        // A missing or unreadable file gives no array, so the list then comes only from the
        // subdirectories.
        JSONObject json = DensityUtils.readJson(new File(file, "items"));
        JSONArray array = json == null ? null : json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject j = array.optJSONObject(i);
            if (j == null) {
                continue;
            }
            Item item;
            // Entries without "t" get MIN_VALUE and, like unknown types, are skipped.
            switch (j.optInt("t", Integer.MIN_VALUE)) {
                case -1: {
                    File dir = new File(file, j.optString("f"));
                    // An entry naming a missing directory, or one already listed, is dropped; dirs
                    // records the names so the scan below does not add them again.
                    if (!dir.isDirectory() || dirs.contains(dir.getName())) {
                        continue;
                    }
                    dirs.add(dir.getName());
                    item = new FileItem(dir);
                    break;
                }
                case 0:
                    item = new AppItem();
                    break;
                case 1:
                    item = new AppCategory();
                    break;
                case 2:
                    item = new AppShortcutItem();
                    break;
                default:
                    continue;
            }
            item.fromJson(context, j);
            item.setOwner(this);
            list.add(item);
        }
        // listFiles gives null when the directory can't be listed; then only the stored entries
        // remain.
        File[] files = file.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                // Only directories are taken, so the "items" file and other plain files are
                // ignored.
                if (f.isDirectory() && !dirs.contains(f.getName())) {
                    list.add(new FileItem(f));
                }
            }
        }
        return list;
    }

    public final boolean writeItems(ArrayList list) {
        JSONArray array = new JSONArray();
        for (Object o : list) {
            JSONObject j = new JSONObject();
            ((Item) o).toJson(j);
            array.put(j);
        }
        // Goes through writeField, so the folder's custom label and icon in the same file are
        // kept.
        return writeField("items", array);
    }

    /**
     * Sets one key of the "items" file, keeping the others; a null value removes the key.
     */
    public final boolean writeField(String key, Object value) {
        // Dropping the cache before the write makes the next getCustomLabel or getCustomIcon
        // reread the file.
        custom = null;
        File f = new File(file, "items");
        JSONObject json = DensityUtils.readJson(f);
        if (json == null) {
            json = new JSONObject();
        }
        try {
            // putOpt with a null value stores nothing, so the key is removed explicitly below.
            json.putOpt(key, value);
            if (value == null) {
                json.remove(key);
            }
        } catch (JSONException e) {
            return false;
        }
        return DensityUtils.writeJson(json, f);
    }

    /**
     * A folder keeps its custom label and icon in its own "items" file, so they move with it.
     */
    @Override
    public final String getCustomLabel(Context context) {
        // optString with a null fallback gives null when the key is missing, and getLabel then
        // falls back to the title.
        return readCustom().optString("label", null);
    }

    /**
     * The folder's "items" file as last read; labels and icons are asked for on every redraw of
     * the grid, so it is read once until this folder writes it again.
     */
    public final JSONObject readCustom() {
        if (custom == null) {
            JSONObject json = DensityUtils.readJson(new File(file, "items"));
            custom = json != null ? json : new JSONObject();
        }
        return custom;
    }

    @Override
    public final void setCustomLabel(Context context, String label) {
        // An empty label is stored as no label, which removes the key.
        writeField("label", label == null || label.isEmpty() ? null : label);
    }

    @Override
    public final String getCustomIcon(Context context) {
        return readCustom().optString("icon", null);
    }

    @Override
    public final void setCustomIcon(Context context, String iconSpec) {
        DrawableLoader.deleteIcon(context, getCustomIcon(context));
        writeField("icon", iconSpec);
        // The cached icon under getId is dropped, so the next icon load uses the new spec.
        BadgeManager.getInstance(context).iconCache.remove(getId());
    }

    @Override
    public final void toJson(JSONObject j) {
        super.toJson(j);
        try {
            // "f" holds only the directory name; readItems resolves it against the folder that
            // lists it.
            j.put("f", file.getName());
        } catch (JSONException e) {
        }
    }

    @Override
    public final ArrayList getItems() {
        return items;
    }

    @Override
    public final boolean addItem(Context context, Item item) {
        ArrayList list = readItems(context);
        // position is used when it lies in 0..size: with size 3, position 3 adds at the end, while
        // -1 or 7 also falls back to appending.
        if (item.position >= 0 && item.position <= list.size()) {
            list.add(item.position, item);
        } else {
            list.add(item);
        }
        item.setOwner(this);
        // The list comes from disk, not from items, and then replaces items.
        items = list;
        return writeItems(list);
    }

    /**
     * Takes the item out of this folder; a subfolder's directory is deleted with it.
     */
    @Override
    public final boolean remove(Context context, Item item) {
        ArrayList list = readItems(context);
        list.remove(item);
        // The exists check matters after moveHere: the directory has already been renamed away, so
        // only the list is rewritten and the moved tree survives.
        if (item instanceof FileItem && ((FileItem) item).file.exists()) {
            deleteTree(((FileItem) item).file);
        }
        items = list;
        return writeItems(list);
    }

    public static void deleteTree(File f) {
        File[] children = f.listFiles();
        // Children go first because a directory can only be deleted once it is empty; failed
        // deletes are not reported.
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }

    @Override
    public final void setItems(Context context, ArrayList list) {
        for (Object o : list) {
            ((Item) o).setOwner(this);
        }
        // A copy is kept, so later changes to the caller's list do not reach items.
        items = new ArrayList(list);
        writeItems(items);
    }

    @Override
    public final boolean openItem(MainActivity activity, Item item, View v) {
        if (item instanceof FileOperationHandler) {
            // A subfolder opens in the activity instead of launching, and false is returned for
            // it.
            activity.setFolder((FileOperationHandler) item);
            return false;
        }
        return item.launch(activity, v);
    }

    /**
     * Puts the clipboard's items into this folder. Items of a folder that cuts (isCut) move out of
     * it; the others are copied. Returns false when an item could not be pasted.
     */
    @Override
    public final boolean pasteAll(Context ctx, LinkedList result) {
        ArrayList list = readItems(ctx);
        boolean ok = true;
        // Pasted items are appended after the existing ones, in clipboard order.
        for (Object o : result) {
            Item item = (Item) o;
            FileOperationHandler source = item.getOwner();
            Item pasted;
            // FileItem.isCut is always true, so items owned by a folder are always moved; copying
            // is for items with no owner or an owner that does not cut.
            if (source != null && source.isCut()) {
                if (source.equals(this)) {
                    // cut and pasted in the same folder: it is there already
                    continue;
                }
                pasted = moveHere(ctx, item, source);
            } else {
                pasted = copyHere(ctx, item);
            }
            // A failed item is skipped and makes the result false, while the others are still
            // written.
            if (pasted == null) {
                ok = false;
                continue;
            }
            pasted.setOwner(this);
            list.add(pasted);
        }
        items = list;
        // writeItems comes first in the condition, so the list is saved even when some item
        // failed.
        return writeItems(list) && ok;
    }

    /**
     * Every item must be one this folder accepts: a folder can't go into itself or its subfolders.
     */
    @Override
    public final boolean canPaste(Context ctx, ArrayList ds) {
        for (Object o : ds) {
            // The first item this folder can't take rejects the whole paste.
            if (!canAccept((Item) o)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first unused name from 0 to ff in hexadecimal in this directory, or null when all are
     * taken.
     */
    public final File getFreeChild() {
        // Names run 0, 1, …, 9, a, …, ff; if 0 and 1 exist the result is 2, and with all 256 taken
        // there is no room.
        for (int n = 0; n < 256; n++) {
            File candidate = new File(file, Integer.toHexString(n));
            if (!candidate.exists()) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Takes the item out of source for this folder: a subfolder's directory is renamed into this
     * one under a free name. Null when that fails.
     */
    public final Item moveHere(Context ctx, Item item, FileOperationHandler source) {
        if (item instanceof FileItem) {
            File dir = getFreeChild();
            // The rename must succeed before the source list changes; if it fails, nothing has
            // been touched.
            if (dir == null || !((FileItem) item).file.renameTo(dir)) {
                return null;
            }
            // the source's list no longer names the directory, which is gone from it anyway
            source.remove(ctx, item);
            // A new instance for the new path is returned; the label and icon came along inside
            // the renamed directory.
            return new FileItem(dir);
        }
        // Any other item is returned as the same object, and only when source.remove returns true.
        return source.remove(ctx, item) ? item : null;
    }

    /**
     * A copy of the item for this folder: a subfolder becomes a copy of its directory tree under a
     * free name; any other item is a copy of its JSON, a shortcut with a new id. Null when that
     * fails.
     */
    public final Item copyHere(Context ctx, Item item) {
        if (item instanceof FileItem) {
            File dir = getFreeChild();
            if (dir == null) {
                return null;
            }
            FileItem copy = new FileItem(dir);
            return copy.copyFrom(ctx, (FileItem) item) ? copy : null;
        }
        JSONObject j = new JSONObject();
        // The item's JSON serves as the template; the copy of the matching type reads it back
        // through fromJson.
        item.toJson(j);
        Item copy;
        switch (item.getType()) {
            case 0:
                copy = new AppItem();
                break;
            case 1:
                copy = new AppCategory();
                break;
            case 2: {
                copy = new AppShortcutItem();
                // A fresh hex id from the shared counter, so the copy no longer shares the
                // original's id or image.
                String id = Long.toHexString(IdCounter.next++);
                String oldId = j.optString("id", null);
                // a shortcut's own bitmap is kept under its id
                if (oldId != null) {
                    File images = FileUtils.getOrCreateDir(ctx, "images");
                    File image = new File(images, oldId);
                    if (image.exists()) {
                        copyFile(image, new File(images, id));
                    }
                }
                try {
                    j.put("id", id);
                } catch (JSONException e) {
                    return null;
                }
                break;
            }
            default:
                // Any other type can't be copied, and that fails this item of the paste.
                return null;
        }
        copy.fromJson(ctx, j);
        // Only shortcuts get their label and icon copied here; a folder's are copied by copyFrom.
        if (copy instanceof AppShortcutItem) {
            copyCustom(ctx, item, copy);
        }
        return copy;
    }

    /**
     * Makes this new directory a copy of src's tree, with its items, labels and icons.
     */
    public final boolean copyFrom(Context ctx, FileItem src) {
        // mkdirs returns false when the directory already exists, so a copy never lands on an
        // existing folder.
        if (!file.mkdirs()) {
            return false;
        }
        ArrayList list = new ArrayList();
        boolean ok = true;
        for (Object o : src.readItems(ctx)) {
            Item item = (Item) o;
            Item copy;
            if (item instanceof FileItem) {
                // Subfolders keep their names inside the new, empty directory, so no free name is
                // needed.
                FileItem sub = new FileItem(new File(file, ((FileItem) item).file.getName()));
                copy = sub.copyFrom(ctx, (FileItem) item) ? sub : null;
            } else {
                copy = copyHere(ctx, item);
            }
            if (copy == null) {
                ok = false;
                continue;
            }
            copy.setOwner(this);
            list.add(copy);
        }
        // The label and icon go into this folder's "items" file before the list does; writeItems
        // keeps those keys.
        copyCustom(ctx, src, this);
        return writeItems(list) && ok;
    }

    /**
     * Gives the copy the custom label and icon of the item; a picked image is copied, so that
     * removing one of them leaves the other's.
     */
    public static void copyCustom(Context ctx, Item from, Item to) {
        String label = from.getCustomLabel(ctx);
        if (label != null) {
            to.setCustomLabel(ctx, label);
        }
        String icon = from.getCustomIcon(ctx);
        if (icon != null) {
            File image = DrawableLoader.getImageFile(ctx, icon);
            if (image != null) {
                String name = Long.toHexString(IdCounter.next++);
                // If the image copy fails, the icon is left out and the copy keeps only the label.
                if (!copyFile(image, new File(image.getParentFile(), name))) {
                    return;
                }
                // The copy gets its own "i:" spec, for example "i:2a" when the counter stood at
                // 42.
                icon = "i:" + name;
            }
            to.setCustomIcon(ctx, icon);
        }
    }

    public static boolean copyFile(File from, File to) {
        // try-with-resources closes both streams; an existing target file is overwritten.
        try (FileInputStream in = new FileInputStream(from); FileOutputStream out = new FileOutputStream(to)) {
            DensityUtils.copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean canMove(Context context, Item item) {
        return true;
    }

    @Override
    public final boolean canRename(Context ctx) {
        return true;
    }

    @Override
    public final boolean canWrite() {
        return true;
    }

    @Override
    public final boolean isWritable(Context context) {
        // Writable only while the directory exists.
        return file.isDirectory();
    }

    @Override
    public final boolean isCut() {
        return true;
    }

    /**
     * A folder can't go into itself or into one of its own subfolders.
     */
    @Override
    public final boolean canAccept(Item item) {
        if (item instanceof FileItem) {
            String path = ((FileItem) item).file.getPath();
            // The separator stops a prefix match on siblings: root/1 may go into root/1a, but
            // root/0 can't go into root/0/1a.
            return !file.getPath().equals(path) && !file.getPath().startsWith(path + File.separator);
        }
        return true;
    }

    @Override
    public final boolean isDropBlocked(Context context) {
        return false;
    }

    @Override
    public final File getFile() {
        return file;
    }

    @Override
    public final boolean equals(Object o) {
        // Path equality lets pasteAll, list.remove and the parent instances from getOwner match
        // different objects for one directory.
        return o instanceof FileItem && file.equals(((FileItem) o).file);
    }

    @Override
    public final int hashCode() {
        return file.hashCode();
    }
}
