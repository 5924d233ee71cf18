/*
 * Holds the Compose State that TopBarTitle reads as a Boolean on each composition.
 */
package unnamed;

import androidx.compose.runtime.State;

/**
 * Whether the large top bar is expanded (derived from its scroll behaviour).
 */
public final class TopBarState {
    public final State expanded;

    public TopBarState(State expanded) {
        this.expanded = expanded;
    }
}
