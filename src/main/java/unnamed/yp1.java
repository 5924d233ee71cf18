package unnamed;

import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * LaunchedEffect(key, block) (k) and Modifier.graphicsLayer(block) (w).
 */
public abstract class yp1 {
    public static void k(qo0 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer.real(), 0);
    }

    public static UiModifier w(UiModifier modifier, Function1 block) {
        return new UiModifier(ComposeBridge.graphicsLayer(modifier.m, layer -> {
            block.invoke(layer);
            return kotlin.Unit.INSTANCE;
        }));
    }
}
