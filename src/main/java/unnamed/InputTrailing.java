/*
 * Acts as the hex field's decoration-box lambda: Compose calls it with the inner text field, the
 * composer and a changed mask, and it forwards these to ColorPickerUi.inputDecoration.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The hex field's decoration box: the text centred, and in custom mode an edit mark in the
 * preview's text colour after it.
 */
public final class InputTrailing implements Function3<Object, Object, Object, Object> {
    public final long textColor;
    public final MutableState mode;

    public InputTrailing(long textColor, MutableState mode) {
        this.textColor = textColor;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object innerTextField, Object composer, Object changed) {
        // The mode state is read on every composition, so the edit mark follows mode changes. A
        // null or any other value than "custom" hides it, and 0 replaces the incoming changed
        // mask.
        ColorPickerUi.inputDecoration(textColor, "custom".equals(mode.getValue()), (Function2) innerTextField,
                (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
