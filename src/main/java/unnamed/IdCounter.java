/*
 * Holds one static, process-wide counter, seeded with the wall-clock milliseconds when the class
 * is first loaded.
 */
package unnamed;

/**
 * Source of new item ids; images and shortcuts are named by the id in hex. It starts at the
 * current time, so ids of earlier runs are not given out again.
 */
public abstract class IdCounter {
    public static long next = System.currentTimeMillis();
}
