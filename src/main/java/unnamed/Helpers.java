/*
 * Small helpers for ColorPickerContent. materialize resolves composed modifiers with the current
 * composer, and the others compare values or turn a packed colour model into its name.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

import java.util.Objects;

/**
 * ColorPickerContent's helpers: materialize, string and colour-model equality, and the name of a
 * colour model.
 */
public abstract class Helpers {
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        // Composed modifiers are built only here, in the context of the current composition.
        return new UiModifier(ComposedModifierKt.materializeModifier(composer.real(), modifier.real));
    }

    public static boolean stringEquals(String first, String second) {
        // Null-safe: two nulls are equal, and null against a string is not.
        return Objects.equals(first, second);
    }

    public static boolean modelEquals(long first, long second) {
        return first == second;
    }

    /** The name of a packed ColorModel (component count in the high int, id in the low). */
    public static String modelName(long model) {
        // Only the low 32 bits are read, so the component count in the high int does not affect
        // the name. Example: a model with 4 components and id 3 gives "Cmyk".
        switch ((int) model) {
            case 0:
                return "Rgb";
            case 1:
                return "Xyz";
            case 2:
                return "Lab";
            case 3:
                return "Cmyk";
            default:
                return "Unknown";
        }
    }
}
