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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

/**
 * A folder: a directory under files/root. Its subfolders are subdirectories; the order of all its
 * items, and the apps and shortcuts themselves, are kept in the JSON file "items" inside it.
 */
public final class FileItem extends Item implements FileOperationHandler {
    public final File file;
    public ArrayList items = new ArrayList();
    public final LinkedList listeners = new LinkedList();

    public FileItem(File file) {
        this.file = file;
    }

    /**
     * The root folder is files/root; folders below it have hex names.
     */
    public final boolean isRoot() {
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
        return context.getString(isRoot() ? R.string.app_name : R.string.new_folder);
    }

    @Override
    public final String getTitle(MainActivity main) {
        return getTitle((Context) main);
    }

    @Override
    public final Drawable loadIcon(Context context, boolean forLauncher) {
        String custom = getCustomIcon(context);
        if (custom != null) {
            int size = IconUtils.getAdaptiveIconSize(context);
            Drawable d = DrawableLoader.load(context, custom, size, size);
            if (d != null) {
                return d;
            }
        }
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
        Context appContext = context.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        queue.enqueueLast(() -> {
            ArrayList loaded = readItems(appContext);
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
        JSONObject json = DensityUtils.readJson(new File(file, "items"));
        JSONArray array = json == null ? null : json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject j = array.optJSONObject(i);
            if (j == null) {
                continue;
            }
            Item item;
            switch (j.optInt("t", Integer.MIN_VALUE)) {
                case -1: {
                    File dir = new File(file, j.optString("f"));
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
        File[] files = file.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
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
        try {
            return DensityUtils.writeJson(new JSONObject().put("items", array), new File(file, "items"));
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public final void toJson(JSONObject j) {
        super.toJson(j);
        try {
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
        if (item.position >= 0 && item.position <= list.size()) {
            list.add(item.position, item);
        } else {
            list.add(item);
        }
        item.setOwner(this);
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
        if (item instanceof FileItem && ((FileItem) item).file.exists()) {
            deleteTree(((FileItem) item).file);
        }
        items = list;
        return writeItems(list);
    }

    public static void deleteTree(File f) {
        File[] children = f.listFiles();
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
        items = new ArrayList(list);
        writeItems(items);
    }

    @Override
    public final boolean openItem(MainActivity activity, Item item, View v) {
        if (item instanceof FileOperationHandler) {
            activity.setFolder((FileOperationHandler) item);
            return false;
        }
        return item.launch(activity, v);
    }

    @Override
    public final boolean pasteAll(Context ctx, LinkedList result) {
        return false;
    }

    @Override
    public final boolean canPaste(Context ctx, ArrayList ds) {
        return true;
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
        return o instanceof FileItem && file.equals(((FileItem) o).file);
    }

    @Override
    public final int hashCode() {
        return file.hashCode();
    }
}
