/*
 * Drawable that presents another drawable as its own. Size, padding, opacity and state queries
 * read the delegate, and bounds, level, alpha, tint and filter changes are pushed to it. When it
 * serves as a Drawable.Callback, it forwards invalidation and scheduling to its own callback.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

/**
 * Forwards calls to {@code delegate}. Drawing, hotspot, state and visibility
 * changes are only passed on while {@code drawEnabled} is set.
 */
public final class WrapperDrawable extends Drawable implements Drawable.Callback {
    /**
     * Every forwarding method dereferences delegate without a null check, so delegate must be
     * assigned before the drawable is measured, drawn or given bounds.
     */
    public Drawable delegate;
    /**
     * While false, draw paints nothing, and setState and setVisible return false without reaching
     * the delegate.
     */
    public boolean drawEnabled;

    /**
     * drawContent, applyHotspot and applyHotspotBounds forward unconditionally; the overrides
     * below call them only when drawEnabled is set.
     */
    public final void drawContent(Canvas canvas) {
        delegate.draw(canvas);
    }

    public final void applyHotspot(float x, float y) {
        delegate.setHotspot(x, y);
    }

    public final void applyHotspotBounds(int left, int top, int right, int bottom) {
        delegate.setHotspotBounds(left, top, right, bottom);
    }

    public final boolean setVisibleInternal(boolean visible, boolean restart) {
        // The wrapper's own visibility is updated first; the delegate is asked only when that call
        // reports no change, and the result is true if either call reports a change.
        return super.setVisible(visible, restart) || delegate.setVisible(visible, restart);
    }

    @Override public final void draw(Canvas canvas) {
        if (drawEnabled) {
            drawContent(canvas);
        }
    }

    @Override public final int getChangingConfigurations() {
        return delegate.getChangingConfigurations();
    }

    @Override public final Drawable getCurrent() {
        // Returns the delegate's current drawable, not this wrapper.
        return delegate.getCurrent();
    }

    @Override public final int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }

    @Override public final int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override public final int getMinimumHeight() {
        return delegate.getMinimumHeight();
    }

    @Override public final int getMinimumWidth() {
        return delegate.getMinimumWidth();
    }

    @Override public final int getOpacity() {
        return delegate.getOpacity();
    }

    @Override public final boolean getPadding(Rect padding) {
        return delegate.getPadding(padding);
    }

    @Override public final int[] getState() {
        return delegate.getState();
    }

    @Override public final Region getTransparentRegion() {
        return delegate.getTransparentRegion();
    }

    @Override public final void invalidateDrawable(Drawable who) {
        // The drawable passed in is ignored: any invalidation from a drawable that uses this
        // wrapper as its callback invalidates the wrapper, which reaches the wrapper's own
        // callback.
        invalidateSelf();
    }

    @Override public final boolean isAutoMirrored() {
        return delegate.isAutoMirrored();
    }

    @Override public final boolean isStateful() {
        return delegate.isStateful();
    }

    @Override public final void jumpToCurrentState() {
        delegate.jumpToCurrentState();
    }

    @Override public final void onBoundsChange(Rect bounds) {
        // Keeps the delegate's bounds equal to the wrapper's on every bounds change.
        delegate.setBounds(bounds);
    }

    @Override public final boolean onLevelChange(int level) {
        // The return value reports whether the level change affected the delegate.
        return delegate.setLevel(level);
    }

    @Override public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Passes scheduling to the wrapper's own callback, with the wrapper as the drawable.
        scheduleSelf(what, when);
    }

    @Override public final void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override public final void setAutoMirrored(boolean mirrored) {
        delegate.setAutoMirrored(mirrored);
    }

    @Override public final void setChangingConfigurations(int configs) {
        delegate.setChangingConfigurations(configs);
    }

    @Override public final void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override public final void setDither(boolean dither) {
         delegate.setDither(dither);
    }

    @Override public final void setFilterBitmap(boolean filter) {
         delegate.setFilterBitmap(filter);
    }

    @Override public final void setHotspot(float x, float y) {
        if (drawEnabled) {
            applyHotspot(x, y);
        }
    }

    @Override public final void setHotspotBounds(int left, int top, int right, int bottom) {
        if (drawEnabled) {
            applyHotspotBounds(left, top, right, bottom);
        }
    }

    @Override public final boolean setState(int[] stateSet) {
        // Overrides setState itself rather than onStateChange, so the wrapper stores no state set
        // of its own and getState reports the delegate's.
        return drawEnabled && delegate.setState(stateSet);
    }

    /**
     * Tint, alpha and color filter are forwarded whatever drawEnabled is.
     */
    @Override public final void setTint(int tintColor) {
        delegate.setTint(tintColor);
    }

    @Override public final void setTintList(ColorStateList tint) {
        delegate.setTintList(tint);
    }

    @Override public final void setTintMode(PorterDuff.Mode tintMode) {
        delegate.setTintMode(tintMode);
    }

    @Override public final boolean setVisible(boolean visible, boolean restart) {
        return drawEnabled && setVisibleInternal(visible, restart);
    }

    @Override public final void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
