/*
 * An integer preference limited to whole values from 2 to 5, whose editing dialog is built with
 * DialogBuilder.
 */
package com.ss.folderinfolder.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;

import com.ss.preferencex.IntegerPreference;

import unnamed.DialogBuilder;

public class MyIntegerPreference extends IntegerPreference {
    public MyIntegerPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With a step of 1, the range from 2 to 5 allows four values: 2, 3, 4 and 5.
        min = 2;
        max = 5;
        step = 1;
    }

    @Override
    public final void showDialog(CharSequence label, View contentView, DialogInterface.OnClickListener backListener) {
        DialogBuilder builder = new DialogBuilder(mContext);
        builder.setTitle(label);
        builder.setView(contentView);
        // OK calls the listener handed in by the base class; Cancel gets no listener, so it only
        // closes the dialog.
        builder.setPositiveButton(android.R.string.ok, backListener);
        builder.setNegativeButton(android.R.string.cancel);
        builder.show();
    }
}
