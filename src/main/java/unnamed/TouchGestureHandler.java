/*
 * Holds a GestureDetector whose listener receives this handler, alongside a TouchListener, a
 * detectorReady flag and a pressCount that starts at zero.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

// Processes touch events through a GestureDetector
public final class TouchGestureHandler
{
    public final TouchListener listener;
    public boolean detectorReady;
    public final GestureDetector gestureDetector;
    public int pressCount;

    public TouchGestureHandler(Context context, TouchListener listener)
    {
        this.listener = listener;
        pressCount = 0;
        gestureDetector = new GestureDetector(
            context, new GestureListener(this));
    }
}
