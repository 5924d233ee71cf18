package unnamed;

import androidx.compose.ui.layout.ContentScale;

/**
 * ContentScale.Fit.
 */
public abstract class u10 {
    public static final ContentScale c = ContentScale.Companion.getFit();
}
