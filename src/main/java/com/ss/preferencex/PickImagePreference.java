/*
 * Registers a result callback on the host activity during construction; the context must be a
 * BaseActivity, or the cast throws ClassCastException.
 */
package com.ss.preferencex;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import unnamed.BaseActivity;
import unnamed.LoadTask;
import unnamed.ResultContract;

public class PickImagePreference extends Preference {
	public PickImagePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		((BaseActivity) context)
				.registerForResult(new LoadTask(this, (byte) 10), new ResultContract((byte) 0));
	}
}
