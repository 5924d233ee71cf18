package unnamed;

import androidx.compose.ui.Alignment;

/**
 * The alignments of ColorPickerContent's layouts: columns start, the row centres vertically, the
 * preview box centres.
 */
public abstract class Aligns {
    public static final HorizontalAlign COLUMN_ALIGN = new HorizontalAlign(Alignment.Companion.getStart());
    public static final Alignment.Vertical ROW_ALIGN = Alignment.Companion.getCenterVertically();
    public static final Alignment BOX_ALIGN = Alignment.Companion.getCenter();
}
