/*
 * Represents a folder whose apps come from a numeric category rule rather than the user: all apps,
 * search, notifications, most used, recent installs or updates, system, Google or work apps, or a
 * platform app category. queryItems builds AppItems and loadChildren stores them in children;
 * needsReload compares loadedAt with the manager's update times, and resetChildren clears the list
 * so the next load queries again. Icons are a mapped custom image or a composite of the children,
 * cached with iconTime. Search filters children into searchResults, Notifications opens a panel
 * for badged apps, and every add, remove, paste, move and drop is refused.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.UserHandle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;
import com.ss.launcher.counter.NotiListener;
import com.ss.view.AnimateListView;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppCategory extends Item implements FileOperationHandler
{
    /**
     * Category ids in listing order. The numbers 101 to 110 are this class's own rules, tested in
     * queryItems and titled in categoryTitle; the ApplicationInfo constants are platform app
     * categories, all numbered below 101, which queryItems matches against each app's declared
     * category.
     */
    public final static int[] categoryIds = new int[]{
            105,    // All Apps
            110,    // Search
            109,    // Notifications
            108,    // Most Used
            101,    // Recently Installed
            102,    // Recently Updated
            ApplicationInfo.CATEGORY_GAME,
            ApplicationInfo.CATEGORY_AUDIO,
            ApplicationInfo.CATEGORY_VIDEO,
            ApplicationInfo.CATEGORY_IMAGE,
            ApplicationInfo.CATEGORY_SOCIAL,
            ApplicationInfo.CATEGORY_NEWS,
            ApplicationInfo.CATEGORY_MAPS,
            ApplicationInfo.CATEGORY_PRODUCTIVITY,
            ApplicationInfo.CATEGORY_ACCESSIBILITY,
            103,    // System Apps
            104,    // Google Apps
            106,    // Work Apps
    };

    /**
     * Category id of this folder; stays -1 until set, and fromJson restores -1 when "c" is missing
     * or not an int.
     */
    public int category = -1;

    /**
     * The id is computed at once from the parent's path, so parent must be non-null here; setOwner
     * and fromJson later clear it for getId to rebuild.
     */
    public AppCategory(int category, FileOperationHandler parent)
    {
        this.category = category;
        this.parent = parent;
        cachedId = getPath();
    }

    @Override
    public final boolean isWritable(Context context)
    {
        return true;
    }

    @Override
    public final boolean isCut()
    {
        return false;
    }

    /**
     * No file backs a category; this returns null.
     */
    @Override
    public final File getFile()
    {
        return null;
    }

    /**
     * The custom icon name mapped to this category's key, or null when the mapping has none, which
     * loadIcon takes as the cue to compose the default icon.
     */
    @Override
    public final String getCustomIcon(Context context)
    {
        BadgeManager mgr = BadgeManager.getInstance(context);
        String key = categoryKey(category);
        return mgr.iconMappings.optString(key, null);
    }

    @Override
    public final String getCustomLabel(Context context)
    {
        BadgeManager mgr = BadgeManager.getInstance(context);
        String key = categoryKey(category);
        return mgr.labelMappings.optString(key, null);
    }

    /**
     * Null removes the custom label; otherwise it is stored under categoryKey. The whole label map
     * is then written to the "labels" file, even when put failed and nothing changed.
     */
    @Override
    public final void setCustomLabel(Context context, String label)
    {
        BadgeManager mgr = BadgeManager.getInstance(context);
        String key = categoryKey(category);
        JSONObject labels = mgr.labelMappings;
        if (label == null)
        {
            labels.remove(key);
        }
        else
        {
            try
            {
                labels.put(key, label);
            }
            catch (JSONException ignored)
            {
            }
        }
        DensityUtils.writeJson(labels, new File(mgr.context.getFilesDir(), "labels"));
    }

    @Override
    public final String getLabel(Context context)
    {
        return getTitle(context);
    }

    /**
     * Same lookup as getTitle, but an id categoryTitle can't name yields null instead of a
     * fallback string.
     */
    public final String resolveTitle(Context context)
    {
        String s = getCustomLabel(context);
        if (s != null) return s;

        return categoryTitle(category, context, null);
    }

    /**
     * Custom label first, then the category's title, and the platform's unknown-name string when
     * neither exists.
     */
    public final String getTitle(Context context)
    {
        String s = getCustomLabel(context);
        if (s != null) return s;

        return categoryTitle(category, context, context.getString(android.R.string.unknownName));
    }

    /**
     * Reads the icon from iconFile when that file exists and decodes; a missing or undecodable
     * file gives the default folder icon tinted with IconUtils.iconTint.
     */
    @Override
    public final Drawable getIcon(Context context)
    {
        Drawable da = null;

        File file = iconFile(context);
        if (file.exists())
            da = Drawable.createFromPath(file.getAbsolutePath());

        if (da == null)
        {
            da = FolderFactory.createDefaultIcon(context, IconUtils.iconTint);
        }

        return da;
    }

    /**
     * A mapped custom icon is loaded at the adaptive icon size in both dimensions; an adaptive
     * result is themed using the category title, or "C" when it has none. Without a usable custom
     * icon the composed default icon is used, which may be null.
     */
    @Override
    public final Drawable loadIcon(Context context, boolean loadOnly)
    {
        Drawable da = null;

        String custom = getCustomIcon(context);
        if (custom != null)
        {
            int px = IconUtils.getAdaptiveIconSize(context);
            da = DrawableLoader.load(context, custom, px, px);
            if (da instanceof AdaptiveIconDrawable)
                da = IconUtils.themeIcon(context, (AdaptiveIconDrawable) da, categoryTitle(category, context, "C"));
        }

        if (da == null)
            da = loadDefaultIcon(context);

        // recent and notification categories change too often to be cached
        if (da != null && category != 101 && category != 102 && category != 109 && loadOnly)
        {
            // iconTime marks when this icon was cached; isReady later compares it with the
            // manager's lastUpdateTime and with loadedAt to decide whether the cached icon is
            // current.
            iconTime = System.currentTimeMillis();
            BadgeManager.getInstance(context).cacheIcon(getId(), da);
            TaskQueues.background.enqueueLast(new CategoryTask(this, da, context, (byte) 1));
        }

        return da;
    }

    @Override
    public final Drawable loadDefaultIcon(Context context)
    {
        // needsReload throws on the main thread, so this must run in the background; a stale list
        // is cleared first because loadChildren does nothing while loaded is true. On the main
        // thread (the panel's grid) the load is queued and the apps loaded so far are shown.
        if (Looper.getMainLooper().isCurrentThread())
            scheduleLoad(context);
        else if (needsReload(context))
            resetChildren(context);

        // loadChildren returns at once when loaded is true, so this only costs a query on first
        // use or after a reset.
        if (!Looper.getMainLooper().isCurrentThread())
            loadChildren(context);

        int size = IconUtils.getAdaptiveIconSize(context), padding = 0;
        int bgColor = IconUtils.iconTint;
        // The children are drawn into one square bitmap of the adaptive icon size with no padding;
        // a null bitmap makes this method return null, and loadIcon then caches nothing.
        Bitmap bitmap = FolderFactory.composeBitmap(context, children, size, padding);
        if (bitmap != null)
        {
            // The bitmap sits on a background of the tint colour, shaped by the adaptive icon
            // setting read from preferences.
            return IconUtils.createShapedIcon(new ColorDrawable(bgColor), new BitmapDrawable(context.getResources(), bitmap),
                    Preferences.getInt(0, context, "adaptiveIcon"));
        }

        return null;
    }

    /**
     * Cached icon file under the app's cache directory; category 105, for instance, gives
     * "_category_105.icon".
     */
    public final File iconFile(Context context)
    {
        return new File(context.getCacheDir(), categoryKey(category) + ".icon");
    }

    /**
     * The result is false only when all of these hold: a cached icon exists under getId, either a
     * custom icon is mapped or lastUpdateTime is not after iconTime, the children are loaded, the
     * category is not 101, 102 or 109, loadedAt is not after iconTime, and none of the first four
     * children is an AppCategory that is itself ready. Every other case returns true.
     */
    public final boolean isReady(Context context)
    {
        BadgeManager mgr = BadgeManager.getInstance(context);
        if (mgr.getCachedIcon(getId()) != null &&
                (getCustomIcon(context) != null || mgr.lastUpdateTime <= iconTime) && loaded)
        {
            if (category != 101 && category != 102 && category != 109 && loadedAt <= iconTime)
            {
                ArrayList children = this.children;
                // At most four children are checked: with two children, min is 2 and just indices
                // 0 and 1 are tested.
                int min = Math.min(4, children.size());
                for (int i = 0; i < min; i++)
                {
                    if (children.get(i) instanceof AppCategory && ((AppCategory) children.get(i)).isReady(context))
                        return true;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public final void addListener(MainActivity activity)
    {
        // Most used needs the usage-stats app op; if the platform reports anything but allowed,
        // the usage access dialog is shown.
        if (category == 108)
        {
            int result = ((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).noteOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), activity.getPackageName());
            if (result != AppOpsManager.MODE_ALLOWED)
            {
                new MainActivity.UsageAccessDialog().show(activity.getSupportFragmentManager(), "MainActivity.RequestUsageAccessDlgFragment");
            }
        }
        else if (category == 109)
        {
            // The listener counts as off when no NotiListener instance exists or it isn't
            // connected; only then is the user asked to enable it.
            boolean enable = NotiListener.instance == null || !NotiListener.connected;
            if (enable)
            {
                DialogBuilder dlgBuilder = new DialogBuilder(activity);
                PackageManager pm = activity.getPackageManager();
                // The label stays empty if the own package can't be looked up, and the dialog or
                // toast then shows an empty name.
                String label = "";
                try
                {
                    label = pm.getApplicationLabel(pm.getApplicationInfo(activity.getPackageName(), 0)).toString();
                }
                catch (PackageManager.NameNotFoundException ignored)
                {
                }
                TurnOnListenerDialog dialog = new TurnOnListenerDialog();
                dialog.appName = label;
                dialog.builder = dlgBuilder;
                // If showing the dialog throws, the system's notification listener settings are
                // opened directly with a toast naming the app; if even that fails, the exception's
                // message is toasted.
                try
                {
                    dialog.show(activity.getSupportFragmentManager(), "turn_on_listener_dlg");
                }
                catch (Exception e)
                {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    try
                    {
                        activity.startActivity(intent);
                        Toast.makeText(activity, activity.getString(R.string.l_lk_turn_on_listener, label), Toast.LENGTH_LONG).show();
                    }
                    catch (Exception e2)
                    {
                        Toast.makeText(activity, e2.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        else if (category == 110)
        {
            // Search opens the action bar's search field; removeListener hides it again.
            activity.actionBar.openSearch();
        }
    }

    /**
     * Only Notifications queues a RefreshTask (mode 1) on the manager's scheduler and reports
     * true; other categories do nothing and report false.
     */
    public final boolean refreshCounts(Context context)
    {
        if (category == 109)
        {
            BadgeManager mgr = BadgeManager.getInstance(context);
            mgr.scheduler.enqueueLast(new RefreshTask(this, context, (byte) 1));
            return true;
        }
        return false;
    }

    @Override
    public final FileOperationHandler getParent()
    {
        return parent;
    }

    @Override
    public final FileOperationHandler getOwner()
    {
        return parent;
    }

    @Override
    public final ArrayList getItems()
    {
        // Search shows only the apps matching the query while one is typed.
        ArrayList results = searchResults;
        return category == 110 && results != null ? results : children;
    }

    @Override
    public final int getType()
    {
        return 1;
    }

    @Override
    public final Intent getIntent(Context context)
    {
        return FolderFactory.createIntent(this);
    }

    @Override
    public final void setItems(Context context, ArrayList items)
    {
    }

    /**
     * The context must be a MainActivity, since it is cast to one; the activity switches to this
     * folder and false is returned.
     */
    @Override
    public final boolean launch(Context context, View view)
    {
        ((MainActivity) context).setFolder(this);
        return false;
    }

    /**
     * For Notifications, an app item (type 0) whose entry has a positive badgeFlags opens a
     * notification panel as an overlay window instead of launching; any other item, or any other
     * category, goes through the item's own launch method.
     */
    @Override
    public final boolean openItem(MainActivity activity, Item item, View origin)
    {
        if (category == 109 && item.getType() == 0)
        {
            AppItem appItem = (AppItem) item;

            LauncherAppEntry e = appItem.resolveEntry(activity);
            if (e.badgeFlags > 0)
            {
                String key = e.componentKey;
                Drawable icon = BadgeManager.getInstance(activity).getCachedIcon(key);
                // The cached icon and the component are both looked up by the entry's component
                // key; the icon is handed to the panel's adapter.
                LauncherEntry entry = BadgeManager.getInstance(activity).resolveComponent(key);

                PanelListener receiver = new PanelListener(activity);
                NotificationPanel panel = new NotificationPanel(activity, entry, receiver);

                String title = e.resolveTitle(activity);
                String launchLabel = activity.getString(R.string.launch_app);
                PanelReceiver dismissReceiver = (PanelReceiver) panel.dismissReceiver;
                PanelReceiver countsReceiver = (PanelReceiver) panel.countsReceiver;
                Context panelContext = panel.context;
                MainActivity panelActivity = (MainActivity) panelContext;

                // The root view is stored on the panel before anything else reads panel.root,
                // since every later step casts and uses that field.
                View root = new PanelRootView(panel, panelActivity);
                panel.root = root;
                root.requestFocus();
                ((PanelRootView) panel.root).setOnClickListener(new PanelClickListener(panel, (byte) 0));

                // CHANGING transitions are enabled so that size and position changes of the
                // content's children animate too, not only additions and removals.
                ViewGroup content = (ViewGroup) View.inflate(panelActivity, R.layout.l_lk_noti_panel, null);
                content.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                // The content is as wide as a popup menu, centred at the bottom, with the same
                // popup margin on all four sides.
                int width = panelActivity.getResources().getDimensionPixelSize(R.dimen.l_kit_popupmenu_width);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                int margin = panelActivity.getResources().getDimensionPixelSize(R.dimen.l_kit_popupmenu_margin);
                lp.bottomMargin = margin;
                lp.topMargin = margin;
                lp.rightMargin = margin;
                lp.leftMargin = margin;
                ((PanelRootView) panel.root).addView(content, lp);

                panel.listView = (AnimateListView) ((PanelRootView) panel.root).findViewById(R.id.listItems);
                ((PanelRootView) panel.root).setOnKeyListener(new PanelKeyListener((byte) 0));

                // In a non-floating activity window, the window insets become the root's padding
                // so the content sits inside them.
                if (!panelActivity.getWindow().isFloating())
                {
                    Rect insets = new Rect();
                    DeviceUtils.getWindowInsets(panelActivity, insets);
                    ((PanelRootView) panel.root).setPadding(insets.left, insets.top, insets.right, insets.bottom);
                }

                // The panel's listeners share PanelClickListener with different mode bytes: 0 for
                // the root, 1 for the clear-all button and 2 for swipes on the list.
                TextView titleView = (TextView) ((PanelRootView) panel.root).findViewById(R.id.textTitle);
                titleView.setText(title);
                ((PanelRootView) panel.root).findViewById(R.id.btnClearAll).setOnClickListener(new PanelClickListener(panel, (byte) 1));

                // dark text means a light background: use a visible divider
                if (DeviceUtils.luminance(titleView.getTextColors().getDefaultColor()) < 0.5F)
                {
                    ((AnimateListView) panel.listView).setDivider(new ColorDrawable(1302372512));
                    ((AnimateListView) panel.listView).setDividerHeight(1);
                }
                ((AnimateListView) panel.listView).setOnSwipeListener(new PanelClickListener(panel, (byte) 2));
                ((AnimateListView) panel.listView).setSwipeColor(-769226);
                ((AnimateListView) panel.listView).setItemIdMapper(new IdMapper((byte) 9));
                ((AnimateListView) panel.listView).setVerticalFadingEdgeEnabled(true);
                ((AnimateListView) panel.listView).setOnItemClickListener(new PanelItemClickListener(panel, (byte) 0));
                AbsListView list = (AnimateListView) panel.listView;
                ArrayList items = (ArrayList) panel.items;
                // The adapter is built on the panel's own items list, with the cached app icon and
                // the launch label.
                list.setAdapter(new NotificationAdapter(panel, panelActivity, items, icon, launchLabel));

                // Window parameters for the overlay: a floating activity window gets fixed extra
                // flags and a 0.3 dim; otherwise three flag bits are copied from the activity's
                // own window attributes, plus display-cutout and system UI settings on newer SDKs.
                WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                wlp.width = -1;
                wlp.height = -1;
                wlp.flags = 256;
                if (panelActivity.getWindow().isFloating())
                {
                    wlp.flags |= 0x80000002;
                    wlp.dimAmount = 0.3F;
                }
                else
                {
                    WindowManager.LayoutParams attributes = panelActivity.getWindow().getAttributes();
                    wlp.flags |= attributes.flags & 0x400;
                    wlp.flags |= attributes.flags & 0x80000000;
                    wlp.flags |= attributes.flags & 0x200;
                    // The cutout mode needs SDK 28 and the system UI bits are set from SDK 30 on;
                    // older versions skip them.
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28)
                        wlp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    if (sdk >= 30)
                        wlp.systemUiVisibility |= 0x700;
                }
                wlp.format = -3;
                wlp.windowAnimations = 0;

                // A non-floating activity's own window manager hosts the panel; a floating one
                // uses the window service from the root view's context.
                WindowManager wm = !panelActivity.getWindow().isFloating() ? panelActivity.getWindowManager()
                        : (WindowManager) ((PanelRootView) panel.root).getContext().getSystemService(Context.WINDOW_SERVICE);
                // The panel is added invisible, and a DeferredAction in mode 12 is posted to the
                // root view to run later.
                wm.addView((PanelRootView) panel.root, wlp);
                ((PanelRootView) panel.root).setVisibility(View.INVISIBLE);
                ((PanelRootView) panel.root).post(new DeferredAction(panel, (byte) 12));

                // From TIRAMISU on, the registerReceiver overload with a flags argument is used;
                // both branches register the same counts and dismiss receivers on the panel's
                // activity and return false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    panelActivity.registerReceiver(countsReceiver, new IntentFilter("com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS"), 2);
                    panelActivity.registerReceiver(dismissReceiver,
                            new IntentFilter("com.ss.launcher.counter.NotificationsPanel.ACTION_DISMISS"), 2);
                    return false;
                }
                panelActivity.registerReceiver(countsReceiver, new IntentFilter("com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS"));
                panelActivity.registerReceiver(dismissReceiver,
                        new IntentFilter("com.ss.launcher.counter.NotificationsPanel.ACTION_DISMISS"));
                return false;
            }
        }
        return item.launch(activity, origin);
    }

    @Override
    public final void setOwner(FileItem folder)
    {
        // Moving to another folder changes the path, so the cached id is dropped and getId
        // rebuilds it from the new parent.
        parent = folder;

        cachedId = null;
    }

    @Override
    public final boolean pasteAll(Context context, LinkedList items)
    {
        // A category accepts no pasted items: pasteAll and canPaste both return false.
        return false;
    }

    @Override
    public final boolean canPaste(Context context, ArrayList items)
    {
        return false;
    }

    @Override
    public final void removeListener(MainActivity activity)
    {
        // A category keeps no listeners; addListener only asks for what its apps need. Leaving
        // Search closes the search bar it opened.
        if (category == 110)
            activity.actionBar.hide();
    }

    /**
     * Sorts children in place by label, with the same collator rules as queryItems, unless the
     * category is Most used.
     */
    public final void sortChildren(MainActivity activity)
    {
        // most used apps keep their usage order
        if (category != 108)
        {
            Locale locale = Locale.getDefault();
            Collator col = Collator.getInstance(locale);
            col.setStrength(Collator.PRIMARY);
            LabelComparator cpr = new LabelComparator(col, activity);
            children.sort(cpr);
        }
    }

    public final boolean canContain(Item item)
    {
        return false;
    }

    @Override
    public final boolean canAccept(Item src)
    {
        // Its apps come from the category's rule: nothing can be dropped into it.
        return false;
    }

    /**
     * The same category in the same folder, as the folder reads it back from its file.
     */
    @Override
    public final boolean equals(Object o)
    {
        return o == this || o instanceof AppCategory && category == ((AppCategory) o).category
                && parent != null && parent.equals(((AppCategory) o).parent);
    }

    @Override
    public final int hashCode()
    {
        // Only the category feeds the hash, which agrees with equals because equal objects must
        // share a category; the same category in different folders just shares a bucket.
        return category;
    }

    @Override
    public final boolean canRename(Context context)
    {
        // Category 107 is the only one that can't be renamed.
        return category != 107;
    }

    @Override
    public final String getTitle(MainActivity a)
    {
        // Unlike getTitle(Context), this ignores a custom label and gives null when categoryTitle
        // has no title.
        return categoryTitle(category, a, null);
    }

    @Override
    public final boolean addItem(Context context, Item item)
    {
        // The apps come from the category's rule, so none can be put in or taken out.
        return false;
    }

    @Override
    public final boolean remove(Context context, Item item)
    {
        return false;
    }

    @Override
    public final boolean canMove(Context context, Item target)
    {
        return false;
    }

    public final void scheduleLoad(Context context)
    {
        // Queues a RefreshTask in mode 0 at the end of the manager's scheduler; loadDefaultIcon
        // uses it on the main thread, where loading directly throws.
        BadgeManager mgr = BadgeManager.getInstance(context);
        mgr.scheduler.enqueueLast(new RefreshTask(this, context, (byte) 0));
    }

    @Override
    public final void loadItems(Context target, Runnable callback, TaskQueue runner, boolean first)
    {
        // Loading runs as a CategoryTask in mode 0 on the runner the caller supplies, with the
        // callback passed along and first forwarded to the scheduler.
        runner.schedule(new CategoryTask(this, target, callback, (byte) 0), -1, first);
    }

    @Override
    public final String getId()
    {
        // Built lazily from getPath: a parent path of "/a" and category 105 give "/a:105". It is
        // recomputed after setOwner or fromJson clears it.
        if (cachedId == null)
            cachedId = getPath();
        return cachedId;
    }

    @Override
    public final String getPath()
    {
        return parent.getPath() + ":" + category;
    }

    public final boolean isHidden()
    {
        return false;
    }

    @Override
    public final boolean canWrite()
    {
        return false;
    }

    @Override
    public final int getIconStyle()
    {
        return IconUtils.iconTint;
    }

    @Override
    public final void fromJson(Context context, JSONObject json)
    {
        super.fromJson(context, json);
        // The id is cleared because the category read here may differ from the old one; a missing
        // or non-integer "c" leaves category at -1.
        cachedId = null;

        try
        {
            category = json.getInt("c");
        }
        catch (JSONException e)
        {
            category = -1;
        }
    }

    @Override
    public final void toJson(JSONObject json)
    {
        super.toJson(json);
        try
        {
            // Stores the category under "c", the key fromJson reads back; a failed put is ignored.
            json.put("c", category);
        }
        catch (JSONException ignored)
        {
        }
    }

    @Override
    public final boolean isDropBlocked(Context context)
    {
        // Its apps can't be taken out: the back button carries nothing to the parent.
        return true;
    }

    // --------------------------------------------------------------------------------------------

    public final ArrayList queryItems(Context context)
    {
        // Builds a fresh list of AppItems for this category from the manager's active entries, or
        // from usage stats for Most used, sorted by label except for Most used.
        BadgeManager mgr = BadgeManager.getInstance(context);
        CopyOnWriteArrayList<LauncherAppEntry> entries = mgr.activeTrackers;
        ArrayList tmp = new ArrayList(entries.size());

        // When mgr.paused is false nothing is collected and the empty list is returned.
        if (!mgr.paused)
        {
            return tmp;
        }
        else if (category == 108)
        {
            // Most used needs the usage-stats app op; without it, without the service, or with no
            // stats, the list stays empty.
            int result = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).noteOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
            if (result == AppOpsManager.MODE_ALLOWED)
            {
                UsageStatsManager usf = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                if (usf != null)
                {
                    final int TOTAL_APPS = 15;
                    long endTime = System.currentTimeMillis();
                    // The window is the last seven days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms
                    // before now.
                    long beginTime = endTime - 7 * 24 * 60 * 60 * 1000L;
                    List<UsageStats> stats = usf.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
                    if (!stats.isEmpty())
                    {
                        stats.sort(new UsageStatsComparator((byte) 3));
                        for (UsageStats pus : stats)
                        {
                            // The app's own package is skipped.
                            if (context.getPackageName().equals(pus.getPackageName()))
                                continue;

                            // Each used package may contribute several launcher activities;
                            // contains drops an item equal to one already in the list.
                            ArrayList<LauncherEntry> mains = ActionHelper.getInstance().getActivityList(context, pus.getPackageName(), null);
                            for (LauncherEntry mainEntry : mains)
                            {
                                String key = mainEntry.getKey();

                                AppItem item = new AppItem();
                                item.key = key;
                                item.parent = this;

                                if (!tmp.contains(item))
                                    tmp.add(item);
                            }

                            // The cap is tested only after a whole package is added, so the list
                            // can exceed 15: with 14 items, a package with three activities brings
                            // it to 17.
                            if (tmp.size() >= TOTAL_APPS)
                                break;
                        }
                    }
                }
            }
        }
        else
        {
            // Every active entry is tested against this category's rule, and matching ones become
            // AppItems keyed by the entry's component key.
            for (int i = 0; i < entries.size(); i++)
            {
                LauncherAppEntry entry = entries.get(i);
                boolean match = false;
                if (category == 101)
                {
                    // 24 × 60 × 60 × 1000 = 86,400,000 ms: an app installed 23 hours ago matches,
                    // one installed 25 hours ago doesn't.
                    long PERIOD = 24 * 60 * 60 * 1000;
                    if (System.currentTimeMillis() - entry.firstInstallTime < PERIOD)
                        match = true;
                }
                else if (category == 102)
                {
                    // Same one-day window as above, measured from the last update time instead.
                    long PERIOD = 24 * 60 * 60 * 1000;
                    if (System.currentTimeMillis() - entry.lastUpdateTime < PERIOD)
                        match = true;
                }
                else if (category == 103)
                {
                    if (entry.systemApp)
                        match = true;
                }
                else if (category == 104)
                {
                    // Google apps are those whose target package name begins with "com.google.".
                    if (entry.targetKey.componentName.getPackageName().startsWith("com.google."))
                        match = true;
                }
                else if (category == 106)
                {
                    // The first handle in the manager's profileUsers is compared with each entry's
                    // user; with no profile users nothing matches.
                    LinkedList users = BadgeManager.getInstance(context).profileUsers;
                    UserHandle mWorkProfileUser = !users.isEmpty() ? (UserHandle) users.get(0) : null;
                    if (mWorkProfileUser != null)
                        match = mWorkProfileUser.equals(entry.targetKey.user);
                }
                else if (category == 109)
                {
                    if (entry.badgeFlags > 0)
                        match = true;
                }
                else if (category == 105 || category == 110)
                {
                    // All apps and Search take every entry; Search narrows them later in search.
                    match = true;
                }
                else
                {
                    // Any other id is read as a platform category and compared with the declared
                    // category of the entry's cached component; an entry missing from
                    // componentCache is skipped.
                    LauncherEntry main = (LauncherEntry) mgr.componentCache.get(entry.componentKey);
                    if (main != null && category == main.activityInfo.getApplicationInfo().category)
                        match = true;
                }
                if (match)
                {
                    AppItem item = new AppItem();
                    item.key = entry.componentKey;
                    item.parent = this;

                    tmp.add(item);
                }
            }
        }

        if (category != 108)
        {
            Locale locale = Locale.getDefault();
            Collator col = Collator.getInstance(locale);
            // Primary strength compares base letters only, so case and accents are ignored:
            // "Éclair" and "eclair" sort as equal.
            col.setStrength(Collator.PRIMARY);
            LabelComparator cpr = new LabelComparator(col, context);
            tmp.sort(cpr);
        }

        return tmp;
    }

    /**
     * Tells whether loaded children are stale. It throws IllegalThreadStateException on the main
     * thread and returns false when nothing is loaded. Otherwise it is true when loadedAt predates
     * the manager's lastUpdateTime, for Most used also when the load is over a day old (25 hours
     * qualifies), and for Notifications also when loadedAt predates previousUpdateTime.
     */
    public final synchronized boolean needsReload(Context c)
    {
        BadgeManager.getInstance(c);

        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            throw new IllegalThreadStateException();

        if (loaded)
        {
            boolean needed = false;
            if (loadedAt < BadgeManager.getInstance(c).lastUpdateTime)
                needed = true;

            if (category == 108)
            {
                if (loadedAt + 24 * 60 * 60 * 1000L < System.currentTimeMillis())
                    needed = true;
            }
            else if (category == 109)
            {
                if (loadedAt < BadgeManager.getInstance(c).previousUpdateTime)
                    needed = true;
            }

            return needed;
        }

        return false;
    }

    /**
     * Fills children only while mgr.paused is true and loaded is false; after it has run, further
     * calls do nothing until resetChildren clears loaded. Being synchronized, it can't interleave
     * with needsReload, resetChildren or search on the same category.
     */
    public final synchronized void loadChildren(Context c)
    {
        ArrayList children = this.children;
        BadgeManager manager = BadgeManager.getInstance(c);

        if (manager.paused && !loaded)
        {
            children.clear();

            // Without usage access (Most used) or a connected listener (Notifications) the query
            // is skipped, yet loaded and loadedAt are still set, so the empty list stays until
            // needsReload reports it stale and resetChildren runs.
            boolean checkPermission = false;
            if (category == 108)
            {
                int result = ((AppOpsManager) c.getSystemService(Context.APP_OPS_SERVICE)).noteOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), c.getPackageName());
                if (result != AppOpsManager.MODE_ALLOWED)
                {
                    checkPermission = true;
                }
            }
            else if (category == 109)
            {
                checkPermission = NotiListener.instance == null || !NotiListener.connected;
            }

            if (!checkPermission)
            {
                ArrayList list = queryItems(c);
                children.addAll(list);
            }

            loaded = true;
            loadedAt = System.currentTimeMillis();
        }
    }

    /**
     * Marks the children unloaded and empties them so the next loadChildren queries again; like
     * needsReload it throws on the main thread.
     */
    public final synchronized void resetChildren(Context c)
    {
        BadgeManager.getInstance(c);

        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            throw new IllegalThreadStateException();

        loaded = false;

        children.clear();
    }

    @Override
    public final void setCustomIcon(Context c, String name)
    {
        // Stores the icon name under categoryKey, then sets iconTime to 0 so the cached icon
        // counts as older than any manager update in isReady, and walks up getParent removing each
        // ancestor's cached icon. Each ancestor must be an Item, since it is cast for getId.
        BadgeManager mgr = BadgeManager.getInstance(c);
        mgr.setIconMapping(categoryKey(category), name);

        // clear cache
        iconTime = 0;
        FileOperationHandler f = this;
        while ((f = f.getParent()) != null)
        {
            String i = ((Item) f).getId();
            mgr.iconCache.remove(i);
        }
    }

    /**
     * Search (110): the loaded apps whose label (or English label) matches the search bar's query,
     * each entry's highlighted label set; null without a query, when all apps show.
     */
    public volatile ArrayList searchResults;

    /**
     * Filters Search's loaded apps by the query (runs after loadChildren, off the main thread).
     * Words are matched upper-cased (SearchHighlighter.splitWords), so the query is too: a typed
     * "w" then meets a word's initial, also a Hangul or Pinyin one.
     */
    public final synchronized void search(Context context, String query)
    {
        if (category != 110)
            return;
        // The filter runs over a snapshot copy of children.
        ArrayList apps = new ArrayList(children);
        // A null or blank query clears the highlight on every app and sets searchResults to null,
        // so getItems returns all children again.
        if (query == null || query.trim().isEmpty())
        {
            for (Object o : apps)
            {
                LauncherAppEntry entry = ((AppItem) o).resolveEntry(context);
                if (entry != null)
                    entry.highlighted = null;
            }
            searchResults = null;
            return;
        }
        String q = query.toUpperCase(Locale.getDefault());
        ArrayList found = new ArrayList();
        for (Object o : apps)
        {
            AppItem app = (AppItem) o;
            LauncherAppEntry entry = app.resolveEntry(context);
            if (entry == null)
                continue;
            // The label shown is matched first, then the English label.
            entry.highlighted = SearchHighlighter.highlightMatches(context, app.getLabel(context), q);
            if (entry.highlighted == null)
            {
                String description = entry.describe(context);
                if (description != null)
                    entry.highlighted = SearchHighlighter.highlightMatches(context, description, q);
            }
            // Only apps with a highlight are kept; their entries hold that highlight for
            // getDisplayLabel.
            if (entry.highlighted != null)
                found.add(app);
        }
        // The list is published once complete, so a reader of the volatile field sees either the
        // previous results or the full new ones, never a half-built list.
        searchResults = found;
    }

    /**
     * The grid's label of one of this folder's items: in Search with a query, the app's label with
     * its matches highlighted.
     */
    public final CharSequence getDisplayLabel(Context context, Item item, CharSequence label)
    {
        if (category == 110 && searchResults != null && item instanceof AppItem)
        {
            LauncherAppEntry entry = ((AppItem) item).resolveEntry(context);
            // Falls back to the given label when the item's entry is missing or has no highlight.
            if (entry != null && entry.highlighted != null)
                return (CharSequence) entry.highlighted;
        }
        return label;
    }

    /**
     * True after loadChildren has run; only resetChildren sets it back to false.
     */
    public boolean loaded;
    /**
     * Time of the last loadChildren, in epoch milliseconds, compared by needsReload and isReady.
     */
    public long loadedAt;
    /**
     * Time the icon was last cached by loadIcon; setCustomIcon resets it to 0.
     */
    public long iconTime;
    /**
     * The loaded apps: emptied and refilled by loadChildren, emptied by resetChildren, reordered
     * by sortChildren.
     */
    public final ArrayList children = new ArrayList<>();
    public FileOperationHandler parent;
    /**
     * Id built lazily from getPath; null means getId must rebuild it.
     */
    public String cachedId;

    public static String categoryKey(int category)
    {
        // Key shared by the label and icon mappings and the icon file name, for example
        // "_category_108" for Most used.
        return "_category_" + category;
    }

    public AppCategory()
    {
    }

    /**
     * Resolves a built-in id to its string resource; any other id below 101 asks the platform for
     * a category title; otherwise, or when the platform has none, defValue is returned, so 107 and
     * ids above 110 give defValue.
     */
    public static String categoryTitle(int category, Context context, String defValue)
    {
        int resId = -1;
        switch (category)
        {
            case 109:
                resId = R.string.notifications;
                break;

            case 105:
                resId = R.string.all_apps;
                break;

            case 103:
                resId = R.string.system_apps;
                break;

            case 104:
                resId = R.string.google_apps;
                break;

            case 101:
                resId = R.string.recently_installed;
                break;

            case 102:
                resId = R.string.recently_updated;
                break;

            case 110:
                resId = R.string.app_search;
                break;

            case 108:
                resId = R.string.most_used;
                break;

            case 106:
                resId = R.string.work_apps;
                break;
        }

        if (resId > 0)
            return context.getString(resId);

        // platform categories are numbered below the built-in ones
        if (category < 101)
        {
            CharSequence s = ApplicationInfo.getCategoryTitle(context, category);
            if (s != null) return s.toString();
        }

        return defValue;
    }
}
