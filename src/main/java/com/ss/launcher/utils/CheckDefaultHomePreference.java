/*
 * Plain preference with no behaviour of its own beyond the standard inflation constructor.
 */
package com.ss.launcher.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class CheckDefaultHomePreference extends Preference {
	public CheckDefaultHomePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
