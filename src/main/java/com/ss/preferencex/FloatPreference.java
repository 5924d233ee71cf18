/*
 * Number preference whose getValue returns the float defaultValue attribute from XML unchanged, or
 * 0 when the attribute is absent or attrs is null.
 */
package com.ss.preferencex;

import android.content.Context;
import android.util.AttributeSet;

public class FloatPreference extends NumberPreference {
	public float defaultValue = 0f;
	
	public FloatPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (attrs != null) {
			for (int i = 0; i < attrs.getAttributeCount(); i++) {
				if (attrs.getAttributeName(i).equals("defaultValue")) {
					defaultValue = attrs.getAttributeFloatValue(i, 0);
					break;
				}
			}
		}
	}
	
	@Override
	public final float getValue() {
		return defaultValue;
	}
}
