/*
 * Makes Box measure policies by reflection and draws an empty Box. The constructor is looked up
 * once, kept in a static field, and reused for every later policy.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.reflect.Constructor;

/**
 * Box's measure policy for an alignment: the library's BoxMeasurePolicy, whose class Box keeps
 * to its package (so it is made through its public constructor by reflection); and an empty
 * Box(modifier).
 */
public abstract class BoxFunctions {
    /**
     * Null until the first boxPolicy call succeeds.
     */
    private static Constructor<?> boxPolicy;

    public static BoxPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        try {
            if (boxPolicy == null) {
                Constructor<?> constructor = Class.forName("androidx.compose.foundation.layout.BoxMeasurePolicy")
                        .getConstructor(Alignment.class, boolean.class);
                constructor.setAccessible(true);
                boxPolicy = constructor;
            }
            return new BoxPolicy((MeasurePolicy) boxPolicy.newInstance(alignment, propagateMinConstraints));
        } catch (ReflectiveOperationException e) {
            // A reflection failure, such as the class being absent, becomes an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    public static void box(UiModifier modifier, Composer composer, int changed) {
        // The modifier's real value is passed to the library's Box.
        BoxKt.Box(modifier.real, composer.real(), 0);
    }
}
