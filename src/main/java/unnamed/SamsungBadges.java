/*
 * Static state shared by the badge code: the observer, the running load, a context, a concurrent
 * badge cache with its lock object, and the provider URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public abstract class SamsungBadges {
    public static SamsungBadgeObserver observer;
    public static Future loadFuture;
    public static Context context;
    public static final ConcurrentHashMap badgeCache;
    public static final Object badgeLock;
    public static final Uri contentUri = Uri.parse("content://com.sec.badge/apps");

    static {
        // A concurrent map, so the cache can be read and written from several threads without
        // external locking.
        badgeCache = new ConcurrentHashMap<>();
        badgeLock = new Object();
    }
}
