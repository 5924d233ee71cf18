/*
 * Loads the installed icon packs into InstalledPackages in two runs of the same instance. On the
 * first run, found is null: the background thread queries the activities answering each icon-pack
 * action, keeps one PackageInfo per package, stores the list in found and posts itself to handler.
 * On the second run, on the handler's thread, it replaces InstalledPackages' contents, sorts them,
 * sets the loading flags and tells the pickers and the listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import java.util.ArrayList;

/**
 * InstalledPackages' loader, by mode. 4 (a background thread): finds the installed icon packs, the
 * apps answering one of the launchers' icon-pack intents, then on the main thread fills
 * InstalledPackages, sorts it and tells the pickers and the listener.
 */
public final class PackageLoader implements Runnable {
    /**
     * Intent actions icon packs declare for launchers (ADW, Nova, GO).
     */
    public static final String[] ICON_PACK_ACTIONS = {
            "org.adw.launcher.THEMES",
            "com.novalauncher.THEME",
            "com.gau.go.launcherex.theme",
    };

    public final Context context;
    public final Handler handler;
    public final byte mode;
    public ArrayList<PackageInfo> found;

    public PackageLoader(Context context, Handler handler, byte mode) {
        this.context = context;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // found doubles as the phase marker, so it must be assigned before the post and this
        // instance must not be started again once it is set.
        if (found == null) {
            // background part
            PackageManager pm = context.getPackageManager();
            ArrayList<PackageInfo> list = new ArrayList<>();
            for (String action : ICON_PACK_ACTIONS) {
                for (ResolveInfo ri : pm.queryIntentActivities(new Intent(action), 0)) {
                    String pkg = ri.activityInfo.packageName;
                    // A package that answers several actions is added once; the check is a linear
                    // scan of the list built so far.
                    boolean known = false;
                    for (PackageInfo pi : list) {
                        known |= pi.packageName.equals(pkg);
                    }
                    if (!known) {
                        try {
                            list.add(pm.getPackageInfo(pkg, 0));
                        } catch (PackageManager.NameNotFoundException e) {
                            // uninstalled meanwhile
                        }
                    }
                }
            }
            found = list;
            // The handler is expected to run on the main thread, where InstalledPackages is
            // updated.
            handler.post(this);
            return;
        }
        // main-thread part
        InstalledPackages.packageInfos.clear();
        for (PackageInfo pi : found) {
            InstalledPackages.addPackageInfo(pi);
        }
        InstalledPackages.sortPackages(context);
        // loading is cleared and loaded set before anyone is notified, so the pickers and the
        // listener see the finished state.
        InstalledPackages.loading = false;
        InstalledPackages.loaded = true;
        InstalledPackages.notifyActivities();
        if (InstalledPackages.listener != null) {
            InstalledPackages.listener.onPackagesLoaded();
        }
    }
}
