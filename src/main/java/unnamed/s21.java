package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.animateContentSize (r) and Modifier.drawBehind (o).
 */
public abstract class s21 {
    public static oh1 r(oh1 modifier) {
        return new oh1(ComposeBridge.animateContentSize(modifier.m));
    }

    public static oh1 o(oh1 modifier, Function1 block) {
        return new oh1(ComposeBridge.drawBehind(modifier.m, scope -> {
            block.invoke(scope);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
