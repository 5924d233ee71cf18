/*
 * Process-wide static registry of installed PackageInfo entries and of PickIconActivity instances
 * to refresh. Entries stay unique by package name, are sorted by a PackageComparator built from
 * the app's package name, its PackageManager and a Collator, and are loaded on a background thread
 * by a PackageLoader that is given a main-looper Handler. The loading and loaded flags and the
 * listener are static state shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.ss.iconpack.PickIconActivity;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

public abstract class InstalledPackages {

    public static final LinkedList packageInfos = new LinkedList();
    public static boolean loading = false;
    public static boolean loaded = false;
    public static final LinkedList activities = new LinkedList();

    public static int sortIndex;
    public static int loadIndex;
    public static PackagesListener listener;

    /**
     * Linear scan by package name; a PackageInfo whose name is already present is dropped, so the
     * first one added stays.
     */
    public static void addPackageInfo(PackageInfo pi)
    {
        Iterator it = packageInfos.iterator();
        while(it.hasNext()) {
            if(((PackageInfo)it.next()).packageName.equals(pi.packageName))
                return;
        }
        packageInfos.add(pi);
    }


    /**
     * A package name that can't be found is printed to stderr and otherwise ignored.
     */
    public static void addPackage(Context context, String packageName)
    {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            addPackageInfo(pi);
        }
        catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
    }

    /**
     * Only the first match is removed; the break right after remove stops the loop before the
     * iterator is used again on the changed list.
     */
    public static void removePackage(String packageName)
    {
        Iterator it = packageInfos.iterator();
        while(it.hasNext()) {
            PackageInfo pi = (PackageInfo)it.next();
            if(pi.packageName.equals(packageName)) {
                packageInfos.remove(pi);
                break;
                }
        }
    }

    public static void notifyActivities()
    {
        Iterator it = activities.iterator();
        while(it.hasNext()) {
            final PickIconActivity a = (PickIconActivity)it.next();
            a.refreshList();
            // updateSelection runs only while IconPickState.current is set.
            if (IconPickState.current != null)
                a.updateSelection();
        }
    }

    public static void sortPackages(Context context)
    {
        Comparator c = new PackageComparator(
            context.getPackageName(),
            context.getPackageManager(),
            Collator.getInstance());
        Collections.sort(packageInfos, c);
    }

    public static void loadPackages(Context context, PackagesListener listener)
    {
        PackageLoader load;
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        // The listener is stored even when no new load starts, so a later caller replaces an
        // earlier one.
        InstalledPackages.listener = listener;
        // A thread is started only while neither flag is set, so repeated calls don't start a
        // second load.
        if(!loading && !loaded) {
            loading = true;
            Context applicationContext = context.getApplicationContext();
            // The application context is passed so the loader thread holds no reference to the
            // calling Context.
            load = new PackageLoader(applicationContext, mainThreadHandler, (byte) 4);
            new Thread(load).start();
        }
    }
}
