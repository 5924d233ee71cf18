package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.onFocusChanged, and RectangleShape (v).
 */
public abstract class uy0 {
    public static final Shape v = RectangleShapeKt.getRectangleShape();

    public static oh1 C(oh1 modifier, Function1 onFocusChanged) {
        return new oh1(ComposeBridge.onFocusChanged(modifier.m, state -> {
            onFocusChanged.invoke(state);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
