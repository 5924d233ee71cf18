/*
 * Integer variant of NumberPreferenceX: optionally reads an integer defaultValue attribute when
 * constructed and adapts the float getValue and setValue contract to integer calls on h and A.
 */
package com.ss.utils;

import android.content.Context;
import android.util.AttributeSet;

public class IntegerPreferenceX extends NumberPreferenceX {

  public int defaultValue = 0;

  public IntegerPreferenceX(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      // Attributes are matched by name and the first match wins; without a match defaultValue
      // stays 0.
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
    return h(defaultValue);
  }

  @Override
  public final void setValue(float value) {
    // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
    A((int) value);
  }
}
