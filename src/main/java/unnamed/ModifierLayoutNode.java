/*
 * Links a DragState to this node while attached and serves measure results from the lookahead
 * provider. onAttach sets the state's attachState to Attached and its owner to this node; onDetach
 * sets them to Detached and null. getMeasuredResult asks lookahead only while attached and caches
 * any non-null answer, so getPackedSize reports the last good size when detached or when lookahead
 * returns null. The renderer is built lazily from a NodeFactory on the first getRenderer call.
 */
package unnamed;

public final class ModifierLayoutNode extends AttachableNode implements SizeProvider, RendererOwner {
    public ModifierEntry modifierNode;
    public DragState layoutNode;
    public MeasureHandler measureScope;
    public IntrinsicsHandler intrinsicsScope;
    public ResultProvider lookahead;
    public final LazyValue renderer;
    public MeasureOutcome cachedResult;

    public ModifierLayoutNode(DragState layoutNode, MeasureHandler measureScope, IntrinsicsHandler intrinsicsScope, ResultProvider lookahead) {
        this.layoutNode = layoutNode;
        this.measureScope = measureScope;
        this.intrinsicsScope = intrinsicsScope;
        this.lookahead = lookahead;
        this.renderer = LazyValues.of(new NodeFactory(this, (byte) 15));
        // Starting from MeasureOutcome.EMPTY keeps the fallback non-null before the first
        // successful measure.
        this.cachedResult = MeasureOutcome.EMPTY;
    }

    @Override
    public final void onAttach() {
        layoutNode.attachState = AttachState.Attached;
        this.layoutNode.owner = this;
    }

    @Override
    public final void onDetach() {
        layoutNode.attachState = AttachState.Detached;
        this.layoutNode.owner = null;
    }

    @Override
    public final long getPackedSize(MeasureInput input) {
        final MeasureOutcome measuredResult = getMeasuredResult(input);
        return measuredResult.packedSize();
    }

    @Override
    public final MeasureOutcome getMeasuredResult(MeasureInput input) {
        if (!attached) {
            return this.cachedResult;
        }
        final MeasureOutcome result = (MeasureOutcome) this.lookahead.compute(input);
        if (result == null) {
            return this.cachedResult;
        }
        this.cachedResult = result;
        return result;
    }

    @Override
    public final Renderer getRenderer() {
        return (Renderer) this.renderer.getValue();
    }
}
