/*
 * Callback run on the main thread after InstalledPackages has loaded the icon packs.
 */
package unnamed;

/**
 * Told on the main thread when InstalledPackages has loaded the installed icon packs.
 */
public interface PackagesListener {
    void onPackagesLoaded();
}
