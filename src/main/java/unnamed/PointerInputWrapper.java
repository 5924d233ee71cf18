/*
 * Wraps a LayoutNode so that measurement, intrinsic sizes, placement, alignment lines and pointer
 * hit testing are all resolved through that node. The four intrinsic methods ask the node's
 * measure policy about its children. measure runs the node's measure block on its children, and
 * hit testing walks the children from the end of the z-sorted list. A PointerInputDelegate exists
 * only when the node has a pointer input modifier or ensureDelegate has been called, and
 * getAlignmentLine defers to it when it is present.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PointerInputWrapper extends LayoutNodeWrapper {
  public static final StrokePaint strokePaint;
  public final TailNode lookaheadState;
  public PointerInputDelegate delegate;

  static {
    // A shared stroke paint, set up once: black, with stroke width 1.
    StrokePaint stroke = Paints.create();
    stroke.setColor(Colors.Black);
    stroke.paint.setStrokeWidth(1.0f);
    stroke.setStyle(1);
    strokePaint = stroke;
  }

  public PointerInputWrapper(LayoutNode layoutNode) {
    super(layoutNode);
    // The tail node starts at depth 0 and points back to this wrapper; getLookaheadState returns
    // it.
    TailNode lookaheadState = new TailNode();
    lookaheadState.depth = 0;
    this.lookaheadState = lookaheadState;
    this.lookaheadState.wrapper = this;
    // The delegate is created up front only for nodes with a pointer input modifier;
    // ensureDelegate creates it later for the others.
    this.delegate = layoutNode.pointerInputModifier != null ? new PointerInputDelegate(this) : null;
  }

  @Override
  public final void ensureDelegate() {
    if (delegate == null) {
      delegate = new PointerInputDelegate(this);
    }
  }

  @Override
  public final LookaheadDelegate getDelegate() {
    return delegate;
  }

  @Override
  public final int maxIntrinsicWidth(int height) {
    // The measure policy computes the size from the coordinator scope and children of the node
    // held in the scope; the other three intrinsic methods follow the same steps.
    NodeScope nodeScope = layoutNode.getNodeScope();
    MeasurePolicy measurePolicy = nodeScope.getMeasurePolicy();
    LayoutNode node = (LayoutNode) nodeScope.layoutNode;
    return measurePolicy.maxIntrinsicWidth(node.coordinator.scope, node.getChildren(), height);
  }

  @Override
  public final ModifierNode getLookaheadState() {
    return lookaheadState;
  }

  @Override
  public final int minIntrinsicHeight(int width) {
    NodeScope nodeScope = layoutNode.getNodeScope();
    MeasurePolicy measurePolicy = nodeScope.getMeasurePolicy();
    LayoutNode node = (LayoutNode) nodeScope.layoutNode;
    return measurePolicy.minIntrinsicHeight(node.coordinator.scope, node.getChildren(), width);
  }

  @Override
  public final int maxIntrinsicHeight(int width) {
    NodeScope nodeScope = layoutNode.getNodeScope();
    MeasurePolicy measurePolicy = nodeScope.getMeasurePolicy();
    LayoutNode node = (LayoutNode) nodeScope.layoutNode;
    return measurePolicy.maxIntrinsicHeight(node.coordinator.scope, node.getChildren(), width);
  }

  @Override
  public final void hitTestPointerInput(HitTestTarget pointerInputNode, long pointerPosition, HitTestResult hitTestResult, int hitTestSource, boolean zPositive) {
    boolean hit = false;
    LayoutNode layoutNode = this.layoutNode;
    // The node is hit when the pointer is inside it. For hitTestSource 1, it is also hit when the
    // pointer is outside at a finite distance, and that near miss clears zPositive for the child
    // tests.
    if (pointerInputNode.shouldHitTest(layoutNode)) {
      if (!isPointerInside(pointerPosition)) {
        if ((hitTestSource == 1) && Float.isFinite(distanceTo(pointerPosition, getSize()))) {
          zPositive = false;
          hit = true;
        }
      } else {
        hit = true;
      }
    }
    if (hit) {
      int depth = hitTestResult.depth;
      MutableVector children = layoutNode.getZSortedChildren();
      Object[] content = children.content;

      // Children are tested from the last z-sorted entry toward the first, and detached children
      // are skipped.
      int index = children.size - 1;
      while (true) {
        if (index < 0) break;
        LayoutNode child = (LayoutNode) content[index];
        if (child.isAttached()) {
          pointerInputNode.hitTestChild(child, pointerPosition, hitTestResult, hitTestSource, zPositive);
          long key = hitTestResult.getLastHitKey();
          // The loop stops at the first child whose last hit key has a negative distance, lies
          // within bounds and is not consumed. If shouldStopHitTest returns true for that child,
          // the search continues instead.
          if (DrawableLoader.getDistance(key) < 0.0f
              && DrawableLoader.isWithinBounds(key)
              && !DrawableLoader.isConsumed(key)
              && !pointerInputNode.shouldStopHitTest(hitTestResult, child)) {
            break;
          }
        }
        index--;
      }
      // The result's depth is put back to its value on entry, undoing any changes made by the
      // child tests.
      hitTestResult.depth = depth;
    }
  }

  @Override
  public final Placeable measure(long constraints) {
    prepareMeasure(constraints);
    LayoutNode layoutNode = this.layoutNode;
    MutableVector children = layoutNode.getChildVector();
    Object[] content = children.content;
    int size = children.size;
    // Every child's usage state is reset to NotUsed before the measure block runs.
    for (int i = 0; i < size; i++) {
      ((LayoutNode) content[i]).layoutDelegate.measurePass.usageState =
          UsageState.NotUsed;
    }
    // The block's result becomes this wrapper's measured placeable, and the wrapper itself is
    // returned as the Placeable.
    setMeasuredPlaceable(
        layoutNode.measureBlocks.measure(this, layoutNode.getChildren(), constraints));
    onMeasured();
    return this;
  }

  @Override
  public final int minIntrinsicWidth(int height) {
    NodeScope nodeScope = layoutNode.getNodeScope();
    MeasurePolicy measurePolicy = nodeScope.getMeasurePolicy();
    LayoutNode node = (LayoutNode) nodeScope.layoutNode;
    return measurePolicy.minIntrinsicWidth(node.coordinator.scope, node.getChildren(), height);
  }

  @Override
  public final void placeWithLayer(long position, float zIndex, Function1 layerBlock) {
    placeInternal(position, zIndex, layerBlock);
    // A shallow placement skips telling the measure pass that the node was placed.
    if (shallowPlacing) {
      return;
    }

    layoutNode.layoutDelegate.measurePass.onPlaced();
  }

  @Override
  public final int getAlignmentLine(final AlignmentLine line) {
    PointerInputDelegate delegate = this.delegate;
    if (delegate != null) {
      return delegate.getAlignmentLine(line);
    }
    MeasurePassDelegate measurePass = this.layoutNode.layoutDelegate.measurePass;
    AlignmentLines alignmentLines = measurePass.alignmentLines;
    // If the measure pass is not dirty, it records who asked. A query during Measuring marks the
    // lines as measured by the parent and, when a lookahead is pending, requests lookahead
    // remeasure and replace. Any other state marks the lines as laid out by the parent.
    if (!measurePass.isDirty) {
      if (measurePass.layoutDelegate.layoutState == LayoutState.Measuring) {
        alignmentLines.measuredByParent = true;
        if (alignmentLines.hasPendingLookahead) {
          measurePass.lookaheadRemeasure = true;
          measurePass.lookaheadReplace = true;
        }
      } else {
        alignmentLines.laidOutByParent = true;
      }
    }
    // lay out the children while flagged as placing for alignment, then restore the flag
    LayoutCoordinator innerCoordinator = measurePass.getInnerCoordinator();
    boolean wasPlacingForAlignment = innerCoordinator.placingForAlignment;
    innerCoordinator.placingForAlignment = true;
    measurePass.layoutChildren();
    innerCoordinator.placingForAlignment = wasPlacingForAlignment;
    // The lookup reads usedForAlignment only after layoutChildren has run.
    Integer resolved = (Integer) alignmentLines.usedForAlignment.get(line);
    // A line that was not resolved gives Integer.MIN_VALUE.
    return resolved == null ? Integer.MIN_VALUE : resolved;
  }
}
