package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Font weights: m Medium, o SemiBold, p Bold.
 */
public abstract class jm0 {
    public static final FontWeight m = FontWeight.Companion.getMedium();
    public static final FontWeight o = FontWeight.Companion.getSemiBold();
    public static final FontWeight p = FontWeight.Companion.getBold();
}
