/*
 * One static accessor that hands set creation to Utils.createIntArraySet.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
    public static Set<int[]> emptyIntArraySet() {
        return Utils.createIntArraySet();
    }
}
