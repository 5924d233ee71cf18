/*
 * Extends the androidx ListPreference, keeping the result of a() from construction in defaultText
 * and passing d a PathData built with the context.
 */
package com.ss.preferencex;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.PathData;

public class ListPreference extends androidx.preference.ListPreference {
	public final CharSequence defaultText = a();
	
	public ListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		d(new PathData(this, context, (byte) 0));
	}
}
