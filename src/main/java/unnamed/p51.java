package unnamed;

import androidx.compose.foundation.layout.SpacerKt;

/**
 * Spacer (b) and the current window insets (j).
 */
public abstract class p51 {
    public static void b(Composer composer, UiModifier modifier) {
        SpacerKt.Spacer(modifier.m, composer.real(), 0);
    }

    public static q53 j(Composer composer) {
        return new q53(new cz2(ComposeBridge.systemBars(composer.real(), 0)));
    }
}
