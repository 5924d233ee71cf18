/*
 * Computes where a spaced group sits within the leftover room. The code returns 0 for any room and
 * layout direction, which pins the group to the start.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

/**
 * The alignment of a spaced arrangement (mode 3: start/top, the group at offset 0 of the room
 * left over).
 */
public final class ArrangementAlignment implements Function2<Integer, LayoutDirection, Integer> {
    public final byte mode;

    public ArrangementAlignment(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Integer invoke(Integer room, LayoutDirection direction) {
        return 0;
    }
}
