/*
 * Number preference that reads a defaultValue attribute in dp and returns it in pixels, so isDip
 * reports true for it.
 */
package com.ss.preferencex;

import android.content.Context;
import android.util.AttributeSet;

public class DipPreference extends NumberPreference {
	public float defaultValue = 0f;
	
	public DipPreference(Context context, AttributeSet attrs) {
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
		// Converts dp to pixels by scaling with densityDpi / 160; for example, 8 at 480 dpi gives
		// 24.
		return defaultValue * k.getResources().getDisplayMetrics().densityDpi / 160f;
	}
}
