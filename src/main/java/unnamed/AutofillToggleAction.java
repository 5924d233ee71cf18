/*
 * Kotlin one-argument function whose behaviour is chosen by a type code: code 0 applies an
 * autofill toggle value to a SemanticsConfig and reports whether it did, and any other code
 * returns a code-9 DisposeAction wrapping the target EffectOwner, ignoring the EffectScope
 * argument.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import kotlin.jvm.functions.Function1;

public final class AutofillToggleAction implements Function1 {
    public final byte type;
    public final Object target;

    public AutofillToggleAction(Object obj, byte b0) {
        this.type = b0;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.type) {
            case 0: {
                SemanticsConfig config = (SemanticsConfig) this.target;
                AutofillValue autofillValue = ((AutofillInput) arg).value;
                Boolean toggled;
                // A value that is not a toggle yields null, so the config is left unchanged and
                // false is returned; a toggle value of true stores ToggleState.On and returns
                // true.
                if (autofillValue.isToggle()) {
                    toggled = autofillValue.getToggleValue();
                } else {
                    toggled = null;
                }
                boolean handled;
                if (toggled != null) {
                    ToggleState state = toggled.booleanValue() ? ToggleState.On : ToggleState.Off;
                    config.set(SemanticsKeys.TOGGLE_STATE, state);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                EffectScope it = (EffectScope)arg;
                return new DisposeAction(((EffectOwner)this.target), (byte)9);
        }
    }
}
