package unnamed;

import androidx.compose.ui.Modifier;

/**
 * ColorPickerContent's name for a Modifier (oh1); then chains another one.
 */
public class UiModifier extends oh1 {
    public UiModifier(Modifier m) {
        super(m);
    }

    public final UiModifier then(UiModifier other) {
        return new UiModifier(m.then(other.m));
    }
}
