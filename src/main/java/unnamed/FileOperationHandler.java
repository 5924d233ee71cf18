package unnamed;

import android.content.Context;
import android.view.View;

import com.ss.folderinfolder.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * File operations for one source. The can*, has* and is* queries let callers check an action
 * before performing it.
 */
public interface FileOperationHandler {
    FileOperationHandler forContext(Context context);

    void prepare(Context context, ArrayList dest);

    boolean pasteAll(Context ctx, LinkedList result);

    boolean canPaste(Context ctx, ArrayList ds);

    boolean isAvailable();

    void attach(MainActivity activity);

    void detach(MainActivity activity);

    boolean isReady();

    void reset(Context context);

    void execute(Workspace job, Runnable callback, TaskQueue queue, boolean needResult);

    boolean canMove(Context context, Item item);

    boolean hasPermission(Context context);

    boolean canOpen(Context ctx, Item item);

    boolean canCreate(Context ctx);

    boolean canRename(Context ctx);

    boolean canDelete(Item i);

    String getName();

    File getRoot();

    String describe(Context ctx);

    ArrayList getItems();

    boolean dropOn(MainActivity activity, Item item, View v);

    boolean canUndo() ;

    int getMode() ;

    ArrayList listItems(Context ctx);
}
