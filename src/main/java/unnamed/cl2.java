package unnamed;

import androidx.compose.runtime.State;

/**
 * Whether the large top bar is expanded (derived from its scroll behaviour).
 */
public final class cl2 {
    public final State expanded;

    public cl2(State expanded) {
        this.expanded = expanded;
    }
}
