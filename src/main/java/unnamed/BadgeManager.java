/*
 * Keeps one process-wide manager for launcher app entries, their cached icons and their
 * badge-count sources, and builds pinned-shortcut data for folder paths. The constructor loads the
 * icons and labels JSON mappings from the app files directory, registers count broadcast receivers
 * (plus legacy launcher badge intents before Android R and a content observer on Samsung devices),
 * loads the chosen icon pack, registers a LauncherApps callback on the main-thread handler and
 * queues background work on a single-thread executor. Entries are added to and removed from
 * trackersByKey and activeTrackers under the object lock, while iconCache and componentCache
 * memoize lookups. refresh and icon-related preference changes stamp lastUpdateTime and repost
 * pendingTasks on the main thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.UserHandle;
import android.text.TextUtils;

import com.ss.folderinfolder.LaunchActivity;
import com.ss.folderinfolder.R;
import com.ss.launcher.counter.NotiListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public final class BadgeManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Supplies the count receiver, count callback and executor used by the constructor, and is
     * handed the main-thread handler there; refresh posts a dispatch built from it.
     */
    public final ListenerRegistry registry = new ListenerRegistry((byte) 3);
    public final NotificationListener countListener = new NotificationListener(this);
    public final BadgeManagerTask refreshTask = new BadgeManagerTask(this, (byte) 1);

    public final LinkedList pendingQueue = new LinkedList();
    /**
     * getTracker adds each new entry to both this list and trackersByKey, and
     * removePackageTrackers removes matches from both, each step under the object lock.
     */
    public final CopyOnWriteArrayList activeTrackers = new CopyOnWriteArrayList();
    public final ConcurrentHashMap trackersByKey = new ConcurrentHashMap();
    /**
     * Drawables keyed by string; cacheIcon skips null drawables, and resetIconPack clears the
     * whole map whenever the icon pack is reloaded.
     */
    public final ConcurrentHashMap iconCache = new ConcurrentHashMap();

    /**
     * Runnables that runPendingTasks reposts on the main handler; null entries are skipped.
     */
    public final LinkedList pendingTasks = new LinkedList();

    public final LinkedList pendingRequests = new LinkedList();

    /**
     * Set to the wall-clock time whenever icons or counts change: in refresh, setIconMapping and
     * icon-related preference changes.
     */
    public long lastUpdateTime;
    public long previousUpdateTime;

    /**
     * Singleton managed by getInstance; it is destroyed and replaced when a different application
     * context is passed.
     */
    public static BadgeManager instance;

    public boolean initialized = false;
    /**
     * Runs background BadgeManagerTask work one task at a time; destroy stops it with shutdownNow,
     * which interrupts running work.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    /**
     * Both mappings fall back to an empty JSONObject when readJson returns null; setIconMapping
     * rewrites the icons file after every change.
     */
    public final JSONObject iconMappings;
    public final JSONObject labelMappings;
    public final Handler handler;
    public final TaskQueue scheduler;
    public final ItemCollection settings;
    public final PurchaseManager badgeProvider;
    public final LauncherAppsListener launcherAppsCallback;
    /**
     * Maps component strings to resolved LauncherEntry objects; failed lookups are not stored, so
     * they are retried on every call.
     */
    public final ConcurrentHashMap componentCache = new ConcurrentHashMap();
    public final LinkedList profileUsers = new LinkedList();
    public boolean paused = false;

    public BadgeManager(final Context context) {
        final JSONObject icons = DensityUtils.readJson(new File(context.getFilesDir(), "icons"));
        this.iconMappings = icons != null ? icons : new JSONObject();
        final JSONObject labels = DensityUtils.readJson(new File(context.getFilesDir(), "labels"));
        this.labelMappings = labels != null ? labels : new JSONObject();
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.scheduler = new TaskQueue(handler);
        CountReceiver receiverConfig = (CountReceiver) this.registry.countReceiver;
        // Before Android R a fresh DragTargets counter map becomes the shared instance and five
        // receivers, one per legacy launcher badge action, feed it, with the registry's
        // countCallback as its callback. The anddoes update request is broadcast only after its
        // receiver is registered, so a reply can reach it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Object shared = DragTargets.shared;
            Runnable countCallback = (Runnable) this.registry.countCallback;
            DragTargets counters = new DragTargets((byte) 8, false);
            counters.counts = new HashMap<>();
            DragTargets.shared = counters;
            BadgeIntentReceiver badgeCountReceiver = new BadgeIntentReceiver(counters, (byte) 0);
            BadgeIntentReceiver adwReceiver = new BadgeIntentReceiver(counters, (byte) 1);
            BadgeIntentReceiver anddoesReceiver = new BadgeIntentReceiver(counters, (byte) 2);
            BadgeIntentReceiver htcReceiver = new BadgeIntentReceiver(counters, (byte) 3);
            BadgeIntentReceiver sonyReceiver = new BadgeIntentReceiver(counters, (byte) 4);
            counters.callback = countCallback;
            this.context.registerReceiver(badgeCountReceiver, new IntentFilter("android.intent.action.BADGE_COUNT_UPDATE"));
            this.context.registerReceiver(adwReceiver, new IntentFilter("org.adw.launcher.counter.SEND"));
            this.context.registerReceiver(anddoesReceiver, new IntentFilter("com.anddoes.launcher.COUNTER_CHANGED"));
            this.context.sendBroadcast(new Intent("com.anddoes.launcher.UPDATE_COUNTER"));
            this.context.registerReceiver(htcReceiver, new IntentFilter("com.htc.launcher.action.SET_NOTIFICATION"));
            this.context.registerReceiver(sonyReceiver, new IntentFilter("com.sonyericsson.home.action.UPDATE_BADGE"));
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        this.registry.handler = handler;
        final ExecutorService countExecutor = (ExecutorService) this.registry.executor;
        Uri contentUri = SamsungBadges.contentUri;
        final String manufacturer = Build.MANUFACTURER;
        // Any earlier Samsung badge load still pending is cancelled before a new one is submitted;
        // if registering the content observer throws, the observer field is cleared to null.
        if (manufacturer != null && "samsung".compareToIgnoreCase(manufacturer) == 0) {
            SamsungBadges.context = this.context.getApplicationContext();
            final Future loadFuture = SamsungBadges.loadFuture;
            if (loadFuture != null) {
                loadFuture.cancel(true);
            }
            SamsungBadges.loadFuture = countExecutor.submit(new DispatchRunnable(handler, (byte) 29));
            SamsungBadges.observer = new SamsungBadgeObserver(handler, countExecutor, handler);
            try {
                this.context.getContentResolver().registerContentObserver(SamsungBadges.contentUri, true, SamsungBadges.observer);
            } catch (Exception ex) {
                SamsungBadges.observer = null;
            }
        }
        // From Tiramisu on, flag 2 (Context.RECEIVER_EXPORTED) is passed so count broadcasts sent
        // by other apps still reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiverConfig,
                    new IntentFilter("com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS"), 2);
            this.context.registerReceiver(receiverConfig,
                    new IntentFilter("com.ss.launcher.counter.ACTION_ON_UPDATE_SEC_BADGE_COUNTS"), 2);
        } else {
            this.context.registerReceiver(receiverConfig,
                    new IntentFilter("com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS"));
            this.context.registerReceiver(receiverConfig,
                    new IntentFilter("com.ss.launcher.counter.ACTION_ON_UPDATE_SEC_BADGE_COUNTS"));
        }
        this.settings = new ItemCollection((byte) 0);
        IconProvider.iconSize = IconUtils.getAdaptiveIconSize(this.context);
        // Falls back to 192 pixels when the adaptive icon size comes back as zero or negative.
        if (IconProvider.iconSize <= 0) {
            IconProvider.iconSize = 192;
        }
        IconProvider.loadIconPack(this.context, PreferenceManager.of(this.context).getString("iconPack", null));
        this.handler.post(new BadgeManagerTask(this, (byte) 4));
        final LauncherApps launcherApps = (LauncherApps) this.context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.launcherAppsCallback = new LauncherAppsListener(this, (byte) 1);
        // Package change callbacks arrive on the main-thread handler; destroy unregisters this
        // same listener.
        launcherApps.registerCallback(this.launcherAppsCallback, this.handler);
        this.badgeProvider = PurchaseManager.getInstance(this.context);
        if (!this.executor.isShutdown()) {
            this.executor.execute(new BadgeManagerTask(this, (byte) 2));
        }
    }

    /**
     * Compares application contexts by reference: a matching one returns the existing instance,
     * any other triggers destroy and a full rebuild with fresh registrations.
     */
    public static BadgeManager getInstance(final Context context) {
        if (BadgeManager.instance != null && BadgeManager.instance.context != context.getApplicationContext()) {
            BadgeManager.instance.destroy();
            BadgeManager.instance = null;
        }
        if (BadgeManager.instance == null) {
            BadgeManager.instance = new BadgeManager(context);
        }
        return BadgeManager.instance;
    }

    /**
     * Throws IllegalThreadStateException on any thread other than the main looper's;
     * runPendingTasks, and through it refresh, depend on this check.
     */
    public static void assertMainThread() {
        Point point = DeviceUtils.realSize;
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalThreadStateException();
        }
    }

    /**
     * Returns the existing entry for the launcher entry's key after reloading its install info, or
     * creates one, registers it in both collections and seeds badgeFlags with the notification
     * count for its package and user. New entries skip loadInstallInfo, and a failing count lookup
     * leaves badgeFlags at 0. Lookup and creation share one lock, so two callers cannot create
     * separate entries for the same key.
     */
    public final LauncherAppEntry getTracker(final LauncherEntry launcherEntry) {
        LauncherAppEntry trackerByKey;
        synchronized (this) {
            final String key = launcherEntry.getKey();
            trackerByKey = (LauncherAppEntry) this.trackersByKey.get(key);
            if (trackerByKey == null) {
                final LauncherAppEntry created = new LauncherAppEntry(this.context, launcherEntry);
                this.trackersByKey.put(key, created);
                this.activeTrackers.add(created);
                final ComponentName component = created.targetKey.componentName;
                final UserHandle user = created.targetKey.user;
                int countNotifications = 0;
                try {
                    countNotifications = NotiListener.countNotifications(component.getPackageName(), user);
                } catch (Exception ex) {
                }
                created.badgeFlags = countNotifications;
                return created;
            }
            trackerByKey.loadInstallInfo(this.context);
        }
        return trackerByKey;
    }

    /**
     * Creates or refreshes a tracker for every activity ActionHelper lists for package s and the
     * user; a null or empty package name does nothing.
     */
    public final void loadTrackers(final String s, final UserHandle userHandle) {
        if (s != null && !s.isEmpty()) {
            final Iterator<LauncherEntry> iterator = ActionHelper.getInstance().getActivityList(this.context, s, userHandle).iterator();
            while (iterator.hasNext()) {
                this.getTracker(iterator.next());
            }
        }
    }

    /**
     * Walks activeTrackers from the end so removing index i never shifts entries still to be
     * visited. An entry matches only when both package name and user are equal, and is then
     * dropped from the list, trackersByKey and iconCache by its componentKey. Null or empty names
     * are ignored.
     */
    public final void removePackageTrackers(final String s, final UserHandle userHandle) {
        synchronized (this) {
            if (s != null) {
                if (!s.isEmpty()) {
                    for (int i = this.activeTrackers.size() - 1; i >= 0; --i) {
                        final LauncherAppEntry launcherAppEntry = (LauncherAppEntry) this.activeTrackers.get(i);
                        boolean matches = false;
                        if (TextUtils.equals(s, launcherAppEntry.targetKey.componentName.getPackageName()) && launcherAppEntry.targetKey.user.equals(userHandle)) {
                            matches = true;
                        }
                        if (matches) {
                            this.activeTrackers.remove(i);
                            this.trackersByKey.remove(launcherAppEntry.componentKey);
                            this.iconCache.remove(launcherAppEntry.componentKey);
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread, because runPendingTasks asserts it; widgets are asked to update
     * after the pending tasks have been reposted.
     */
    public final void refresh() {
        final ListenerRegistry components = this.registry;
        Objects.requireNonNull(components);
        this.handler.post(new DispatchRunnable(components, (byte) 19));
        this.lastUpdateTime = System.currentTimeMillis();
        this.runPendingTasks();
        WidgetUpdater.requestUpdate(this.context);
    }

    /**
     * The shortcut id is the folder path, and its intent opens LaunchActivity with the path
     * URL-encoded as an extra, e.g. "/a b" becomes "%2Fa+b". Returns null only if UTF-8 encoding
     * is reported unsupported.
     */
    public final ShortcutInfo createShortcutInfo(final FileOperationHandler fileOperationHandler, final Icon icon) {
        final Intent intent = new Intent(this.context, LaunchActivity.class);
        intent.setAction("android.intent.action.VIEW");
        try {
            intent.putExtra("com.ss.folderinfolder.MainActivity.extra.PATH", URLEncoder.encode(fileOperationHandler.getPath(), "UTF-8"));
            final CharSequence label = FolderFactory.getTitle(this.context, fileOperationHandler);
            final ShortcutInfo build = new ShortcutInfo.Builder(this.context, fileOperationHandler.getPath()).setLongLabel(label).setShortLabel(label).setIcon(icon).setIntent(intent).build();
            return build;
        } catch (UnsupportedEncodingException ex) {
            return null;
        }
    }

    public final void cacheIcon(final String s, final Drawable drawable) {
        if (drawable != null) {
            this.iconCache.put(s, drawable);
        }
    }

    /**
     * Icons are drawn at twice the adaptive icon size, e.g. 108 becomes 216 pixels. The item's
     * custom icon is tried first, then its default icon rendered as an adaptive bitmap, then the
     * launcher mipmap when rendering returns null.
     */
    public final Icon createIcon(final Context context, final FileOperationHandler fileOperationHandler) {
        final int size = IconUtils.getAdaptiveIconSize(this.context) << 1;
        final String iconPath = ((Item) fileOperationHandler).getCustomIcon(context);
        Bitmap bitmap = null;
        if (iconPath != null) {
            final Drawable drawable = DrawableLoader.load(context, iconPath, size, size);
            if (drawable != null) {
                bitmap = BitmapUtils.toBitmap(drawable, size, size);
            }
        }
        if (bitmap != null) {
            return Icon.createWithBitmap(bitmap);
        }
        final Bitmap fallback = ItemRenderer.createIconBitmap(this.context, fileOperationHandler.getIcon(this.context), size, fileOperationHandler.getIconStyle());
        if (fallback != null) {
            return Icon.createWithAdaptiveBitmap(fallback);
        }
        return Icon.createWithResource(this.context, R.mipmap.ic_launcher);
    }

    /**
     * Teardown order: post the main-thread task, unregister the LauncherApps callback, stop the
     * scheduler queue, then interrupt executor work.
     */
    public final void destroy() {
        this.handler.post(new BadgeManagerTask(this, (byte) 0));
        final LauncherApps launcherApps = (LauncherApps) this.context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        if (this.launcherAppsCallback != null) {
            launcherApps.unregisterCallback(this.launcherAppsCallback);
        }
        this.scheduler.shutdownQueue();
        this.executor.shutdownNow();
    }

    public final Drawable getCachedIcon(final String s) {
        return (Drawable) this.iconCache.get(s);
    }

    /**
     * Accepts a flattened component name, optionally followed by ':' and a numeric user id:
     * "pkg/.Main:10" resolves in user 10, while "pkg/.Main" uses ActionHelper's target user. The
     * component is then matched against the package's activity list, and only successful matches
     * are cached.
     */
    public final LauncherEntry resolveComponent(final String s) {
        if (!this.componentCache.containsKey(s)) {
            ComponentUserPair componentUserPair;
            if (s == null) {
                componentUserPair = null;
            } else {
                if (s.indexOf(":") > 0) {
                    final String[] split = s.split(":");
                    final ComponentName unflattenFromString = ComponentName.unflattenFromString(split[0]);
                    ActionHelper.getInstance();
                    final int userId = Integer.parseInt(split[1]);
                    final Parcel parcel = Parcel.obtain();
                    // The position is reset before writing and again before reading, so
                    // readFromParcel sees the user id just written as the handle's content.
                    parcel.setDataPosition(0);
                    parcel.writeInt(userId);
                    parcel.setDataPosition(0);
                    final UserHandle fromParcel = UserHandle.readFromParcel(parcel);
                    parcel.recycle();
                    componentUserPair = new ComponentUserPair(unflattenFromString, fromParcel);
                } else {
                    componentUserPair = new ComponentUserPair(ComponentName.unflattenFromString(s), (UserHandle) ActionHelper.getInstance().target);
                }
            }
            if (componentUserPair != null) {
                final ComponentName component = componentUserPair.componentName;
                for (final Object entry : ActionHelper.getInstance().getActivityList(this.context, component.getPackageName(), componentUserPair.user)) {
                    final LauncherEntry launcherEntry = (LauncherEntry) entry;
                    if (launcherEntry.activityInfo.getComponentName().equals(component)) {
                        this.componentCache.put(s, launcherEntry);
                        return launcherEntry;
                    }
                }
            }
            return null;
        }
        return (LauncherEntry) this.componentCache.get(s);
    }

    /**
     * True when s equals the stored iconPack preference, including the case where both are null.
     */
    public final boolean isIconPack(final String s) {
        return TextUtils.equals(s, PreferenceManager.of(this.context).getString("iconPack", null));
    }

    /**
     * The cache is cleared after the reload so drawables from the previous pack are not served
     * again.
     */
    public final void resetIconPack() {
        IconProvider.loadIconPack(this.context, PreferenceManager.of(this.context).getString("iconPack", null));
        this.iconCache.clear();
    }

    /**
     * Deletes the previous custom icon file first, then stores s2 under key s or removes the key
     * when s2 is null. The cached drawable is evicted, the update time stamped and the icons file
     * rewritten; a JSONException from put is ignored and leaves the old mapping.
     */
    public final void setIconMapping(final String s, final String s2) {
        final String optString = this.iconMappings.optString(s, null);
        DrawableLoader.deleteIcon(this.context, optString);
        if (s2 == null) {
            this.iconMappings.remove(s);
        } else {
            try {
                this.iconMappings.put(s, s2);
            } catch (JSONException ex) {}
        }
        this.iconCache.remove(s);
        this.lastUpdateTime = System.currentTimeMillis();
        DensityUtils.writeJson(this.iconMappings, new File(this.context.getFilesDir(), "icons"));
    }

    /**
     * Each task is removed from the handler queue before being posted again, so a task already
     * waiting runs once, at its new place, not twice.
     */
    public final void runPendingTasks() {
        assertMainThread();
        for (final Runnable runnable : (LinkedList<Runnable>) this.pendingTasks) {
            if (runnable == null) {
                continue;
            }
            this.handler.removeCallbacks(runnable);
            this.handler.post(runnable);
        }
    }

    /**
     * Copies the pinned shortcut list and hands it to a ShortcutUpdateTask on the scheduler queue;
     * a missing ShortcutManager or an empty list does nothing.
     */
    public final void syncPinnedShortcuts() {
        final ShortcutManager shortcutManager = this.context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }
        final ArrayList list = new ArrayList(shortcutManager.getPinnedShortcuts());
        if (list.isEmpty()) {
            return;
        }
        this.scheduler.enqueue(new ShortcutUpdateTask(this, list, shortcutManager, (byte) 3));
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        if (s != null) {
            if (s.equals("iconPack") || s.equals("adaptiveIcon") || s.equals("themedIcon") || s.equals("forceThemedIcon")) {
                this.resetIconPack();
                this.lastUpdateTime = System.currentTimeMillis();
                this.runPendingTasks();
                WidgetUpdater.requestUpdate(this.context);
            } else if (s.equals("theme")) {
                Preferences.applyTheme(this.context);
            }
        }
    }
}
