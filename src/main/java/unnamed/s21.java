package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Modifier.animateContentSize (r) and Modifier.drawBehind (o).
 */
public abstract class s21 {
    public static UiModifier r(UiModifier modifier) {
        return new UiModifier(ComposeBridge.animateContentSize(modifier.m));
    }

    public static UiModifier o(UiModifier modifier, Function1 block) {
        return new UiModifier(ComposeBridge.drawBehind(modifier.m, scope -> {
            block.invoke(scope);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
