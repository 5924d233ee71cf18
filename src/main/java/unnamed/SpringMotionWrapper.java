/*
 * Captures the arguments of one SwipeHost.render call so it can be replayed: invoking the object
 * with a Composer calls render again with the stored interaction source, modifier, enabled flag,
 * drag state, interactions, decay spec, fling velocity and velocity threshold.
 */
package unnamed;

public final class SpringMotionWrapper implements ComposableContent {
    public final SwipeHost $host;
    public final DecaySpec $decayAnimationSpec;
    public final DragState $draggableState;
    public final boolean $enabled;
    public final float $flingVelocity;
    public final float $velocityThreshold;
    public final InteractionTracker $interactionSource;
    public final ComposableContent $interactions;
    public final LayoutModifier $modifier;
    /**
     * Both masks come from the original call; the changed mask is stored raw and transformed again
     * on every invoke, so repeated invocations derive the flags from the same stored value.
     */
    public final int $$changed;
    public final int $$default;

    public SpringMotionWrapper(final SwipeHost $host, final InteractionTracker $interactionSource, final LayoutModifier $modifier, final boolean $enabled, final DragState $draggableState, final ComposableContent $interactions, final DecaySpec $decayAnimationSpec, final float $flingVelocity, final float $velocityThreshold, final int $$changed, final int $$default) {
        this.$host = $host;
        this.$interactionSource = $interactionSource;
        this.$modifier = $modifier;
        this.$enabled = $enabled;
        this.$draggableState = $draggableState;
        this.$interactions = $interactions;
        this.$decayAnimationSpec = $decayAnimationSpec;
        this.$flingVelocity = $flingVelocity;
        this.$velocityThreshold = $velocityThreshold;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The lowest bit of the changed mask is set before the flags are updated; the default mask
        // is passed through as it is.
        final int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 0x1);
        final int defaultFlags = this.$$default;
        this.$host.render(this.$interactionSource, this.$modifier, this.$enabled, this.$draggableState, this.$interactions, this.$decayAnimationSpec, this.$flingVelocity, this.$velocityThreshold, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
