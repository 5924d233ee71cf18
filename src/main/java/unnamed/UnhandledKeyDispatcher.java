/*
 * Walks a view tree looking for a view with unhandled-key listeners. Only views present in viewMap
 * are visited, and a null viewMap ends the search at once. Within a group, children are searched
 * last to first, and the first non-null child result is returned. A visited view whose listener
 * tag holds a non-empty list leads to ErrorUtils.unreachable(); every other path ends in null.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ss.folderinfolder.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public SparseArray keyListeners;
    public WeakReference activityRef;
    public WeakHashMap viewMap;
    public static final ArrayList pendingList  = new ArrayList();

    public final View findUnhandledKeyTarget(View v) {
        WeakHashMap viewMap = this.viewMap;
        if (viewMap != null && viewMap.containsKey(v)) {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                // Starting from the highest index means the child added last is tried first.
                for (int i = vg.getChildCount() - 1; i >= 0; --i) {
                    View child = this.findUnhandledKeyTarget(vg.getChildAt(i));
                    if (child != null) {
                        return child;
                    }
                }
            }
            ArrayList listeners = (ArrayList) v.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                int i = listeners.size() - 1;
                if (i >= 0) {
                    listeners.get(i).getClass();
                    ErrorUtils.unreachable();
                }
            }
        }
        return null;
    }
}
