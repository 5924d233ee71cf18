package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;

/**
 * Box's measure policy (fo.c), and an empty Box(modifier).
 */
public abstract class BoxFunctions {
    public static BoxPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxPolicy(fo.c(alignment, propagateMinConstraints).policy);
    }

    public static void box(UiModifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier.m, composer.real(), 0);
    }
}
