/*
 * A graphics-layer block that sets alpha to one minus the top bar's collapsed fraction. Expanded
 * (0) draws opaque, half collapsed (0.5) draws at 0.5, and fully collapsed (1) is invisible.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

/**
 * Graphics layer blocks; mode 6 fades ComposeActivity's top bar decoration out as the bar
 * collapses.
 */
public final class DecorationFade implements Function1 {
    public final TopBarScrollBehavior behavior;
    public final byte mode;

    public DecorationFade(TopBarScrollBehavior behavior, byte mode) {
        this.behavior = behavior;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object layer) {
        ((GraphicsLayerScope) layer).setAlpha(1.0F - behavior.behavior.getState().getCollapsedFraction());
        return kotlin.Unit.INSTANCE;
    }
}
