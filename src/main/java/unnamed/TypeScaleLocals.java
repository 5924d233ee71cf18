/*
 * Pairs Material's LocalTypography with a converter that wraps the Typography it yields in a
 * TypeScale.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/**
 * LocalTypography, read as TypeScale.
 */
public abstract class TypeScaleLocals {
    public static final CompositionLocalRef LOCAL = new CompositionLocalRef(TypographyKt.getLocalTypography(), value -> new TypeScale((Typography) value));
}
