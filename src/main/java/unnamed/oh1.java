package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A Modifier (m is the real one); d is then.
 */
public class oh1 {
    public final Modifier m;

    public oh1(Modifier m) {
        this.m = m;
    }

    /** The real modifier of a possibly null one (null: the empty modifier). */
    public static Modifier of(oh1 modifier) {
        return modifier == null ? Modifier.Companion : modifier.m;
    }

    public final oh1 d(oh1 other) {
        return new oh1(m.then(other.m));
    }
}
