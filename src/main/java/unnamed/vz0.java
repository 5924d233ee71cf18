package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * materialize (L), Dialog (b), areEqual (h) and Modifier.focusRequester (o).
 */
public abstract class vz0 {
    public static UiModifier L(Composer composer, UiModifier modifier) {
        return new UiModifier(ComposedModifierKt.materializeModifier(composer.real(), modifier.m));
    }

    public static void b(Function0 onDismissRequest, n80 properties, ComposableBlock content, Composer composer, int changed) {
        AndroidDialog_androidKt.Dialog(() -> {
            onDismissRequest.invoke();
            return kotlin.Unit.INSTANCE;
        }, properties.properties, (kotlin.jvm.functions.Function2) content, composer.real(), 0, 0);
    }

    public static boolean h(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static UiModifier o(UiModifier modifier, FocusHandle requester) {
        return new UiModifier(ComposeBridge.focusRequester(modifier.m, requester.requester));
    }
}
