/*
 * Base view for a needle control whose position lies in 0 to 100 with steps of 5, drawn with a
 * prime color and a needle color. The constructor fixes the range and a starting position of 50.
 * It also reads the prime color from the theme's primary text color, sizes the body in pixels and
 * registers the view as its own click listener. Setters store or clamp values and invalidate to
 * redraw. A click opens a tuner dialog keyed by the view id, but only when the view is found in
 * its hosting activity; while disabled, touch events are dropped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public abstract class NeedleView extends View implements View.OnClickListener {
    public final float maxValue;
    public final float minValue;
    public final Paint paint;
    public int primeColor;
    public float position;
    public final float stepSize;
    public String subtitle;
    public String title;
    public int needleColor;
    public final int bodyWidthPx;
    public final float bodyHeightPx;

    /**
     * Constructor with attributes.
     *
     * @param context The context.
     * @param attrs   Attribute set.
     */
    public NeedleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.minValue = 0;
        this.maxValue = 100;
        this.position = 50;
        this.stepSize = 5;

        Resources resources = getResources();
        // The theme lookup needs the context, which super(context, attrs) has already set.
        this.primeColor = getDefaultPrimeColor();
        this.needleColor = resources.getColor(android.R.color.holo_red_light);
        // The body size is fixed once at construction, so later density changes are not reflected.
        this.bodyWidthPx = dpToPx(30);
        this.bodyHeightPx = dpToPx(25);

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // The stroke is 2 dp converted with the same integer rule as the body size.
        this.paint.setStrokeWidth(dpToPx(2));

        setOnClickListener(this);
    }

    private int getDefaultPrimeColor() {
        // Read android:textColorPrimary from the current theme.
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);

        // Convert android:textColorPrimary (might be a resource or an actual color) to a color.
        TypedArray arr = getContext().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorPrimary});
        // If the attribute can't be turned into a color, -1 (opaque white) is used.
        int primaryColor = arr.getColor(0, -1);
        // The TypedArray must be recycled after use, so the value is read out first.
        arr.recycle();
        return primaryColor;
    }

    public final int dpToPx(int dp) {
        // Integer math truncates; for example, 30 dp at 420 dpi gives 30 * 420 / 160 = 78 px, not
        // 78.75.
        return (dp * getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT;
    }

    public final float snapToStep(float position) {
        float steps = ((position - this.minValue) / this.stepSize);
        // Rounds to the nearest whole step, with halves going up: 37 gives 7.4 steps, so 7 and a
        // result of 35, while 38 gives 7.6 steps, so 8 and 40.
        steps = steps - (int) steps < 0.5F ? (int) steps : (int) steps + 1.0F;
        return this.minValue + (steps * this.stepSize);
    }

    /**
     * Checks if the view is attached to an activity.
     */
    public final boolean isAttachedToActivity() {
        // The checks short-circuit, so the Activity cast and lookup run only for an activity
        // context and a view with an id.
        return getContext() instanceof Activity && getId() != NO_ID
                && ((Activity) getContext()).findViewById(getId()) != null;
    }

    /**
     * The listener is ignored here.
     */
    public void setOnPositionChangeListener(PositionChangeListener listener) {
    }

    public void setPrimeColor(int color) {
        this.primeColor = color;
        invalidate();
    }

    public void setNeedleColor(int color) {
        this.needleColor = color;
        invalidate();
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        // Out-of-range values are clamped to 0 or 100, for example 120 becomes 100.
        if (position < this.minValue) {
            position = this.minValue;
        } else if (position > this.maxValue) {
            position = this.maxValue;
        }

        // Invalidates only on a real change, avoiding redraws for repeated values.
        if (this.position != position) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // A disabled view reports the event as unhandled and never dispatches it, so clicks cannot
        // open the dialog.
        return isEnabled() && super.dispatchTouchEvent(event);
    }

    @Override
    public final void onClick(View v) {
        // Show the dialog for the needle.
        if (isAttachedToActivity()) {
            TunerDialogFragment fragment = new TunerDialogFragment(0);
            Bundle bundle = new Bundle();
            // The dialog learns which needle to tune from the view id passed in the arguments.
            bundle.putInt("tunerId", this.getId());
            fragment.setArguments(bundle);
            fragment.show(((Activity) getContext()).getFragmentManager(), TunerDialogFragment.class.getName());
        }
    }
}
