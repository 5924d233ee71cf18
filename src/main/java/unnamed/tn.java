package unnamed;

import androidx.compose.foundation.DarkThemeKt;

/**
 * Padding modifiers (dp) and helpers: x padding(values), y padding(all), z padding(horizontal,
 * vertical), B padding(start, top, end, bottom), h/g the start/end padding for a layout
 * direction, w isSystemInDarkTheme.
 */
public abstract class tn {
    public static UiModifier x(UiModifier modifier, PaddingValues padding) {
        return new UiModifier(ComposeBridge.padding(modifier.m, padding.values));
    }

    public static UiModifier y(UiModifier modifier, float all) {
        return new UiModifier(ComposeBridge.padding(modifier.m, all));
    }

    public static UiModifier z(UiModifier modifier, float horizontal, float vertical) {
        return new UiModifier(ComposeBridge.padding(modifier.m, horizontal, vertical));
    }

    public static UiModifier B(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return new UiModifier(ComposeBridge.padding(modifier.m, start, top, end, bottom));
    }

    public static float h(PaddingValues padding, LayoutDirectionValue direction) {
        return ComposeBridge.startPadding(padding.values, direction.direction);
    }

    public static float g(PaddingValues padding, LayoutDirectionValue direction) {
        return ComposeBridge.endPadding(padding.values, direction.direction);
    }

    public static boolean w(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer.real(), 0);
    }
}
