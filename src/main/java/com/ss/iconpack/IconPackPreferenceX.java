/*
 * Preference subclass whose constructor hands context and attributes to the androidx base, then
 * runs further setup.
 */
package com.ss.iconpack;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

/**
 * Icon pack list preference.
 */
public class IconPackPreferenceX extends Preference {
	public IconPackPreferenceX(Context context, AttributeSet attrs) {
		super(context, attrs);
		k.getPackageManager();
		a();
	}
}
