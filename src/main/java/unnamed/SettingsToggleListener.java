/*
 * Applies a checkbox change to one boolean setting chosen by mode: it updates the UI state, then
 * saves the value under that setting's preference key. Modes 0 to 3 pick noBgWidget,
 * legacyShortcut, themedIcon and forceThemedIcon; any other mode writes narrowTitle.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles one setting checkbox change.
 */
public final class SettingsToggleListener
implements Function1 {
    public final byte mode;
    public final Context context;
    public final MutableState valueState;

    public SettingsToggleListener(Context context, MutableState valueState, byte mode) {
        this.mode = mode;
        this.context = context;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object object) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState valueState = this.valueState;
        Context context = this.context;
        // The argument must be a Boolean; anything else throws ClassCastException before the state
        // or the preferences change.
        Boolean value = (Boolean) object;
        switch (mode) {
            case 0: {
                valueState.setValue(value);
                Preferences.putBoolean(context, "noBgWidget", value);
                // Only this setting also refreshes all widgets after saving.
                WidgetUpdater.updateAll(context);
                return unit;
            }
            case 1: {
                valueState.setValue(value);
                Preferences.putBoolean(context, "legacyShortcut", value);
                return unit;
            }
            case 2: {
                valueState.setValue(value);
                Preferences.putBoolean(context, "themedIcon", value);
                return unit;
            }
            case 3: {
                valueState.setValue(value);
                Preferences.putBoolean(context, "forceThemedIcon", value);
                return unit;
            }
            default: {
                valueState.setValue(value);
                Preferences.putBoolean(context, "narrowTitle", value);
                return unit;
            }
        }
    }
}
