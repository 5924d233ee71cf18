/*
 * A notification switch preference whose prompts are plain message dialogs: a title, message text
 * and a single OK button that calls the given listener.
 */
package com.ss.folderinfolder.preference;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.launcher.counter.NotiSwitchPreferenceX;

import unnamed.DialogBuilder;
import unnamed.DialogClickListener;

public class MyNotificationPreference extends NotiSwitchPreferenceX {
    public MyNotificationPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void showDialog(String title, String message, DialogClickListener listener) {
        DialogBuilder builder = new DialogBuilder(mContext);
        builder.setTitle(title);
        builder.messageView.setText(message);
        builder.setPositiveButton(android.R.string.ok, listener);
        // The dialog is shown but not returned, so the caller cannot dismiss it later; no Cancel
        // button is added.
        builder.show();
    }
}
