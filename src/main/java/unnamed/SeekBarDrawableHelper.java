/*
 * Reads seek bar style attributes into a thumb, a repeated tick drawable and the tick drawable's
 * tint, then draws that drawable once per step. loadFromAttributes must run first: it installs the
 * tick drawable and its tint settings, which updateTint applies and drawTickMarks uses. The field
 * named thumb holds this tick drawable from index 1; the index 0 drawable goes to the view's own
 * thumb.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.ss.folderinfolder.R;

/**
 * Applies the tick mark drawable and its tint to a seek bar and draws the tick marks.
 */

public final class SeekBarDrawableHelper extends ProgressBarHelper {

    public Drawable thumb;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * hasTint and hasTintMode record whether the attributes supplied each value; updateTint does
     * nothing while both are false.
     */
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final CompatSeekBar seekBar;

    public SeekBarDrawableHelper(CompatSeekBar view) {
        super(view, (byte) 1);
        this.seekBar = view;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is not used; R.attr.seekBarStyle is passed both here and to
        // obtain.
        super.loadFromAttributes(attrs, R.attr.seekBarStyle);
        CompatSeekBar view = this.seekBar;
        Context context = view.getContext();
        int[] styleable = StyleableAttrs.seekBar;
        StyledAttrs builder = StyledAttrs.obtain(R.attr.seekBarStyle, 0, context, attrs,
                styleable);
        TypedArray a = (TypedArray) builder.array;
        ViewCompatUtils.saveAttributeData(view, view.getContext(), styleable, attrs,
                (TypedArray) builder.array, R.attr.seekBarStyle);
        Drawable drawableIfKnown = builder.getDrawableIfKnown(0);
        // Index 0 replaces the view's thumb only when a drawable is found; otherwise the existing
        // thumb stays.
        if (drawableIfKnown != null) {
            view.setThumb(drawableIfKnown);
        }
        Drawable tickDrawable = builder.getDrawable(1);
        Drawable drawable = this.thumb;
        if (drawable != null) {
            // Detaches the old tick drawable so it no longer invalidates the view.
            drawable.setCallback(null);
        }
        this.thumb = tickDrawable;
        if (tickDrawable != null) {
            tickDrawable.setCallback(view);
            tickDrawable.setLayoutDirection(view.getLayoutDirection());
            if (tickDrawable.isStateful()) {
                tickDrawable.setState(view.getDrawableState());
            }
            // Runs with the tint flags as they were before this call; the tint attributes read
            // below are applied by the second call after recycle.
            updateTint();
        }
        view.invalidate();
        if (a.hasValue(3)) {
            tintMode = TintModes.parse(a.getInt(3, -1), this.tintMode);
            hasTintMode = true;
        }
        if (a.hasValue(2)) {
            tintList = builder.getColorStateList(2);
            hasTint = true;
        }
        builder.recycle();
        updateTint();
    }

    public final void updateTint() {
        Drawable d = this.thumb;
        if (d != null && (hasTint || hasTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource; the mutated result replaces thumb.
            d = this.thumb = d.mutate();
            if (hasTint) {
                d.setTintList(this.tintList);
            }
            if (hasTintMode) {
                this.thumb.setTintMode(tintMode);
            }
            if (this.thumb.isStateful()) {
                this.thumb.setState(seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            CompatSeekBar view = this.seekBar;
            int max = view.getMax();
            // With max 0 or 1, no ticks are drawn.
            if (max > 1) {
                int intrinsicWidth = thumb.getIntrinsicWidth();
                int intrinsicHeight = thumb.getIntrinsicHeight();
                int i = 1;
                // Bounds are centred on the origin at half the intrinsic size, or ±1 px when a
                // size is negative: a 10 x 10 drawable gets (-5, -5, 5, 5).
                intrinsicWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    i = intrinsicHeight / 2;
                }
                thumb.setBounds(-intrinsicWidth, -i, intrinsicWidth, i);
                float width = (float) view.getWidth();
                float paddingLeft = (width - ((float) view.getPaddingLeft())) - ((float) view.getPaddingRight());
                float steps = (float) max;
                // Spacing between ticks: width 500 with 20 px padding on each side and max 4 gives
                // 460 / 4 = 115.
                width = paddingLeft / steps;
                int save = canvas.save();
                canvas.translate((float) view.getPaddingLeft(), (float) (view.getHeight() / 2));
                // Draws max + 1 ticks: in that example they land at x = 20, 135, 250, 365 and 480,
                // all on the vertical centre line.
                for (int i2 = 0; i2 <= max; i2++) {
                    thumb.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Undoes the translations, so the caller gets the canvas back unchanged.
                canvas.restoreToCount(save);
            }
        }
    }
}
