package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;

/**
 * What ComposeActivity hands the screen's content: the top bar's scroll behaviour (mh0).
 */
public final class ScreenContent extends mh0 {
    public ScreenContent(TopAppBarScrollBehavior behavior) {
        super(behavior);
    }
}
