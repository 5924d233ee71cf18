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
    public ImageView icon;
    public TextView label;
    public boolean checked;

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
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
        if (this.checked != checked) {
            this.checked = checked;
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
}
