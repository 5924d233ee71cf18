/*
 * Shared wrapped Compose arrangements for horizontal start and vertical top, created once.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Arrangements: Start and Top.
 */
public abstract class Arrangements {
    public static final ArrangementValue START = new ArrangementValue(Arrangement.INSTANCE.getStart());
    public static final ArrangementValue TOP = new ArrangementValue(Arrangement.INSTANCE.getTop());
}
