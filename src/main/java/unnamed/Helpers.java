package unnamed;

import java.util.Objects;

/**
 * ColorPickerContent's helpers: materialize (vz0.L), string and colour-model equality, the name
 * of a colour model, and Modifier.focusRequester (vz0.o).
 */
public abstract class Helpers {
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
        return new UiModifier(vz0.L(composer, modifier).m);
    }

    public static boolean stringEquals(String first, String second) {
        return Objects.equals(first, second);
    }

    public static boolean modelEquals(long first, long second) {
        return first == second;
    }

    /** The name of a packed ColorModel (component count in the high int, id in the low). */
    public static String modelName(long model) {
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

    public static UiModifier focusTarget(UiModifier modifier, FocusHandle handle) {
        return new UiModifier(ComposeBridge.focusRequester(modifier.m, handle.requester));
    }
}
