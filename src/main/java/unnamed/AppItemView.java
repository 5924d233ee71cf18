/*
 * A row view for the app picker that looks up its four child views once, when inflation finishes,
 * so the adapter can fill reused rows without searching again. The fields are null until
 * onFinishInflate has run.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.folderinfolder.R;

/**
 * A row of the app picker (layout item_pick_app): icon, label, the folders the app is in, and its
 * check.
 */
public final class AppItemView extends LinearLayout {
    public ImageView icon;
    public TextView label;
    public TextView description;
    public CheckBox checkBox;

    public AppItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        icon = findViewById(R.id.icon);
        label = findViewById(R.id.label);
        description = findViewById(R.id.textDescription);
        checkBox = findViewById(R.id.checkBox);
    }
}
