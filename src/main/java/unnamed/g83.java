package unnamed;

import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;

/**
 * Image (c) and Modifier.clickable (r); the int fields are the top bar's colour roles (PaletteLocals.topBarColor):
 * a container, c scrolled container, b navigation icon, e title, f_2 subtitle, d action icons.
 */
public abstract class g83 {
    public static final int a = 0;
    public static final int c = 1;
    public static final int b = 2;
    public static final int e = 3;
    public static final int f_2 = 4;
    public static final int d = 5;

    public static void c(ss1 painter, UiModifier modifier, String contentDescription, ContentScale scale, float alpha,
            zm colorFilter, Composer composer, int changed, int defaults) {
        ComposeBridge.image(painter.painter, UiModifier.of(modifier), scale, colorFilter.color, composer.real(), 0);
    }

    public static UiModifier r(int defaults, Function0 onClick, UiModifier modifier, String label, boolean enabled) {
        return new UiModifier(ComposeBridge.clickable(modifier.m, enabled, () -> {
            onClick.invoke();
            return kotlin.Unit.INSTANCE;
        }));
    }
}
