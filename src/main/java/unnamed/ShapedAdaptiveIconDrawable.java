/*
 * Draws an adaptive icon's background and foreground into an offscreen layer, then keeps only the
 * pixels inside a Shape, so the outline comes from that Shape and not from the system mask. draw
 * builds the icon layer first and then lays a DST_IN layer holding the solid shape over it.
 * Restoring both layers composites the result with the drawable's alpha and colour filter. The
 * Shape is resized on every draw, so each instance must own its Shape.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.Shape;

/**
 * An adaptive icon masked by the app's own shape instead of the system's icon mask.
 */
public final class ShapedAdaptiveIconDrawable extends AdaptiveIconDrawable {
    public final Shape shape;
    /**
     * Used only as the paint of the mask layer: its DST_IN mode keeps icon pixels just where the
     * mask layer has alpha.
     */
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Applies the drawable's alpha and colour filter once, to the whole composited icon, when the
     * outer layer is restored, instead of to each layer.
     */
    public final Paint layerPaint = new Paint();
    /**
     * The default paint colour is opaque, so DST_IN keeps the icon fully inside the shape;
     * anti-aliasing softens the edge.
     */
    public final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapedAdaptiveIconDrawable(Drawable background, Drawable foreground, Shape shape) {
        super(background, foreground);
        this.shape = shape;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /**
     * Both layers are drawn with the bounds AdaptiveIconDrawable gave them (half again as large as
     * the icon, centred), then everything outside the shape is cut away.
     */
    @Override
    public final void draw(Canvas canvas) {
        Rect b = getBounds();
        // Empty bounds would mean zero-sized layers and a shape resized to nothing, so nothing is
        // drawn.
        if (b.isEmpty()) {
            return;
        }
        layerPaint.setAlpha(getAlpha());
        layerPaint.setColorFilter(getColorFilter());
        int save = canvas.saveLayer(b.left, b.top, b.right, b.bottom, layerPaint);
        Drawable background = getBackground();
        if (background != null) {
            background.draw(canvas);
        }
        Drawable foreground = getForeground();
        if (foreground != null) {
            foreground.draw(canvas);
        }
        // the shape drawn solid into a layer that is laid over the icon DST_IN: what it leaves
        // empty, the whole layer outside the shape, is cut away
        canvas.saveLayer(b.left, b.top, b.right, b.bottom, maskPaint);
        // The shape draws from 0,0, so the origin moves to the bounds' corner; restoreToCount
        // later undoes the translation.
        canvas.translate(b.left, b.top);
        shape.resize(b.width(), b.height());
        shape.draw(canvas, shapePaint);
        // Pops both layers in order: the mask layer composites DST_IN onto the icon layer, then
        // the icon layer composites onto the canvas through layerPaint.
        canvas.restoreToCount(save);
    }

    /**
     * Copies keep the shape (a copy of it, as draw resizes it).
     */
    @Override
    public final ConstantState getConstantState() {
        ConstantState layers = super.getConstantState();
        // When the layers have no constant state, no copy can be made, so none is offered.
        return layers == null ? null : new ConstantState() {
            @Override
            public Drawable newDrawable() {
                // The layer copy is made only to take fresh background and foreground drawables
                // from it.
                AdaptiveIconDrawable copy = (AdaptiveIconDrawable) layers.newDrawable();
                try {
                    return new ShapedAdaptiveIconDrawable(copy.getBackground(), copy.getForeground(), shape.clone());
                } catch (CloneNotSupportedException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getChangingConfigurations() {
                return layers.getChangingConfigurations();
            }
        };
    }
}
