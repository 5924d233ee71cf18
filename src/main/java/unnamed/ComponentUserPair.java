/*
 * Holds an unchanging pair of an activity's ComponentName and the UserHandle it runs under. Both
 * fields are final and are set only in the constructor.
 */
package unnamed;

import android.content.ComponentName;
import android.os.UserHandle;

/**
 * An activity together with the user (profile) it belongs to.
 */
public final class ComponentUserPair {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentUserPair(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }
}
