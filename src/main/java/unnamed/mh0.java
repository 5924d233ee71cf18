package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * The top bar's scroll behaviour; e is its nested scroll connection, which the screen's list
 * attaches so that scrolling collapses the bar.
 */
public class mh0 {
    public final TopAppBarScrollBehavior behavior;
    public final NestedScrollConnection e;

    public mh0(TopAppBarScrollBehavior behavior) {
        this.behavior = behavior;
        this.e = behavior.getNestedScrollConnection();
    }
}
