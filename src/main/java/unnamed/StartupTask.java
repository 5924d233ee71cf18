/*
 * Runs one startup job chosen by mode. Mode 0 copies the app's stored locales into the platform
 * per-app locale setting once, on API 33 and later, then sets AppDelegate.localesSynced. Mode 1
 * registers a LauncherApps callback. Mode 2 starts mode 3 on a new background executor, and mode 3
 * or any other value initializes Paints.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask
implements Runnable {
    public final byte mode;
    public final Context context;

    public StartupTask(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Context context = this.context;
        switch (mode) {
            case 0: {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    ComponentName name = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The component's enabled setting records that the sync has been done: this
                    // block runs while the setting differs from 1, and the final call below sets
                    // it to 1, so later launches skip it.
                    if (context.getPackageManager().getComponentEnabledSetting(name) != 1) {
                        Locales locales;
                        if (sdk >= 33) {
                            // Delegates are held through weak references; cleared references and
                            // delegates without a context are skipped.
                            SmallArraySet delegates = AppDelegate.activeDelegates;
                            SmallArraySetIterator iterator = new SmallArraySetIterator(delegates);
                            Object localeManager = null;
                            while (iterator.hasNext()) {
                                AppDelegate delegate = (AppDelegate) ((WeakReference) iterator.next()).get();
                                if (delegate == null) {
                                    continue;
                                }
                                Context delegateContext = ((AppDelegateImpl) delegate).context;
                                if (delegateContext == null) {
                                    continue;
                                }
                                // the first delegate that has a context decides
                                localeManager = delegateContext.getSystemService("locale");
                                break;
                            }
                            // With no usable delegate, the current locales count as empty, which
                            // leads to applying the stored tags.
                            if (localeManager != null) {
                                LocaleList localeList = LocaleApi.getApplicationLocales(localeManager);
                                locales = new Locales(new PlatformLocales(localeList));
                            } else {
                                locales = Locales.EMPTY;
                            }
                        } else {
                            locales = AppDelegate.requestedLocales;
                            if (locales == null) {
                                locales = Locales.EMPTY;
                            }
                        }
                        // apply the stored locales once if none are set yet
                        if (locales.impl.localeList.isEmpty()) {
                            // A locale list already set in the system is left as it is; only an
                            // empty one receives the stored tags.
                            String tags = LocaleStorage.readLocales(context);
                            // Uses the given context's locale service here, not the delegate's.
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleApi.setApplicationLocales(localeManager, LocaleList.forLanguageTags(tags));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                    }
                }
                // Set on every run of mode 0, including below API 33 and when the sync was already
                // done.
                AppDelegate.localesSynced = true;
                return;
            }
            case 1: {
                Context applicationContext = context.getApplicationContext();
                LauncherApps launcherApps = (LauncherApps) applicationContext.getSystemService("launcherapps");
                // Both the registration and the callback use the application context.
                launcherApps.registerCallback(new LauncherAppsCallback(applicationContext, (byte) 0));
                return;
            }
            case 2: {
                LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<Runnable>();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                // The executor has no core threads and at most one thread: execute starts a single
                // worker for the task, and with zero keep-alive that thread ends once the queue is
                // empty, so mode 3 runs off the calling thread without a lasting pool.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, timeUnit, linkedBlockingQueue);
                threadPoolExecutor.execute(new StartupTask(context, (byte) 3));
                return;
            }
            default:
                Paints.initialize(context, new SetupOptions(), Paints.defaultMode, false);
                return;
        }
    }
}
