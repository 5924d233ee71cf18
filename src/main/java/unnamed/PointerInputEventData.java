/*
 * Immutable record of one pointer's state in an input event: id, uptime, packed screen and local
 * positions, press state, pressure, pointer type, hover flag, historical samples, scroll delta,
 * scale factor, pan offset and original position. equals compares all thirteen fields, using
 * helper equality for ids and packed offsets and Float.compare for floats. hashCode folds the same
 * thirteen fields with multiplier 31, so records that are equal also hash alike. toString renders
 * ids, offsets and type through describe helpers rather than raw longs.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    /**
     * Positions, deltas and offsets are packed into longs and must be compared and printed through
     * Offset helpers.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final byte type;
    public final boolean activeHover;
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        // The type is narrowed to a byte, so values outside -128..127 wrap; for example 200
        // becomes -56.
        this.type = (byte) type;
        this.activeHover = activeHover;
        // The list is kept by reference, so later changes to it also change equals and hashCode
        // results for this record.
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PointerInputEventData) {
                PointerInputEventData that = (PointerInputEventData) other;
                // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==; any
                // field added here must also go into hashCode.
                return PointerIds.isEqualTo(this.id, that.id) && this.uptime == that.uptime && Offset.isEqualTo(this.positionOnScreen, that.positionOnScreen) && Offset.isEqualTo(this.position, that.position) && this.down == that.down && Float.compare(this.pressure, that.pressure) == 0 && this.type == that.type && this.activeHover == that.activeHover && this.historical.equals(that.historical) && Offset.isEqualTo(this.scrollDelta, that.scrollDelta) && Float.compare(this.scaleGestureFactor, that.scaleGestureFactor) == 0 && Offset.isEqualTo(this.panGestureOffset, that.panGestureOffset) && Offset.isEqualTo(this.originalEventPosition, that.originalEventPosition);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built inside out: the id hash times 31 is combined in field order with each later field,
        // and the original position's hash is added last.
        return Long.hashCode(this.originalEventPosition) + HashUtils.mixLong(HashUtils.mixFloat(this.scaleGestureFactor, HashUtils.mixLong((this.historical.hashCode() + HashUtils.mixBoolean(StringFormatter.mixInt(this.type, HashUtils.mixFloat(this.pressure, HashUtils.mixBoolean(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.down), 31), 31), 31, this.activeHover)) * 31, 31, this.scrollDelta), 31), 31, this.panGestureOffset);
    }

    @Override
    public final String toString() {
        // Packed values are turned into readable text before building the string; raw longs would
        // print as opaque numbers.
        String pointerIdText = PointerIds.describe(this.id);
        String positionOnScreenText = Offset.describe(this.positionOnScreen);
        String positionText = Offset.describe(this.position);
        String typeText = PointerTypes.describe(this.type);
        String scrollDeltaText = Offset.describe(this.scrollDelta);
        String panGestureOffsetText = Offset.describe(this.panGestureOffset);
        String originalEventPositionText = Offset.describe(this.originalEventPosition);
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append(pointerIdText);
        sb.append(", uptime=");
        sb.append(this.uptime);
        sb.append(", positionOnScreen=");
        sb.append(positionOnScreenText);
        sb.append(", position=");
        sb.append(positionText);
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", type=");
        sb.append(typeText);
        sb.append(", activeHover=");
        sb.append(this.activeHover);
        sb.append(", historical=");
        // The historical list prints through its own toString.
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append(scrollDeltaText);
        sb.append(", scaleGestureFactor=");
        sb.append(this.scaleGestureFactor);
        sb.append(", panGestureOffset=");
        sb.append(panGestureOffsetText);
        sb.append(", originalEventPosition=");
        sb.append(originalEventPositionText);
        sb.append(")");
        return sb.toString();
    }
}
