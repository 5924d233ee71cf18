/*
 * Uses the icon pack preference from the shared library but supplies its own dialog. The dialog is
 * a titled DialogBuilder around the given view with only a Cancel button, shown at once and
 * returned so the caller keeps a handle to it.
 */
package com.ss.folderinfolder.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ss.iconpack.IconPackPreferenceX;

import unnamed.AppDialog;
import unnamed.DialogBuilder;

public class MyIconPackPreference extends IconPackPreferenceX {
    public MyIconPackPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final AppDialog showDialog(View view, CharSequence charSequence) {
        DialogBuilder builder = new DialogBuilder(mContext);
        builder.setTitle(charSequence);
        builder.setView(view);
        builder.setNegativeButton(android.R.string.cancel);
        return builder.show();
    }
}
