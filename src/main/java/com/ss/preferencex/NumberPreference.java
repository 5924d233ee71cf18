/*
 * Base for numeric preferences: subclasses supply getValue as a float, and isDip tells whether
 * that value counts in dp; by default it is true only for DipPreference.
 */
package com.ss.preferencex;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.Preference;

import unnamed.LoadTask;

public abstract class NumberPreference extends Preference {
	public NumberPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (TextUtils.isEmpty(a()))
			d(new LoadTask(this, (byte) 8));
	}
	
	public boolean isDip() {
		return this instanceof DipPreference;
	}
	
	public abstract float getValue();
}
