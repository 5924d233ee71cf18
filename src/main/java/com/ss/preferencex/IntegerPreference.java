/*
 * Number preference that reads an integer defaultValue attribute, returns it as a float from
 * getValue, and still reports isDip as true; 0 when absent.
 */
package com.ss.preferencex;

import android.content.Context;
import android.util.AttributeSet;

public class IntegerPreference extends NumberPreference {
	public int defaultValue = 0;
	
	public IntegerPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (attrs != null) {
			for (int i = 0; i < attrs.getAttributeCount(); i++) {
				if (attrs.getAttributeName(i).equals("defaultValue")) {
					defaultValue = attrs.getAttributeIntValue(i, 0);
					break;
				}
			}
		}
	}
	
	@Override
	public final float getValue() {
		return defaultValue;
	}
	
	@Override
	public final boolean isDip() {
		return true;
	}
}
