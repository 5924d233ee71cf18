/*
 * Draws one grid cell, an icon above a label, whose views are looked up once inflation finishes
 * and then reused by the adapter. Checked state is kept in a field and mirrored into the view's
 * activated state, so a state-aware background can tint the cell. A notification count is drawn
 * over the children in dispatchDraw. The paint for that count is created on the first draw that
 * needs it and kept. Each setter redraws only when its value really changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.folderinfolder.R;

/**
 * A grid cell: icon above label. It shows the checked state of multi-select with a tinted
 * background.
 */
public final class IconView extends LinearLayout implements Checkable {
    /**
     * Null until onFinishInflate has run, which is why dispatchDraw checks it before drawing the
     * badge.
     */
    public ImageView icon;
    public TextView label;
    public boolean checked;

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the inflater has added the children, so both lookups find the views of the
        // cell's layout.
        icon = findViewById(R.id.icon);
        label = findViewById(R.id.label);
    }

    /**
     * Enlarges the icon, as a folder under a dragged item does.
     */
    public final void setIconScale(float scale) {
        icon.setScaleX(scale);
        icon.setScaleY(scale);
    }

    @Override
    public final void setChecked(boolean checked) {
        // Skips repeat calls, so a list rebinding an unchanged cell causes no extra redraw.
        if (this.checked != checked) {
            this.checked = checked;
            // The activated state is what a state-list background responds to, which gives the
            // checked cell its tint.
            setActivated(checked);
            invalidate();
        }
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    // --- notification badge ---

    /** The count shown on the icon's top-right corner; 0 shows no badge. */
    public int badgeCount;
    /**
     * Built lazily on the first badge draw and reused for every later badge of this cell.
     */
    public android.graphics.Paint badgePaint;

    public final void setBadgeCount(int count) {
        // An unchanged count does not invalidate, so rebinding the same count costs nothing.
        if (badgeCount != count) {
            badgeCount = count;
            invalidate();
        }
    }

    /**
     * The badge is drawn over the children: a filled circle (a pill for wide numbers) centred on
     * the icon's top-right corner, with the count in it; more than 99 shows "99+".
     */
    @Override
    protected final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Counts of zero or below, and a missing or hidden icon, draw no badge at all.
        if (badgeCount <= 0 || icon == null || icon.getVisibility() != VISIBLE) {
            return;
        }
        android.graphics.Paint paint = badgePaint;
        if (paint == null) {
            paint = badgePaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(android.graphics.Paint.Align.CENTER);
            paint.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }
        // Size and colours are read from resources on every draw, so the shared paint always takes
        // the current values.
        float radius = getResources().getDimension(R.dimen.badge_radius);
        paint.setTextSize(getResources().getDimension(R.dimen.badge_text_size));
        String text = badgeCount > 99 ? "99+" : Integer.toString(badgeCount);
        // Half the badge width is at least the radius, which gives a circle for short text. With
        // radius 8 and "5" measuring 6, half = max(8, 3 + 4) = 8, a circle; with "99+" measuring
        // 20, half = max(8, 10 + 4) = 14, a pill.
        float half = Math.max(radius, paint.measureText(text) / 2 + radius / 2);
        // The centre sits half a radius inside the icon's right edge but is pulled left, if
        // needed, so the pill's right end stays within the cell.
        float cx = Math.min(icon.getRight() - radius / 2, getWidth() - half);
        // It is held at least one radius below the cell's top, so the top of the badge is never
        // cut off.
        float cy = Math.max(icon.getTop() + radius / 2, radius);
        paint.setColor(getContext().getColor(R.color.badge_bg));
        canvas.drawRoundRect(cx - half, cy - radius, cx + half, cy + radius, radius, radius, paint);
        paint.setColor(getContext().getColor(R.color.badge_text));
        android.graphics.Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent + descent moves the baseline down and
        // centres the glyphs vertically on cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, paint);
    }
}
