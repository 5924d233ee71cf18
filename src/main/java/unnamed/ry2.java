package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/**
 * LocalTypography (read as oy2).
 */
public abstract class ry2 {
    public static final ld0 a = new ld0(TypographyKt.getLocalTypography(), value -> new oy2((Typography) value));
}
