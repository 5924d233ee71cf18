package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Modifier.Companion, the empty modifier.
 */
public final class lh1 extends oh1 {
    public static final lh1 a = new lh1();

    private lh1() {
        super(Modifier.Companion);
    }
}
