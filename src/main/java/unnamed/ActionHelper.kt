/*
 * Keeps one target object and reads it by method: the launch methods treat it as the current user
 * handle, while the progress callbacks treat it as a PickIconActivity and update its progress
 * text. getInstance creates one shared helper for the process user. createLaunchIntent builds the
 * MAIN/LAUNCHER intents that startActivitySafely recognises and routes through LauncherApps when
 * they name another user. getActivityList asks LauncherApps for activities and falls back to a
 * per-package walk. createStoreIntent tries two store URI schemes in order.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.UserHandle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.ss.folderinfolder.R
import com.ss.iconpack.PickIconActivity
import java.util.Collections

/**
 * Launching helper: lists launcher activities, starts activities (across profiles too) and builds
 * launch and store intents. Over a PickIconActivity (the value constructor) it shows that
 * activity's icon loading progress. The library internals R8 merged into this class are kept, unchanged,
 * in ActionHelperInternals.kt, which is not built.
 */
open class ActionHelper {

    /**
     * getActivityList and startActivitySafely cast this to UserHandle, and onProgress and
     * onLoadFinished cast it to PickIconActivity, so a helper built for one group throws
     * ClassCastException in the other.
     */
    @JvmField
    var target: Any? = null

    /**
     * Every kind, such as 3 used by getInstance, stores the current process's user handle, which
     * getActivityList and startActivitySafely read back as target.
     */
    constructor(kind: Byte) {
        target = android.os.Process.myUserHandle()
    }

    constructor(value: Any?) {
        target = value
    }

    /**
     * Leaves target null, so the non-null cast in getActivityList throws, while
     * startActivitySafely's nullable cast compares user handles against null.
     */
    constructor()

    /**
     * Returns a new list that is empty when nothing resolves; a null handle means the target user.
     */
    fun getActivityList(context: Context, packageName: String?, handle: UserHandle?): ArrayList<LauncherEntry> {
        val user = target as UserHandle
        val list: ArrayList<LauncherEntry> = ArrayList(10)

        // If this is null, the !! inside the try throws, which sends control to the catch branch.
        val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps?
        try {
            val activityList: List<LauncherActivityInfo>? =
                launcherApps!!.getActivityList(packageName, handle ?: user)
            if (activityList != null) {
                for (info: LauncherActivityInfo in activityList) {
                    list.add(LauncherEntry(info))
                }
            }
        } catch (e: Exception) {
            // The fallback runs only for a whole-device query on the target user; a failing query
            // for one package or another user yields an empty list.
            if (packageName == null && user == (handle ?: user)) {
                val packageManager = context.packageManager
                var installedPackages: List<PackageInfo>
                try {
                    installedPackages = packageManager.getInstalledPackages(0)
                } catch (e1: Exception) {
                    // A failed package listing leaves the fallback with nothing to scan, so the
                    // result stays empty.
                    installedPackages = Collections.emptyList()
                }
                for (packageInfo: PackageInfo in installedPackages) {
                    // Each package is queried in its own try, so one failing package does not drop
                    // the entries already collected.
                    try {
                        val activityList: List<LauncherActivityInfo>? = launcherApps!!.getActivityList(
                            packageInfo.packageName,
                            handle ?: user,
                        )
                        if (activityList != null) {
                            for (info: LauncherActivityInfo in activityList) {
                                list.add(LauncherEntry(info))
                            }
                        }
                    } catch (e1: Exception) {
                    }
                }
            }
        }
        return list
    }

