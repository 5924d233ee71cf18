/*
 * Handles the Done key of the hex field in three ordered steps: parse the current text into the
 * colour states, rewrite the text from those states, then clear focus. The states are the same
 * MutableState and FloatState objects the field's change handler writes, so both handlers act on
 * one colour.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The hex field's Done: a text that reads as a colour sets hue, saturation, value and alpha; the
 * text then shows the colour held (so one that does not read is dropped), and focus is cleared.
 */
public final class InputSubmitAction implements Function1 {
    public final Function0 clearFocus;
    public final MutableState mode;
    public final MutableState text;
    public final FloatState hue, saturation, value, alpha;

    public InputSubmitAction(Function0 clearFocus, MutableState mode, MutableState text, FloatState hue,
            FloatState saturation, FloatState value, FloatState alpha) {
        this.clearFocus = clearFocus;
        this.mode = mode;
        this.text = text;
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scope) {
        // Parses the text as it stands at submit time, not the text of a single edit.
        ColorPickerUi.setColorFromText(text.getValue(), mode, hue, saturation, value, alpha);
        // Reads the colour back from the four states, so a text that did not parse is replaced by
        // the hex of the colour that was already held.
        text.setValue(ColorPickerUi.hex(ColorPickerUi.argbOf(hue, saturation, value, alpha)));
        // Focus is dropped only after the text has settled, which hides the keyboard on the final
        // value.
        clearFocus.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
