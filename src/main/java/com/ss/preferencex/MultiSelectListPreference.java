/*
 * Extends the androidx ListPreference, not its multi-select class, keeping the result of a() in
 * defaultText and passing d a LoadTask tagged 6.
 */
package com.ss.preferencex;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.LoadTask;

public class MultiSelectListPreference extends androidx.preference.ListPreference {
	public final CharSequence defaultText = a();
	
	public MultiSelectListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		d(new LoadTask(this, (byte) 6));
	}
}
