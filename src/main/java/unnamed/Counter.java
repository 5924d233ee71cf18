/*
 * Rebuilds NotiListener.packageList from the package names of activities that resolve ACTION_DIAL,
 * dropping duplicates when one app offers several dial activities. With no listener instance, the
 * list is set to null. If the package query fails, the list collected so far, possibly empty,
 * still replaces the old one.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ss.launcher.counter.NotiListener;

import java.util.LinkedList;

/**
 * Queued when NotiListener connects. Collects the phone apps (everything that handles
 * ACTION_DIAL) into NotiListener.packageList: missed calls are posted by the telecom service, and
 * a phone app without notifications of its own shows that count.
 */
public final class Counter implements Runnable {

    @Override
    public final void run() {
        final NotiListener listener = NotiListener.instance;
        if (listener == null) {
            NotiListener.packageList = null;
            return;
        }
        final LinkedList packages = new LinkedList();
        try {
            for (final ResolveInfo info : listener.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_DIAL), 0)) {
                // Entries without activityInfo give no package name and are skipped.
                final String packageName = info.activityInfo != null ? info.activityInfo.packageName : null;
                if (packageName != null && !packages.contains(packageName)) {
                    packages.add(packageName);
                }
            }
        } catch (Exception e) {
        }
        NotiListener.packageList = packages;
    }
}
