/*
 * Builds a notification action with a fixed phone icon, the given title and intent, an empty
 * extras bundle, and both enabled and showsUserInterface set. The constructor works out the icon's
 * type, reading it from the wrapped platform icon when it is not stored, and keeps the icon's
 * resource id only for type 2.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.ss.folderinfolder.R;

import java.lang.reflect.InvocationTargetException;

public final class NotificationAction {
	public final CharSequence title;
	public final PendingIntent actionIntent;
	public IconCompat icon;
	public boolean enabled;
	public final boolean showsUserInterface;
	public int iconResId;
	public final Bundle extras;

	public NotificationAction(String title, PendingIntent intent) {
		IconCompat iconCompat = IconCompat.a(R.drawable.common_full_open_on_phone);
		Bundle bundle = new Bundle();
		this.enabled = true;
		this.icon = iconCompat;
		int iconType = iconCompat.a;
		if (iconType == -1) {
			// Type not stored yet: read it from the wrapped platform icon
			Object iconObject = iconCompat.b;
			// API 28 and later read the type directly; older versions call getType by reflection,
			// and any reflection failure is logged and leaves the type at -1.
			if (Build.VERSION.SDK_INT >= 28) {
				iconType = IconApi28.getType(iconObject);
			} else {
				try {
					iconType = (Integer) iconObject.getClass().getMethod("getType").invoke(iconObject);
				} catch (IllegalAccessException e) {
					Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
					iconType = -1;
				} catch (InvocationTargetException e) {
					Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
					iconType = -1;
				} catch (NoSuchMethodException e) {
					Log.e("IconCompat", "Unable to get icon type " + iconObject, e);
					iconType = -1;
				}
			}
		}
		// Only type 2 reads the resource id; any other type, including a failed lookup, leaves
		// iconResId at 0.
		if (iconType == 2) this.iconResId = iconCompat.b();
		this.title = NotificationText.of(title);
		this.actionIntent = intent;
		this.extras = bundle;
		this.showsUserInterface = true;
		this.enabled = true;
	}
}
