/*
 * Exposes a static count that its static initializer always sets to zero.
 */
package unnamed;

public abstract class Defaults {
    public static final int count;


    static {
        count = 0;
        int count_ = 0;

        while (count_ < 4) {
            count_++;
        }

    }

}
