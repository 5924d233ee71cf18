package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.onFocusChanged, and RectangleShape (v).
 */
public abstract class uy0 {
    public static final Shape v = RectangleShapeKt.getRectangleShape();

    public static UiModifier C(UiModifier modifier, Function1 onFocusChanged) {
        return new UiModifier(ComposeBridge.onFocusChanged(modifier.m, state -> {
            onFocusChanged.invoke(state);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
