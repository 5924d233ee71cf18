/*
 * Abstract EditTextPreference that keeps the result of a() from construction in hintText and then
 * passes d a LoadTask tagged 2; attrs must not be null here.
 */
package com.ss.preferencex;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.LoadTask;

abstract public class EditTextPreference extends androidx.preference.EditTextPreference {
	public final CharSequence hintText = a();
	
	public EditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			if (attrs.getAttributeName(i).equals("hint")) {
				attrs.getAttributeValue(i);
				break;
			}
		}
		d(new LoadTask(this, (byte) 2));
	}
}
