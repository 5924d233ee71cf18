package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public abstract class BadgeUtils {
    public static BadgeCounter badgeCounter;
    public static Future pendingFuture;
    public static Context context;
    public static final ConcurrentHashMap badgeCache;
    public static final LegacyStore badgeLock;
    public static final Uri BADGE_URI = Uri.parse("content://com.sec.badge/apps");

    static {
        // A concurrent map, so the cache can be read and written from several threads without
        // external locking.
        badgeCache = new ConcurrentHashMap<>();
        badgeLock = new LegacyStore((byte) 10);
    }
}
