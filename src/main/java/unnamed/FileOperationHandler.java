package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * A folder shown in the panel: a directory (FileItem) or a smart category (AppCategory). The can*
 * and is* queries let callers check an action before performing it.
 */
public interface FileOperationHandler {
    String getPath();

    FileOperationHandler getParent();

    Drawable getIcon(Context context);

    int getIconStyle();

    boolean pasteAll(Context ctx, LinkedList result);

    boolean canPaste(Context ctx, ArrayList ds);

    void addListener(MainActivity activity);

    void removeListener(MainActivity activity);

    /**
     * Loads the items on the queue's thread, then posts callback to the main thread.
     */
    void loadItems(Context context, Runnable callback, TaskQueue queue, boolean force);

    boolean canMove(Context context, Item item);

    boolean canRename(Context ctx);

    boolean canWrite();

    boolean isWritable(Context context);

    boolean isCut();

    boolean canAccept(Item item);

    boolean isDropBlocked(Context context);

    File getFile();

    ArrayList getItems();

    boolean addItem(Context context, Item item);

    boolean remove(Context context, Item item);

    void setItems(Context context, ArrayList items);

    /**
     * Returns true when opening the item started another activity.
     */
    boolean openItem(MainActivity activity, Item item, View v);
}
