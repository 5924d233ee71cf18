/*
 * Pairs a runtime CompositionLocal with an optional reader that Composer.consume applies to the
 * raw value, and a null reader passes the value through. The two-argument constructor wraps an
 * existing local together with its converter. The other constructor creates a static local from a
 * default factory.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A composition local. Locals whose value the app reads in a wrapper type (the colour scheme as
 * ColorPalette, the typography as TypeScale) convert it on reading.
 */
public final class CompositionLocalRef {
    public final CompositionLocal local;
    public final Function1 reader;

    /** An app-owned local with the given default factory (mode 0: static). */
    public CompositionLocalRef(Function0 defaultFactory, byte mode) {
        // Whatever mode holds, the local is a staticCompositionLocalOf, so a change in a provided
        // value recomposes everything under the provider.
        this(CompositionLocalKt.staticCompositionLocalOf(defaultFactory), null);
    }

    public CompositionLocalRef(CompositionLocal local, Function1 reader) {
        this.local = local;
        this.reader = reader;
    }

    final Object read(Object value) {
        // For example, a local given a reader returns the reader's result for the raw value, while
        // a local without one returns that raw value unchanged.
        return reader == null ? value : reader.invoke(value);
    }
}
