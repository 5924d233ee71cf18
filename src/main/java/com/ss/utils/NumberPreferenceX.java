/*
 * Base for numeric preferences edited through a dialog that pairs a text field with a TunerView
 * slider and keeps the two in step. Subclasses supply the value as a float through getValue and
 * setValue. updateSummary and t both check whether the instance is an IntegerPreferenceX to choose
 * rounded integer text or format. The summary is only written when hasKey is false, and s defers
 * that write by posting it to the bound holder's item view.
 */
package com.ss.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.ss.folderinfolder.R;

import dialogs.ValueDialogListener;

import listeners.PositionTextListener;

import preferences.PreferenceHolder;

import widgets.TunerView;

public abstract class NumberPreferenceX extends Preference {

  /**
   * Upper bound and step size of the tuner, fixed to 0 to 100 in steps of 5 unless changed.
   */
  public int maxValue = 100;
  public int step = 5;
  public boolean hasKey = false;

  public NumberPreferenceX(Context context, AttributeSet attrs) {
    super(context, attrs);
    // True when k() returns non-empty text; it then stops updateSummary from writing a summary.
    hasKey = !TextUtils.isEmpty(k());
  }

  public abstract float getValue();

  public abstract void setValue(float f);

  /**
   * Whole values print without a decimal part: 3.0f gives "3", 2.5f gives "2.5". A value past the
   * int range clamps on the cast, is then not equal, and prints as a float, e.g. 1e10f gives
   * "1.0E10".
   */
  public static String format(float v) {
    int i = (int) v;
    return i == v ? Integer.toString(i) : Float.toString(v);
  }

  public final void updateSummary() {
    if (!hasKey) {
      StringBuilder sb = new StringBuilder();
      if (this instanceof IntegerPreferenceX) {
        sb.append(Math.round(getValue()));
      } else {
        sb.append(NumberPreferenceX.format(getValue()));
      }
      // Appends a space and an empty string, so a value of 7 gives the summary "7 ".
      sb.append(" ").append("");
      String v = sb.toString();
      D(v);
    }
  }

  @Override
  public final void s(PreferenceHolder holder) {
    super.s(holder);
    // Posting runs updateSummary later on the UI thread rather than during the binding pass.
    holder.itemView.post(this::updateSummary);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public final void t() {
    final View content = View.inflate(a, R.layout.l_kit_dlg_edit_number, null);
    EditText value = content.findViewById(R.id.editValue);
    if (this instanceof IntegerPreferenceX) {
      value.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
    // Math.round rounds halves up, so 2.5 shows "3" and -2.5 shows "-2".
    value.setText((this instanceof IntegerPreferenceX) ? Integer.toString(Math.round(getValue()))
        : NumberPreferenceX.format(getValue()));
    TunerView tuner = content.findViewById(R.id.tuner);
    tuner.minPosition = 0;
    tuner.maxPosition = this.maxValue;
    tuner.positionStep = this.step;
    tuner.startLabel = null;
    tuner.endLabel = null;
    tuner.invalidate();
    tuner.setPosition(getValue());
    tuner.setOnClickListener(null);
    tuner.setClickable(false);
    // Moving the tuner hands its position to this listener along with the text field.
    TunerView.OnPositionChangeListener listener = new PositionTextListener(value, 6);
    tuner.setOnPositionChangeListener(listener);
    value.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The listener is detached while the position is set from the text and then reattached, so
        // the change does not feed back into the field being typed in. Text that does not parse,
        // such as "" or "-", moves the tuner to 0 but leaves the text as typed.
        tuner.setOnPositionChangeListener(null);
        try {
          tuner.setPosition(Float.parseFloat(s.toString()));
        } catch (Exception ignore) {
          tuner.setPosition(0);
        }
        tuner.setOnPositionChangeListener(listener);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    CharSequence title = g;
    final AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(a);
    AlertController.AlertParams p = dlgBuilder.a;
    p.e = title;
    p.p = content;
    // OK passes the text field to ValueDialogListener; cancel has no listener.
    dlgBuilder.d(android.R.string.ok,
        new ValueDialogListener(this, value, 1));
    dlgBuilder.c(android.R.string.cancel);
    dlgBuilder.i();
  }
}
