package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import java.lang.reflect.Constructor;

/**
 * Box's measure policy for an alignment: the library's BoxMeasurePolicy, whose class Box keeps
 * to its package (so it is made through its public constructor by reflection).
 */
public abstract class fo {
    private static Constructor<?> boxPolicy;

    public static uf1 c(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        try {
            if (boxPolicy == null) {
                Constructor<?> constructor = Class.forName("androidx.compose.foundation.layout.BoxMeasurePolicy")
                        .getConstructor(androidx.compose.ui.Alignment.class, boolean.class);
                constructor.setAccessible(true);
                boxPolicy = constructor;
            }
            return new uf1((MeasurePolicy) boxPolicy.newInstance(alignment, propagateMinConstraints));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
