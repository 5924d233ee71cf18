/*
 * Shows the soft keyboard for an EditText when focus is gained and hides it when focus is lost.
 * target is an ItemCollection, and its inputView is the view acted on, not the view passed to the
 * callback. Every kind value takes the same branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final byte kind;

    public final Object target;

    public FocusChangeDispatcher(Object target, byte kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {

        byte kind = this.kind;
        Object target = this.target;

        switch (kind) {

            default: {

                View v = (EditText) ((ItemCollection) target).inputView;

                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                // 1 is InputMethodManager.SHOW_IMPLICIT; hiding uses the EditText's window token
                // with no flags.
                if (hasFocus) imm.showSoftInput(v, 1);
                else imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }
}
