/*
 * Static helpers that wrap the padding functions reached through ComposeBridge. Each one unwraps
 * modifier.real or padding.values, calls the bridge and wraps the result in a new UiModifier or
 * returns the number. isSystemInDarkTheme reads the system theme through the real composer.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;

/**
 * Padding modifiers (dp): padding(values), padding(all), padding(horizontal, vertical) and
 * padding(start, top, end, bottom); the start and end padding for a layout direction; and
 * isSystemInDarkTheme.
 */
public abstract class PaddingModifiers {
    public static UiModifier padding(UiModifier modifier, PaddingValues padding) {
        return new UiModifier(ComposeBridge.padding(modifier.real, padding.values));
    }

    public static UiModifier padding(UiModifier modifier, float all) {
        return new UiModifier(ComposeBridge.padding(modifier.real, all));
    }

    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical) {
        return new UiModifier(ComposeBridge.padding(modifier.real, horizontal, vertical));
    }

    /**
     * defaults is not used; all four sides are always passed through.
     */
    public static UiModifier padding(UiModifier modifier, float start, float top, float end, float bottom, int defaults) {
        return new UiModifier(ComposeBridge.padding(modifier.real, start, top, end, bottom));
    }

    public static float startPadding(PaddingValues padding, LayoutDirectionValue direction) {
        // Start and end depend on the layout direction: in right-to-left layouts, Compose maps
        // start to the right edge.
        return ComposeBridge.startPadding(padding.values, direction.direction);
    }

    public static float endPadding(PaddingValues padding, LayoutDirectionValue direction) {
        return ComposeBridge.endPadding(padding.values, direction.direction);
    }

    public static boolean isSystemInDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer.real(), 0);
    }
}