    /**
     * Returns true only when a start call returned without throwing, and it may change the action,
     * flags and bounds of the caller's intent.
     */
    fun startActivitySafely(context: Context, intent: Intent?, rect: Rect?, bundle: Bundle?): Boolean {
        if (intent != null) {
            if (TextUtils.equals(intent.action, Intent.ACTION_MAIN)) {
                val categories: Set<String>? = intent.categories
                // These three checks match exactly what createLaunchIntent produces.
                if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER) &&
                    (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK
                ) {
                    val user: UserHandle? = if (intent.hasExtra(Intent.EXTRA_USER)) {
                        intent.getParcelableExtra<UserHandle>(Intent.EXTRA_USER)
                    } else {
                        null
                    }
                    // LauncherApps is used only when EXTRA_USER names a user other than target; a
                    // same-user intent falls through to a plain startActivity.
                    if (user != null && user != (target as UserHandle?)) {
                        val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps?
                        try {
                            launcherApps!!.startMainActivity(intent.component, user, rect, bundle)
                            return true
                        } catch (e: SecurityException) {
                        } catch (e: Exception) {
                            return false
                        }
                    }
                }
            }

            if (context !is Activity) {
                // Android requires a new task when starting from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val action: String? = intent.action
            try {
                if (action != null && action == "android.intent.action.CALL_PRIVILEGED") {
                    intent.action = Intent.ACTION_CALL
                }

                if (rect != null) {
                    intent.sourceBounds = rect
                }

                context.startActivity(intent, bundle)
                return true
            } catch (e: Exception) {
                // The check reads the current action, so a CALL_PRIVILEGED intent that was
                // rewritten to CALL and then failed is retried once as DIAL; the retry cannot
                // loop, because DIAL never matches this branch.
                if (action != null && intent.action == Intent.ACTION_CALL) {
                    intent.action = Intent.ACTION_DIAL
                    return startActivitySafely(context, intent, rect, bundle)
                }
                return false
            }
        }

        return false
    }

    /**
     * The text fades in only on the first call while it is hidden, and every call rewrites it with
     * the new progress value.
     */
    fun onProgress(progress: Int) {
        val activity = target as PickIconActivity

        if (activity.progressText.visibility != View.VISIBLE) {
            activity.progressText.visibility = View.VISIBLE
            activity.progressText.startAnimation(
                AnimationUtils.loadAnimation(
                    activity.applicationContext,
                    android.R.anim.fade_in,
                ),
            )
        }

        activity.progressText.text = activity.getString(R.string.l_ip_format_loading, progress)
    }

    /**
     * Refreshes the list first, shows 100, fades out the text if it is visible, and then applies
     * any refresh that was deferred during loading.
     */
    fun onLoadFinished() {
        val activity = target as PickIconActivity

        activity.updateIconList()
        activity.progressText.text = activity.getString(R.string.l_ip_format_loading, 100)

        if (activity.progressText.visibility == View.VISIBLE) {
            activity.progressText.visibility = View.INVISIBLE
            activity.progressText.startAnimation(
                AnimationUtils.loadAnimation(
                    activity.applicationContext,
                    android.R.anim.fade_out,
                ),
            )
        }

        if (activity.refreshPending) {
            activity.applyPendingRefresh()
            // The flag is cleared after the refresh, so a later finish does not apply it again.
            activity.refreshPending = false
        }
    }

    companion object {
        @JvmField
        var instance: ActionHelper? = null

        @JvmStatic
        fun createLaunchIntent(name: ComponentName?, handle: UserHandle?): Intent? {
            if (name == null) {
                return null
            }

            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.component = name
            // Without this extra, startActivitySafely starts the intent through the plain
            // same-user path.
            if (handle != null) {
                intent.putExtra(Intent.EXTRA_USER, handle)
            }
            // FLAG_ACTIVITY_NEW_TASK makes startActivitySafely recognise these intents as launcher
            // intents.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            return intent
        }

        @JvmStatic
        fun getInstance(): ActionHelper {
            var helper: ActionHelper? = instance
            if (helper == null) {
                helper = ActionHelper(3.toByte())
                instance = helper
            }
            return helper
        }

        @JvmStatic
        fun createStoreIntent(context: Context, s: String): Intent? {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$s")
            var z: Boolean = context.packageManager
                .queryIntentActivities(intent, 65536).isNotEmpty()
            var intentVar: Intent? = intent
            if (z) {
                return intentVar
            }
            val intent2 = Intent(Intent.ACTION_VIEW)
            intent2.data = Uri.parse("amzn://apps/android?p=$s")
            z = context.packageManager
                .queryIntentActivities(intent2, 65536).isNotEmpty()
            intentVar = intent2
            if (z) {
                return intentVar
            }
            return null
        }

    }
}
