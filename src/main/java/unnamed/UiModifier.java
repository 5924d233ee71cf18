/*
 * Wraps a Compose Modifier so that wrapped modifiers can be combined.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A Modifier: real is the library's modifier; then chains another one.
 */
public class UiModifier {
    public final Modifier real;

    public UiModifier(Modifier real) {
        this.real = real;
    }

    /** The real modifier of a possibly null one (null: the empty modifier). */
    public static Modifier of(UiModifier modifier) {
        return modifier == null ? Modifier.Companion : modifier.real;
    }

    public final UiModifier then(UiModifier other) {
        // The receiver's modifier comes first and other's follows it; other must not be null.
        return new UiModifier(real.then(other.real));
    }
}
