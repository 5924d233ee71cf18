/*
 * Wraps Compose modifier functions for Java callers. Each one unwraps UiModifier.real, calls the
 * matching ComposeBridge function and wraps the new chain in a fresh UiModifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.animateContentSize, Modifier.drawBehind, Modifier.graphicsLayer and Modifier.alpha.
 */
public abstract class DrawModifiers {
    public static UiModifier animateContentSize(UiModifier modifier) {
        return new UiModifier(ComposeBridge.animateContentSize(modifier.real));
    }

    public static UiModifier drawBehind(UiModifier modifier, Function1 block) {
        // Each block lambda forwards the scope or layer to the Function1 and returns Unit, as the
        // Kotlin lambda type requires; the block's own result is dropped.
        return new UiModifier(ComposeBridge.drawBehind(modifier.real, scope -> {
            block.invoke(scope);
            return kotlin.Unit.INSTANCE;
        }));
    }

    public static UiModifier graphicsLayer(UiModifier modifier, Function1 block) {
        return new UiModifier(ComposeBridge.graphicsLayer(modifier.real, layer -> {
            block.invoke(layer);
            return kotlin.Unit.INSTANCE;
        }));
    }

    public static UiModifier alpha(UiModifier modifier, float alpha) {
        return new UiModifier(ComposeBridge.alpha(modifier.real, alpha));
    }
}
