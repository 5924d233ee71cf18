/*
 * A Shape that fills a rounded rectangle whose corner radius follows squareness. onResize rebuilds
 * one reused Path for the new size, and draw fills that path with the given paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

/**
 * Icon mask between a circle and a square: a square whose corner radius is (1 - squareness) times
 * half its side. 0 gives a circle, 0.2 a squircle-like shape, 0.5 a rounded square.
 */
public final class CircleShape extends Shape {
    public final float squareness;
    public final Path path = new Path();

    public CircleShape(float squareness) {
        this.squareness = squareness;
    }

    @Override
    protected final void onResize(float width, float height) {
        // For 100 by 80 with squareness 0.2, the radius is 80 / 2 * 0.8 = 32; a squareness of 1
        // gives 0, a sharp square.
        float r = Math.min(width, height) / 2f * (1f - squareness);
        // The reset clears the outline of the previous size so the paths don't stack.
        path.reset();
        path.addRoundRect(0f, 0f, width, height, r, r, Path.Direction.CW);
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
