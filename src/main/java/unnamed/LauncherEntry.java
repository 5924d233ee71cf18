/*
 * Wraps one LauncherActivityInfo and builds, once, the string key that tells the same activity
 * apart across users.
 */
package unnamed;

import android.content.pm.LauncherActivityInfo;
import android.os.Parcel;
import android.os.Process;
import android.os.UserHandle;

/**
 * One launcher activity as ActionHelper.getActivityList lists it.
 */
public final class LauncherEntry {
    public final LauncherActivityInfo activityInfo;
    public String key;

    public LauncherEntry(LauncherActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    /**
     * The flattened component, with ":" and the numeric user id appended for another profile's
     * user; BadgeManager.resolveComponent reads both forms back.
     */
    public final String getKey() {
        // Built on the first call and kept in key, so later calls skip the Parcel round trip.
        if (key == null) {
            String s = activityInfo.getComponentName().flattenToString();
            UserHandle user = activityInfo.getUser();
            // The current user's activity gets the bare flattened name, e.g. "com.example/.Main";
            // a profile user whose parcel int is 10 gives "com.example/.Main:10".
            if (user != null && !user.equals(Process.myUserHandle())) {
                // The id is the int a UserHandle writes to a Parcel, the same way resolveComponent
                // turns it back into a handle.
                Parcel parcel = Parcel.obtain();
                user.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                int userId = parcel.readInt();
                parcel.recycle();
                s = s + ":" + userId;
            }
            key = s;
        }
        return key;
    }
}
