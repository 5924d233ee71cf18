/*
 * Holds one past motion sample: its time, position, scale factor and pan offset. toString formats
 * position and panOffset through OffsetUtils and leaves out eventTime.
 */
package unnamed;

public final class MotionHistoricalChange {

    public final long uptimeMillis;

    public final long eventTime;

    public final long position;

    public final float scaleFactor;

    public final long panOffset;

    /**
     * The argument order differs from the field order: eventTime comes last, and present is stored
     * as uptimeMillis.
     */
    public MotionHistoricalChange(long present, long pastPosition, float scaleFactor, long panOffset, long eventTime) {

        this.uptimeMillis = present;
        this.position = pastPosition;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.eventTime = eventTime;
    }

    @Override
    public final String toString() {

        String positionText = OffsetUtils.format(position);

        String panOffsetText = OffsetUtils.format(panOffset);

        return "HistoricalChange(uptimeMillis=" + uptimeMillis + ", position=" + positionText + ", scaleFactor=" + scaleFactor + ", panOffset=" + panOffsetText + ")";
    }
}
