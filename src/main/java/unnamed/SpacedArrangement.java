/*
 * Builds both a row arrangement and a column arrangement from the same space and alignment at
 * construction, so one instance serves either direction.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Arrangement.spacedBy(space dp): children a fixed space apart, the group placed by alignment
 * (given the room left over and the layout direction, it returns the group's offset).
 */
public final class SpacedArrangement {
    public final Arrangement.Horizontal horizontal;
    public final Arrangement.Vertical vertical;

    public SpacedArrangement(float space, ArrangementAlignment alignment) {
        horizontal = ColorPickerUi.spacedRow(space, alignment);
        vertical = ColorPickerUi.spacedColumn(space, alignment);
    }
}
