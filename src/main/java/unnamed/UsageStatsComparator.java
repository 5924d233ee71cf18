/*
 * Orders usage statistics by foreground time.
 */
package unnamed;

import android.app.usage.UsageStats;

import java.util.Comparator;

/**
 * R8-merged comparator. 3 (AppCategory, most used): the most time in the foreground first.
 */
public final class UsageStatsComparator implements Comparator {
    public final byte mode;

    public UsageStatsComparator(byte mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 3:
                // The arguments are swapped to get descending order. With a at 5000 ms and b at
                // 2000 ms, Long.compare(2000, 5000) = -1, so a sorts first; Long.compare also
                // avoids the overflow of subtracting.
                return Long.compare(((UsageStats) b).getTotalTimeInForeground(),
                        ((UsageStats) a).getTotalTimeInForeground());
            default:
                return 0;
        }
    }
}
