/*
 * Copies the touch position, progress, swipe edge and frame time out of a PlatformBackEvent into
 * final fields, so the snapshot keeps the values read at construction even if the source event
 * object changes later.
 */
package unnamed;

public final class BackEventSnapshot {

  public final float touchX;

  public final float touchY;

  public final float progress;

  public final int swipeEdge;

  public final long frameTimeMillis;

  public BackEventSnapshot(PlatformBackEvent backEvent) {
    float touchX = backEvent.touchX;
    float touchY = backEvent.touchY;
    float progress = backEvent.progress;
    int swipeEdge = backEvent.swipeEdge;
    long frameTimeMillis = backEvent.frameTimeMillis;

    this.touchX = touchX;
    this.touchY = touchY;
    this.progress = progress;
    this.swipeEdge = swipeEdge;
    this.frameTimeMillis = frameTimeMillis;
  }

  @Override
  public final String toString() {
    // The text is labelled BackEventCompat rather than with this class's name, so searches in logs
    // must use that prefix.
    return "BackEventCompat(touchX="
        + touchX
        + ", touchY="
        + touchY
        + ", progress="
        + progress
        + ", swipeEdge="
        + swipeEdge
        + ", frameTimeMillis="
        + frameTimeMillis
        + ")";
  }

}
