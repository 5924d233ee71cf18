package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/**
 * LocalTypography, read as TypeScale (ry2 is the same).
 */
public abstract class TypeScaleLocals {
    public static final ld0 LOCAL = new ld0(TypographyKt.getLocalTypography(), value -> new TypeScale((Typography) value));
}
