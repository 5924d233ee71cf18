package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A Modifier (m is the real one); then chains another one.
 */
public class UiModifier {
    public final Modifier m;

    public UiModifier(Modifier m) {
        this.m = m;
    }

    /** The real modifier of a possibly null one (null: the empty modifier). */
    public static Modifier of(UiModifier modifier) {
        return modifier == null ? Modifier.Companion : modifier.m;
    }

    public final UiModifier then(UiModifier other) {
        return new UiModifier(m.then(other.m));
    }
}
