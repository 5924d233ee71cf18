/*
 * Thin Java entry points that unwrap the app's wrapper types (UiModifier, Composer, FloatRange,
 * PaintBrush) and forward them to the composables in ColorPickerUi. Each forwarding call passes 0
 * as the changed mask instead of the caller's value, so the callee never receives skip hints from
 * its caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The colour picker's rows: its padding, a mode option (radio button and label) and a slider row
 * (label and a slider over a gradient track); see ColorPickerUi.
 */
public abstract class PickerRows {
    /** The picker body's padding: 4 dp above and below. */
    public static UiModifier padModifier(UiModifier modifier) {
        // Horizontal padding is 0, and the result is wrapped again as a UiModifier so callers can
        // keep chaining.
        return new UiModifier(ComposeBridge.padding(modifier.real, 0.0F, 4.0F));
    }

    public static void modeOption(String text, boolean selected, UiModifier modifier, Function0 onClick,
            Composer composer, int changed) {
        ColorPickerUi.modeOption(text, selected, modifier.real, onClick, composer.real(), 0);
    }

    public static void sliderRow(String label, float value, FloatRange range, float alpha, boolean enabled,
            PaintBrush track, Function1 onChange, Function0 clearFocus, Composer composer, int changed) {
        // range.range and track.brush are the underlying values that the composable itself takes.
        ColorPickerUi.sliderRow(label, value, range.range, alpha, enabled, track.brush, onChange, clearFocus,
                composer.real(), 0);
    }
}
