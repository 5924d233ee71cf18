/*
 * Wraps an AnchorPositioner and remembers its last answer, returning it again while the window
 * size, layout direction and content size equal those of the previous call. Any difference calls
 * the delegate and replaces all four cached fields.
 */
package unnamed;

public final class CachedOffsetCalculator implements PositionProvider {
    public final AnchorPositioner delegate;
    /**
     * All four last* fields are null until the first call; a non-null lastResult means a cached
     * answer exists.
     */
    public PixelSize lastWindowSize;
    public LayoutDir lastDirection;
    public PixelSize lastContentSize;
    public PixelOffset lastResult;
    
    public CachedOffsetCalculator(final AnchorPositioner delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final long getOffset(final PixelBounds bounds, final long windowSize, final LayoutDir direction, final long contentSize) {
        final PixelOffset lastResult = this.lastResult;
        if (lastResult != null) {
            final PixelSize lastWindowSize = this.lastWindowSize;
            boolean sameContent = false;
            // Sizes are compared through PixelSize.same on packed values and direction by
            // identity. bounds is not part of the key, so a call that differs only in bounds gets
            // the cached offset.
            final boolean sameWindow = (lastWindowSize != null) && PixelSize.same(lastWindowSize.packed, windowSize);
            if (sameWindow && this.lastDirection == direction) {
                final PixelSize lastContentSize = this.lastContentSize;
                if (lastContentSize != null) {
                    sameContent = PixelSize.same(lastContentSize.packed, contentSize);
                }
                if (sameContent) {
                    return lastResult.packed;
                }
            }
        }
        final long offset = this.delegate.getOffset(bounds, windowSize, direction, contentSize);
        // Each miss stores boxed copies of the inputs and the result for the next comparison.
        this.lastWindowSize = new PixelSize(windowSize);
        this.lastDirection = direction;
        this.lastContentSize = new PixelSize(contentSize);
        this.lastResult = new PixelOffset(offset);
        return offset;
    }
}
