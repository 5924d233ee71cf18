/*
 * Keeps a Material top bar scroll behaviour together with the nested scroll connection it exposes.
 */
package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * The top bar's scroll behaviour, which ComposeActivity hands the screen's content; the screen's
 * list attaches its nested scroll connection so that scrolling collapses the bar.
 */
public final class TopBarScrollBehavior {
    public final TopAppBarScrollBehavior behavior;
    public final NestedScrollConnection nestedScrollConnection;

    public TopBarScrollBehavior(TopAppBarScrollBehavior behavior) {
        this.behavior = behavior;
        // The connection is read once here, so every user of this object attaches the same one.
        this.nestedScrollConnection = behavior.getNestedScrollConnection();
    }
}
