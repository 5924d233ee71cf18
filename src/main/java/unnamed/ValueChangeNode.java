/*
 * Holds an offset and calls listener with the new value wrapped in an IntPair only when setOffset
 * gets a different value, then stores it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ValueChangeNode extends LookaheadNode implements OffsetReceiver {
    public long offset;
    public Function1 listener;

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final void setOffset(long offset) {
        if (!IntPair.areEqual(this.offset, offset)) {
            // listener must be set before any changed offset arrives.
            listener.invoke(new IntPair(offset));
            this.offset = offset;
        }
    }
}
