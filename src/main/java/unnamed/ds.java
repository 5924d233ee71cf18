package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Arrangements: c Start, e Top.
 */
public abstract class ds {
    public static final ch c = new ch(Arrangement.INSTANCE.getStart());
    public static final ch e = new ch(Arrangement.INSTANCE.getTop());
}
