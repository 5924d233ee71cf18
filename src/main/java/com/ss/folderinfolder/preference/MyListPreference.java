/*
 * A list preference whose dialog holds only the title and the given view, with no buttons at all.
 * The dialog is shown immediately and returned to the caller.
 */
package com.ss.folderinfolder.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.preferencex.ListPreference;

import unnamed.AppDialog;
import unnamed.DialogBuilder;

public class MyListPreference extends ListPreference {
    public MyListPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final AppDialog showDialog(CharSequence title, FrameLayout contentView) {
        DialogBuilder builder = new DialogBuilder(mContext);
        builder.setTitle(title);
        builder.setView(contentView);
        return builder.show();
    }
}
