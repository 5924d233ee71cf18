package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Alignments: m TopStart, q Center, w CenterVertically, x Start.
 */
public abstract class sq0 {
    public static final Alignment m = Alignment.Companion.getTopStart();
    public static final Alignment q = Alignment.Companion.getCenter();
    public static final hm w = new hm(Alignment.Companion.getCenterVertically());
    public static final gm x = new gm(Alignment.Companion.getStart());
}
