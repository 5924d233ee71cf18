/*
 * Segment of a linked concurrent structure holding a fixed array of SEGMENT_SIZE atomic slots,
 * with id and previous segment kept by the superclass.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment
{
    public final AtomicReferenceArray<Object> slots;
    
    public SemaphoreSegment(final long id, final SemaphoreSegment prev, final int count) {
        super(id, prev, count);
        this.slots = new AtomicReferenceArray<Object>(SemaphoreSupport.SEGMENT_SIZE);
    }
    
    @Override
    public final void clearSlot(final int index, final TaskContext context) {
        // Clearing stores CANCELLED rather than null, then calls onSlotCleaned; the context
        // argument is not used.
        this.slots.set(index, SemaphoreSupport.CANCELLED);
        this.onSlotCleaned();
    }
    
    @Override
    public final int getSize() {
        return SemaphoreSupport.SEGMENT_SIZE;
    }
    
    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + super.id + ", hashCode=" + this.hashCode() + "]";
    }
}
