/*
 * Composable lambda body that emits one swatch per preset colour, in list order. Each swatch's
 * click writes its colour into the four shared float states (hue, saturation, value, alpha)
 * through ColorPickerUi.setColor. It then sets the shared mode state and calls clearFocus. The
 * other picker controls read those same states, so they show the new colour on the next
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The preset colours (ARGB ints) as swatches; picking one sets hue, saturation, value and alpha,
 * selects the custom mode and clears the focus.
 */
public final class PresetsContent implements Function3 {
    public final List presets;
    public final FloatState hue, saturation, value, alpha;
    public final Function0 clearFocus;
    public final MutableState mode;

    public PresetsContent(List presets, FloatState hue, FloatState saturation, FloatState value, FloatState alpha,
            Function0 clearFocus, MutableState mode) {
        this.presets = presets;
        this.hue = hue;
        this.saturation = saturation;
        this.value = value;
        this.alpha = alpha;
        this.clearFocus = clearFocus;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        for (Object preset : presets) {
            // Every preset must be an Integer; any other type throws ClassCastException while
            // composing.
            int argb = (Integer) preset;
            // argb is captured per iteration, so each swatch sets its own colour rather than the
            // last preset's.
            ColorPickerUi.swatch(argb, () -> {
                ColorPickerUi.setColor(argb, hue, saturation, value, alpha);
                mode.setValue("custom");
                clearFocus.invoke();
                return kotlin.Unit.INSTANCE;
            }, (Composer) composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
