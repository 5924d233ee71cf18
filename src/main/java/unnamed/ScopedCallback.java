/*
 * A no-argument callback that writes a Boolean into one MutableState and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Actions on one state of the settings screen: 16 records that the user dismissed the message
 * dialog; 17, 18 and 19 close the icon-pack picker, the backup dialog and the restore dialog.
 */
public final class ScopedCallback implements Function0 {
    public final MutableState state;
    public final byte mode;

    public ScopedCallback(MutableState state, byte mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Only 16 writes true; every other mode, not just 17 to 19, writes false.
            case 16:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        // Unit fills Function0's return value.
        return kotlin.Unit.INSTANCE;
    }
}
