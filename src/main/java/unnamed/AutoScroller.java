package unnamed;

/**
 * One step of a list's edge auto-scroll during a drag. The owner posts it with a delay and
 * removes it again with removeCallbacks; each run scrolls a little and reposts itself.
 */
public interface AutoScroller extends Runnable {
}
