/*
 * Holds the KeyboardOptions made by ColorPickerUi.doneKeyboard, built once for each instance in
 * the constructor.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;

/**
 * KeyboardOptions. The defaults leave one option given, the IME action (bit 3); its value is not
 * in the call, and with an onDone handler (KeyboardHandlers) it is Done.
 */
public final class KeyboardSettings {
    public final KeyboardOptions options;

    public KeyboardSettings(int unused, int defaults) {
        options = ColorPickerUi.doneKeyboard();
    }
}
