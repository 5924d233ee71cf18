/*
 * Holds the Compose ScrollState that ScrollFunctions.verticalScroll reads back; only code in this
 * package can create one.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;

/**
 * A remembered scroll state (ScrollFunctions.rememberScroll).
 */
public final class ScrollPosition {
    public final ScrollState state;

    ScrollPosition(ScrollState state) {
        this.state = state;
    }
}
