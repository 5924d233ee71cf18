/*
 * Sorts PackageInfo objects with this app's own package first and every other package by its label
 * under the given Collator.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders InstalledPackages: this app's own package first, the others by label.
 */
public final class PackageComparator implements Comparator {
    public final String ownPackage;
    public final PackageManager packageManager;
    public final Collator collator;

    public PackageComparator(String ownPackage, PackageManager packageManager, Collator collator) {
        this.ownPackage = ownPackage;
        this.packageManager = packageManager;
        this.collator = collator;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        PackageInfo p1 = (PackageInfo) o1;
        PackageInfo p2 = (PackageInfo) o2;
        boolean own1 = p1.packageName.equals(ownPackage);
        boolean own2 = p2.packageName.equals(ownPackage);
        if (own1 != own2) {
            // If exactly one side is the own package, that side sorts first; if both or neither
            // are, the labels decide.
            return own1 ? -1 : 1;
        }
        // Labels are loaded from the PackageManager on every comparison, not cached.
        return collator.compare(label(p1), label(p2));
    }

    public final String label(PackageInfo pi) {
        // A package without applicationInfo is compared by its package name instead of a label.
        return pi.applicationInfo != null ? pi.applicationInfo.loadLabel(packageManager).toString() : pi.packageName;
    }
}
