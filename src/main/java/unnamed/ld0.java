package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A composition local. Locals whose value the decompiled code reads in an R8 type (the colour
 * scheme as qv, the typography as oy2) convert it on reading.
 */
public class ld0 {
    public final CompositionLocal local;
    public final Function1 reader;

    /** An app-owned local with the given default factory (mode 0: static). */
    public ld0(Function0 defaultFactory, byte mode) {
        this(CompositionLocalKt.staticCompositionLocalOf(defaultFactory), null);
    }

    public ld0(CompositionLocal local, Function1 reader) {
        this.local = local;
        this.reader = reader;
    }

    final Object read(Object value) {
        return reader == null ? value : reader.invoke(value);
    }
}
