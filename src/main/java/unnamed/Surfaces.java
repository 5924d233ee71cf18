/*
 * Forwards to the bridge's Surface with the modifier, the RoundedShape's Compose shape, the colour
 * and the content. contentColor, both elevations and the flag arguments are not passed on, and
 * changed is sent as 0.
 */
package unnamed;

/**
 * Material3 Surface(modifier, shape, color, content).
 */
public abstract class Surfaces {
    public static void surface(UiModifier modifier, RoundedShape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, ComposableBlock content, Composer composer, int changed, int defaults) {
        ComposeBridge.surface(UiModifier.of(modifier), shape.shape, color, (kotlin.jvm.functions.Function2) content, composer.real(), 0);
    }
}
