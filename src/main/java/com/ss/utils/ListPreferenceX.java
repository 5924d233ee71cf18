/*
 * Replaces the stock list preference dialog with a single-choice ListView inside a padded
 * FrameLayout. t fills the list from the entry and value arrays, checks the row whose value
 * matches the current one, and keeps the dialog returned from the builder in a weak reference.
 * dismissDialog uses that reference to close an earlier dialog before t builds a new one.
 * CheckableRadioLayout is a row view that forwards every Checkable call to its radio button, so
 * the list's checked state shows on the button.
 */
package com.ss.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;

import com.ss.folderinfolder.R;

import java.lang.ref.WeakReference;

import choices.ChoiceClickListener;

public class ListPreferenceX extends ListPreference {

  /**
   * Weak, so a closed dialog can still be collected; get() may then return null, which
   * dismissDialog checks before use.
   */
  public WeakReference<AlertDialog> dialog;

  public ListPreferenceX(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void dismissDialog() {
    if (dialog != null && dialog.get() != null && dialog.get().isShowing()) {
      dialog.get().dismiss();
    }
  }

  /**
   * Takes a title and a custom view and returns the builder without building the dialog, so
   * callers can add buttons first.
   */
  public AlertDialog.Builder createDialogBuilder(CharSequence title,
      View content) {
    AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(a);
    AlertController.AlertParams p = dlgBuilder.a;
    p.e = title;
    p.p = content;
    return dlgBuilder;
  }

  @Override
  public final void t() {
    // Closes any dialog still showing from an earlier call, so two never stack.
    dismissDialog();
    CharSequence title = g;
    Context context = a;

    CharSequence[] entries = T;
    CharSequence[] values = U;

    ListView listView = new ListView(context);
    listView.setId(android.R.id.list);
    listView.setDividerHeight(0);
    listView.setVerticalFadingEdgeEnabled(true);
    listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    listView.setAdapter(new ChoiceAdapter(this, context, entries, entries));
    // Clicks are matched against values, while the adapter only receives entries.
    listView.setOnItemClickListener(new ChoiceClickListener(this, values));
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    String value = i(null);
    // Stays -1 when there is no current value or no value matches, and then no row is checked.
    // TextUtils.equals compares content, so values {"a", "b"} with current value "b" give index 1.
    int valueIndex = -1;
    if (value != null) {
      for (int i = 0; i < values.length; i++) {
        if (TextUtils.equals(values[i], value)) {
          valueIndex = i;
          break;
        }
      }
    }
    if (valueIndex >= 0) {
      listView.setItemChecked(valueIndex, true);
    }

    int padding = context.getResources().getDimensionPixelSize(R.dimen.l_kit_dlg_padding);
    FrameLayout container = new FrameLayout(a);
    container.setPadding(padding, padding, padding, padding);
    container.addView(listView);

    AlertDialog d = createDialogBuilder(title, container).i();
    dialog = new WeakReference<>(d);
  }

  public static final class CheckableRadioLayout extends FrameLayout implements Checkable {

    public final RadioButton radioButton;

    public CheckableRadioLayout(Context context) {
      super(context);
      inflate(context, R.layout.l_kit_item_icon_text, this);
      final View content = getChildAt(0);
      // Drops the inflated child's left and right padding but keeps its top and bottom padding.
      content.setPadding(0, content.getPaddingTop(), 0, content.getPaddingBottom());
      radioButton = findViewById(R.id.radioButton1);
    }

    @Override
    public final boolean isChecked() {
      return radioButton.isChecked();
    }

    @Override
    public final void setChecked(boolean checked) {
      radioButton.setChecked(checked);
    }

    @Override
    public final void toggle() {
      radioButton.toggle();
    }
  }
}
