/*
 * A mask that keeps the whole area: it fills the rectangle of the size last set by resize and
 * holds no path state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

/**
 * Icon mask filling the whole square.
 */
public final class SquareShape extends Shape {

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), paint);
    }
}
