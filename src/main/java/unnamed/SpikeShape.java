/*
 * Rebuilds a star-like closed Path each time the Shape is resized, and draw only paints that
 * cached path. The outline joins count tips on the outer circle with quadratic curves that dip to
 * the inner radius.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.shapes.Shape;

/**
 * Icon mask with count rounded spikes: the outline swings between the full radius at each spike
 * and radius / depth between spikes, the first spike at startAngle degrees (0 is to the right, -90
 * up).
 */
public final class SpikeShape extends Shape {
    public final float depth;
    public final float startAngle;
    public final int count;
    public final Path path = new Path();

    public SpikeShape(float depth, float startAngle, int count) {
        this.depth = depth;
        this.startAngle = startAngle;
        this.count = count;
    }

    @Override
    protected final void onResize(float width, float height) {
        float cx = width / 2f;
        float cy = height / 2f;
        // The outline fits the shorter side and is centred: a 100 by 80 area gives an outer radius
        // of 40.
        float outer = Math.min(width, height) / 2f;
        // A larger depth means deeper valleys: depth 2 puts them at half the outer radius, and
        // depth 1 at the full radius.
        float inner = outer / depth;
        path.reset();
        // Each spike tip is joined to the next through a quadratic curve whose control point sits
        // on the inner radius halfway between them, which rounds the valleys.
        double step = 2 * Math.PI / count;
        // The angle between neighbouring tips; each valley sits half a step after its tip.
        double a0 = Math.toRadians(startAngle);
        path.moveTo(cx + outer * (float) Math.cos(a0), cy + outer * (float) Math.sin(a0));
        for (int i = 0; i < count; i++) {
            double mid = a0 + step * (i + 0.5);
            double next = a0 + step * (i + 1);
            // The curve's midpoint is the average of the chord's midpoint and the control point, so
            // this control point puts the curve's midpoint exactly on the inner radius.
            float control = 2f * inner - outer * (float) Math.cos(step / 2);
            path.quadTo(cx + control * (float) Math.cos(mid), cy + control * (float) Math.sin(mid),
                    cx + outer * (float) Math.cos(next), cy + outer * (float) Math.sin(next));
        }
        // The last curve already ends on the first tip, so close adds no visible segment.
        path.close();
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
