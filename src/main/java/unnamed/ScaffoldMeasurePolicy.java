/*
 * Measures a scaffold-style screen by subcomposing the top bar, snackbar, floating button, bottom
 * bar and main content slots in that order. It works out where the button sits across the width
 * and how far it sits from the bottom, and it computes a bottom offset for the snackbar area. It
 * then stores padding built from the bars and the insets in the shared SizeState and returns a
 * layout of full constraint size, with placement handed to a ScaffoldPlacer.
 */
package unnamed;

public final class ScaffoldMeasurePolicy implements TwoArgFunction {
    public final TwoArgFunction bottomBarSlot;

    public final TwoArgFunction mainContentSlot;

    public final byte fabPosition;
    public final InsetsProvider insetsProvider;

    public final TwoArgFunction snackbarSlot;

    public final TwoArgFunction fabSlot;

    public final SizeState sizeState;

    public final TwoArgFunction topBarSlot;

    public ScaffoldMeasurePolicy(InsetsProvider insetsProvider, TwoArgFunction topBarSlot, TwoArgFunction snackbarSlot, TwoArgFunction fabSlot, int fabPosition, TwoArgFunction bottomBarSlot, SizeState sizeState, TwoArgFunction mainContentSlot) {
        this.insetsProvider = insetsProvider;
        this.topBarSlot = topBarSlot;
        this.snackbarSlot = snackbarSlot;
        this.fabSlot = fabSlot;
        this.fabPosition = (byte) fabPosition;
        this.bottomBarSlot = bottomBarSlot;
        this.sizeState = sizeState;
        this.mainContentSlot = mainContentSlot;
    }

