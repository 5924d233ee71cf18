package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * PaddingValues(start, top, end, bottom) in dp; a..d are the four values.
 */
public class os1 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final PaddingValues values;

    public os1(float start, float top, float end, float bottom) {
        a = start;
        b = top;
        c = end;
        d = bottom;
        values = ComposeBridge.paddingValues(start, top, end, bottom);
    }
}
