/*
 * Shared Compose alignment constants, created once at class load. The column alignment and one
 * vertical-centre alignment are wrapped in HorizontalAlign and VerticalAlign; the others are plain
 * Alignment values.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The alignments of the layouts: columns start, rows centre vertically, boxes centre or keep
 * their children at the top start.
 */
public abstract class Aligns {
    public static final HorizontalAlign COLUMN_ALIGN = new HorizontalAlign(Alignment.Companion.getStart());
    public static final Alignment.Vertical ROW_ALIGN = Alignment.Companion.getCenterVertically();
    public static final VerticalAlign CENTER_VERTICALLY = new VerticalAlign(Alignment.Companion.getCenterVertically());
    public static final Alignment BOX_ALIGN = Alignment.Companion.getCenter();
    public static final Alignment TOP_START = Alignment.Companion.getTopStart();
}
