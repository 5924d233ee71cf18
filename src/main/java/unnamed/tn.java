package unnamed;

import androidx.compose.foundation.DarkThemeKt;

/**
 * Padding modifiers (dp) and helpers: x padding(values), y padding(all), z padding(horizontal,
 * vertical), B padding(start, top, end, bottom), h/g the start/end padding for a layout
 * direction, w isSystemInDarkTheme.
 */
public abstract class tn {
    public static oh1 x(oh1 modifier, os1 padding) {
        return new oh1(ComposeBridge.padding(modifier.m, padding.values));
    }

    public static oh1 y(oh1 modifier, float all) {
        return new oh1(ComposeBridge.padding(modifier.m, all));
    }

    public static oh1 z(oh1 modifier, float horizontal, float vertical) {
        return new oh1(ComposeBridge.padding(modifier.m, horizontal, vertical));
    }

    public static oh1 B(oh1 modifier, float start, float top, float end, float bottom, int defaults) {
        return new oh1(ComposeBridge.padding(modifier.m, start, top, end, bottom));
    }

    public static float h(os1 padding, z21 direction) {
        return ComposeBridge.startPadding(padding.values, direction.direction);
    }

    public static float g(os1 padding, z21 direction) {
        return ComposeBridge.endPadding(padding.values, direction.direction);
    }

    public static boolean w(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer.real(), 0);
    }
}
