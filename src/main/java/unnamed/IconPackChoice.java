/*
 * Handles a choice in the icon-pack picker. A null choice means no pack and is stored as an empty
 * string. The setting is written with apply, which saves it in the background, then the row's
 * state shows the new pack and the picker state closes the picker.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * The icon-pack picker's choice (mode 13): stores the package under "iconPack" ("" for none;
 * BadgeManager then loads the pack), shows it in the row and closes the picker.
 */
public final class IconPackChoice implements Function1 {
    public final Context context;
    public final MutableState iconPack;
    public final MutableState showPicker;
    public final byte mode;

    public IconPackChoice(Context context, MutableState iconPack, MutableState showPicker, byte mode) {
        this.context = context;
        this.iconPack = iconPack;
        this.showPicker = showPicker;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast requires any non-null choice to be a String package name.
        String packageName = value == null ? "" : (String) value;
        PreferenceManager.of(context).edit().putString("iconPack", packageName).apply();
        iconPack.setValue(packageName);
        showPicker.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
