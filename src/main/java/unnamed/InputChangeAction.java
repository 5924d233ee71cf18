/*
 * Serves as the hex field's onValueChange: each edit arrives as the new text. It writes that text
 * into the shared text state, then hands it to ColorPickerUi.setColorFromText together with the
 * mode and the four colour states.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The hex field edited (mode 1): the text is kept as typed, and in custom mode a text that reads
 * as a colour (ColorPickerUi.parseArgb) sets hue, saturation, value and alpha.
 */
public final class InputChangeAction implements Function1 {
    public final MutableState mode;
    public final MutableState text;
    public final FloatState hue, saturation, value, alpha;
    public final byte kind;

    public InputChangeAction(MutableState mode, MutableState text, FloatState hue, FloatState saturation,
            FloatState value, FloatState alpha, byte kind) {
        this.mode = mode;
        this.text = text;
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object typed) {
        // The text is stored before parsing, so a half-typed entry such as "#FF0" stays visible in
        // the field even though it sets no colour.
        text.setValue(typed);
        ColorPickerUi.setColorFromText(typed, mode, hue, saturation, value, alpha);
        // Kotlin's Function1 needs a return value, and Unit stands for none.
        return kotlin.Unit.INSTANCE;
    }
}
