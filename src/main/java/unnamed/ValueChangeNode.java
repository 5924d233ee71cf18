package unnamed;

public final class ValueChangeNode extends LookaheadNode implements OffsetReceiver {
    public long offset;
    public LayerBlock listener;

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final void setOffset(long offset) {
        // The listener runs only on a change, and before the new offset is stored.
        if (!IntPair.areEqual(this.offset, offset)) {
            listener.invoke(new IntPair(offset));
            this.offset = offset;
        }
    }
}