    @Override
    public final Object invoke(Object scope, Object constraints) {
        FabOffset fabOffset;
        SlotMeasureScope SubcomposeMeasureScope = (SlotMeasureScope) scope;
        long offset = ((SizeConstraints) constraints).value;
        int constraintWidth = SizeConstraints.maxWidth(offset);
        int constraintHeight = SizeConstraints.maxHeight(offset);
        long constraintHeightLimit = SizeConstraints.copy(offset, 0, 0, 0, 0, 10);


        LayoutDir layoutDirection = SubcomposeMeasureScope.getLayoutDirection();
        InsetsProvider insetsProvider_ = this.insetsProvider;
        int insetsLayoutLeft = insetsProvider_.getLeft(SubcomposeMeasureScope, layoutDirection);
        int insetsLayoutRight = insetsProvider_.getRight(SubcomposeMeasureScope, SubcomposeMeasureScope.getLayoutDirection());
        int insetsLayoutBottom = insetsProvider_.getBottom(SubcomposeMeasureScope);


        Placeable topBarPlaceable = ((ItemLayout) CollectionUtils.first(SubcomposeMeasureScope.subcompose(this.topBarSlot, ScaffoldSlot.TopBar))).measure(constraintHeightLimit);
        // The snackbar and the floating button are measured with both horizontal insets and the
        // bottom inset subtracted from the constraints, so they fit inside the inset area.
        Placeable snackbarPlaceable = ((ItemLayout) CollectionUtils.first(SubcomposeMeasureScope.subcompose(this.snackbarSlot, ScaffoldSlot.Snackbar))).measure(ConstraintsUtils.offset(-insetsLayoutLeft - insetsLayoutRight, -insetsLayoutBottom, constraintHeightLimit));
        Placeable fabPlaceable = ((ItemLayout) CollectionUtils.first(SubcomposeMeasureScope.subcompose(this.fabSlot, ScaffoldSlot.Fab))).measure(ConstraintsUtils.offset(-insetsLayoutLeft - insetsLayoutRight, -insetsLayoutBottom, constraintHeightLimit));
        // A floating button measured at zero by zero counts as absent, and the resulting null
        // fabOffset skips the bottom-distance step below.
        if (fabPlaceable.width == 0 && fabPlaceable.height == 0) {
            fabOffset = null;
        } else {
            int fabPlaceableHeight = fabPlaceable.height;
            int fabPlaceableWidth = fabPlaceable.width;
            // Horizontal FAB position depends on the position mode and the layout direction
            int fabPlaceableX = this.fabPosition == 0 ? (SubcomposeMeasureScope.getLayoutDirection() == LayoutDir.Ltr) ? SubcomposeMeasureScope.roundToPx(16.0f) + insetsLayoutLeft : (constraintWidth - SubcomposeMeasureScope.roundToPx(16.0f)) - fabPlaceableWidth - insetsLayoutRight : (this.fabPosition == 2 || this.fabPosition == 3) ? (SubcomposeMeasureScope.getLayoutDirection() == LayoutDir.Ltr) ? (constraintWidth - SubcomposeMeasureScope.roundToPx(16.0f)) - fabPlaceableWidth - insetsLayoutRight : insetsLayoutLeft + SubcomposeMeasureScope.roundToPx(16.0f) : (constraintWidth - fabPlaceableWidth + insetsLayoutLeft - insetsLayoutRight) / 2;

            fabOffset = new FabOffset(fabPlaceableX, fabPlaceableHeight);
        }


        Placeable bottomBarPlaceable = ((ItemLayout) CollectionUtils.first(SubcomposeMeasureScope.subcompose(this.bottomBarSlot, ScaffoldSlot.BottomBar))).measure(constraintHeightLimit);
        boolean bottomBarIsEmpty = bottomBarPlaceable.width == 0 && bottomBarPlaceable.height == 0;

        Integer bottomFabOffsetFromBottom = null;
        if (fabOffset != null) {
            int fabHeight = fabOffset.height;
            int fabSpacing = SubcomposeMeasureScope.roundToPx(16.0f);
            // The button's offset from the bottom is spacing plus button height plus bottom inset
            // when there is no bottom bar or the mode is 3; otherwise it is button height plus bar
            // height plus spacing. For example, a 168 px button with 48 px spacing over a 240 px
            // bar gives 456.
            int insetLayoutBottom = (bottomBarIsEmpty || this.fabPosition == 3) ? (fabSpacing + fabHeight + insetsProvider_.getBottom(SubcomposeMeasureScope)) : (fabHeight + bottomBarPlaceable.height + fabSpacing);
            bottomFabOffsetFromBottom = insetLayoutBottom;
        }

        int contentOffsetFromBottom = 0;
        int snackbarHeight = snackbarPlaceable.height;
        if (snackbarHeight != 0) {
            // Only a visible snackbar gets an offset: its height plus the button's offset if there
            // is a button, else the bottom inset when there is no bar, else the bar's height. For
            // example, a 150 px snackbar over a 240 px bar with no button gives 390.
            contentOffsetFromBottom = snackbarHeight + (bottomFabOffsetFromBottom != null ? bottomFabOffsetFromBottom.intValue() : bottomBarIsEmpty ? insetsProvider_.getBottom(SubcomposeMeasureScope) : bottomBarPlaceable.height);
        }

        InsetsPadding insetsPadding = new InsetsPadding(insetsProvider_, SubcomposeMeasureScope);
        // An absent top bar leaves only the top inset as padding; otherwise the bar's pixel height
        // is converted to dp. The bottom edge follows the same rule with the bottom bar.
        float topBarPlaceableHeight = topBarPlaceable.width == 0 && topBarPlaceable.height == 0 ? insetsPadding.calculateTop() : SubcomposeMeasureScope.toDp(topBarPlaceable.height);
        float bottomBarPlaceableHeight = bottomBarIsEmpty ? insetsPadding.calculateBottom() : SubcomposeMeasureScope.toDp(bottomBarPlaceable.height);

        FixedPadding contentPadding = new FixedPadding(PaddingUtils.calculateStart(insetsPadding, SubcomposeMeasureScope.getLayoutDirection()), topBarPlaceableHeight, PaddingUtils.calculateEnd(insetsPadding, SubcomposeMeasureScope.getLayoutDirection()), bottomBarPlaceableHeight);
        // The padding is stored before the main content slot is subcomposed in the call below, so
        // that subcomposition runs after the new value is in place.
        this.sizeState.paddingState.setValue(contentPadding);
        return SubcomposeMeasureScope.layout(constraintWidth, constraintHeight, EmptyMaps.INSTANCE, new ScaffoldPlacer(((ItemLayout) CollectionUtils.first(SubcomposeMeasureScope.subcompose(this.mainContentSlot, ScaffoldSlot.MainContent))).measure(constraintHeightLimit), topBarPlaceable, snackbarPlaceable, constraintWidth, this.insetsProvider, SubcomposeMeasureScope, constraintHeight, contentOffsetFromBottom, bottomBarPlaceable, fabOffset, fabPlaceable, bottomFabOffsetFromBottom));

    }
}
