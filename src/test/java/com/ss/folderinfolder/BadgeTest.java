/*
 * The system side of notifications is driven by hand. connect builds and binds NotiListener. post
 * adds a notification to the shadow's active list before telling the listener, and remove cancels
 * it before telling it. Panels opened through TestSupport show grid cells that are IconViews, and
 * badge and drawnTexts read them. Counting and announcing run off the test thread, so checks poll
 * with waitFor, and settle waits a fixed time to show that nothing happened. After each test the
 * service is destroyed and the listener's static fields are reset, so no state carries into the
 * next test.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.panelController;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.ss.launcher.counter.NotiListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import unnamed.BadgeManager;
import unnamed.IconView;
import unnamed.Item;

/**
 * Notification badges: NotiListener counts the active notifications of each app and user while a
 * panel is started; the panel's grid shows the counts on apps and folders; installed and removed
 * apps refresh the app entries and the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeTest {

    /**
     * The test process's own user; most notifications are posted for it, and its counts are the
     * ones the panel shows.
     */
    static final UserHandle ME = Process.myUserHandle();
    /**
     * Kept static so that close can destroy whatever service connect built; it is null when a test
     * never connected one.
     */
    static ServiceController<NotiListener> service;

    @After
    public void close() {
        TestSupport.closeAll();
        if (service != null) {
            service.destroy();
            service = null;
        }
        // the listener's state is static, as on a device, where one service instance has it
        NotiListener.notifications = null;
        // Resets to suspended, the state countingRunsOnlyWhileAPanelIsStarted relies on before any
        // panel starts.
        NotiListener.suspended = true;
        NotiListener.packageList = null;
    }

    /**
     * The system binds the notification listener and connects it (notification access is on).
     */
    static NotiListener connect() {
        // create runs onCreate; onBind and onListenerConnected then follow in the order the system
        // uses.
        service = Robolectric.buildService(NotiListener.class).create();
        NotiListener svc = service.get();
        svc.onBind(new Intent());
        svc.onListenerConnected();
        return svc;
    }

    /**
     * An app posts a notification: it becomes active and the listener is told.
     */
    static StatusBarNotification post(NotiListener svc, String pkg, int id, int number, UserHandle user) {
        // setNumber carries the notification's own count. The tests show that a number of 0 still
        // counts as one notification, for example 3 and 0 give 3 + 1 = 4.
        Notification n = new Notification.Builder(app(), "c").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Message " + id).setNumber(number).build();
        // The key of this StatusBarNotification comes from its user, package and id; remove later
        // passes that key to cancelNotification.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 0, 0, n, user, null, System.currentTimeMillis());
        // The notification is added to the shadow's active list before the callback, so a listener
        // that re-reads the active notifications finds it.
        shadowOf(svc).addActiveNotification(sbn);
        svc.onNotificationPosted(sbn);
        return sbn;
    }

    /**
     * The notification goes away (read or swiped in the status bar) and the listener is told.
     */
    static void remove(NotiListener svc, StatusBarNotification sbn) {
        // Cancelling first takes it off the active list, so the recount that onNotificationRemoved
        // causes no longer sees it.
        svc.cancelNotification(sbn.getKey());
        svc.onNotificationRemoved(sbn);
    }

    static JSONObject appItem(String key) throws Exception {
        // A folder entry of type 0 holding an app key, as returned by FakeApps.install.
        return new JSONObject().put("t", 0).put("k", key);
    }

    static int badge(MainActivity a, int position) {
        // The grid's child index is the position minus the first visible position. A cell that is
        // not laid out gives -1, so a waitFor on a badge keeps polling.
        View cell = a.binding.gridView.getChildAt(position - a.binding.gridView.getFirstVisiblePosition());
        return cell == null ? -1 : ((IconView) cell).badgeCount;
    }

    /**
     * The apps the grid shows, by their keys.
     */
    static List<String> keys(MainActivity a) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < a.adapter.getCount(); i++) {
            list.add(((Item) a.adapter.getItem(i)).getId());
        }
        return list;
    }

    /**
     * Waits a while, for checking that something does not happen.
     */
    static void settle() {
        // The condition only turns true at the deadline, so waitFor polls for about 300 ms and
        // then returns.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Whether the app has sent a broadcast with this action. The counter announces from its own
     * thread, so a list it is adding to while it is read is read again on the next wait.
     */
    private static boolean sent(String action) {
        try {
            return shadowOf((android.app.Application) app()).getBroadcastIntents().stream()
                    .anyMatch(i -> action.equals(i.getAction()));
        } catch (ConcurrentModificationException e) {
            return false;
        }
    }

    @Test
    public void listenerCountsNotificationsPerAppAndAnnouncesIt() throws Exception {
        String key = FakeApps.install("com.example.chat", "Chat");
        NotiListener svc = connect();
        // Connecting alone sets connected and broadcasts the bind action, before any panel exists.
        assertTrue(NotiListener.connected);
        assertTrue(sent("com.ss.launcher.counter.ACTION_ON_BIND_UNBIND"));
        // The panel's start attaches the count listener, so the posts below are counted.
        panel(openPath(folder(root(), appItem(key))));

        post(svc, "com.example.chat", 1, 3, ME);
        post(svc, "com.example.chat", 2, 0, ME);
        // 3 from the first notification's number plus 1 for the number-0 notification gives 4.
        waitFor(() -> NotiListener.countNotifications("com.example.chat", ME) == 4);
        waitFor(() -> sent("com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS"));

        // After disconnecting, the count for the same app and user falls back to 0.
        svc.onListenerDisconnected();
        assertEquals(0, NotiListener.countNotifications("com.example.chat", ME));
    }

    /**
     * The texts the cell draws with Canvas.drawText(String, ...): the badge's count.
     */
    static List<String> drawnTexts(View cell) {
        ArrayList<String> texts = new ArrayList<>();
        // Canvas subclass that records only the drawText(String, float, float, Paint) calls. The
        // cell must already be laid out, because createBitmap needs a width and height above 0.
        cell.draw(new Canvas(Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void gridShowsBadgesOnAppsAndFolders() throws Exception {
        String chat = FakeApps.install("com.example.chat", "Chat");
        String mail = FakeApps.install("com.example.mail", "Mail");
        // The root holds the chat app and subfolder "0"; the subfolder holds mail and chat again.
        File root = folder(root(), appItem(chat), "0");
        folder(new File(root, "0"), appItem(mail), appItem(chat));
        NotiListener svc = connect();
        MainActivity a = panel(openPath(root));

        post(svc, "com.example.chat", 1, 3, ME);
        post(svc, "com.example.mail", 2, 0, ME);
        // the folder holds both apps: 3 + 1, the app in it twice counted once
        waitFor(() -> badge(a, 0) == 3 && badge(a, 1) == 4);
        // The app cell at position 0 draws exactly one text: its count, 3.
        assertEquals(List.of("3"), drawnTexts(a.binding.gridView.getChildAt(0)));
    }

    @Test
    public void countingRunsOnlyWhileAPanelIsStarted() throws Exception {
        String key = FakeApps.install("com.example.chat", "Chat");
        NotiListener svc = connect();
        post(svc, "com.example.chat", 1, 0, ME);
        // With no panel started the post is not counted, so after settling the count is still 0.
        settle();
        assertEquals(0, NotiListener.countNotifications("com.example.chat", ME));

        // the panel's start attaches the count listener and counts what is active
        ActivityController<MainActivity> c = panelController(openPath(folder(root(), appItem(key))));
        // Badge 1 is the notification posted before the panel started, counted from the active
        // list at start.
        waitFor(() -> badge(c.get(), 0) == 1);

        // Stopping the panel must suspend the listener and empty the registry's listener list.
        c.pause().stop();
        assertTrue(NotiListener.suspended);
        assertTrue(((java.util.LinkedList) BadgeManager.getInstance(app()).registry.listeners).isEmpty());
        post(svc, "com.example.chat", 2, 0, ME);
        settle();
        // Still 1: the second post arrived while counting was suspended and was ignored.
        assertEquals(1, NotiListener.countNotifications("com.example.chat", ME));
    }

    @Test
    public void anotherUsersNotificationsDoNotCountForThisUser() throws Exception {
        String key = FakeApps.install("com.example.chat", "Chat");
        NotiListener svc = connect();
        MainActivity a = panel(openPath(folder(root(), appItem(key))));
        // A UID in user 10, since each user spans 100000 UIDs, so this handle differs from ME.
        UserHandle work = UserHandle.getUserHandleForUid(10 * 100000 + 1000);

        post(svc, "com.example.chat", 1, 5, work);
        post(svc, "com.example.chat", 2, 0, ME);
        // The work user's count is 5 from its number, while ME's count stays 1, so the work
        // notification does not add to this user's badge.
        waitFor(() -> NotiListener.countNotifications("com.example.chat", work) == 5
                && NotiListener.countNotifications("com.example.chat", ME) > 0);
        assertEquals(1, NotiListener.countNotifications("com.example.chat", ME));
        waitFor(() -> badge(a, 0) == 1);
    }

    @Test
    public void removedNotificationDropsTheCountAndTheBadge() throws Exception {
        String key = FakeApps.install("com.example.chat", "Chat");
        NotiListener svc = connect();
        MainActivity a = panel(openPath(folder(root(), appItem(key))));
        StatusBarNotification sbn = post(svc, "com.example.chat", 1, 2, ME);
        // The badge shows the notification's number, 2, and must fall to 0 once it is removed.
        waitFor(() -> badge(a, 0) == 2);

        remove(svc, sbn);
        waitFor(() -> badge(a, 0) == 0);
        assertEquals(0, NotiListener.countNotifications("com.example.chat", ME));
    }

    @Test
    public void installedAndRemovedAppsRefreshTheOpenCategory() throws Exception {
        // Category 105, which CategoryTest shows lists all installed apps; tapping cell 0 opens
        // it.
        MainActivity a = panel(openPath(folder(root(), new JSONObject().put("t", 1).put("c", 105))));
        a.onItemClick(a.binding.gridView, new View(a), 0, 0);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        // Key format package/activity, as FakeApps.install makes it.
        String key = "com.example.chat/com.example.chat.Main";
        assertFalse(keys(a).contains(key));

        FakeApps.install("com.example.chat", "Chat");
        // Installing the app must refresh the open category without another tap.
        waitFor(() -> keys(a).contains(key));

        // uninstalled: LauncherApps no longer lists it and tells the app
        com.google.common.collect.Multimap<UserHandle, LauncherActivityInfo> activities =
                ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "activityList");
        // The app is dropped from the shadow LauncherApps activity list and from the package
        // manager before the removal is announced, so any re-query no longer finds it.
        activities.get(ME).removeIf(i -> "com.example.chat".equals(i.getComponentName().getPackageName()));
        shadowOf(app().getPackageManager()).deletePackage("com.example.chat");
        shadowOf(app().getSystemService(LauncherApps.class)).notifyPackageRemoved("com.example.chat");
        waitFor(() -> !keys(a).contains(key));
        // The removal must also drop the app's tracker from BadgeManager.
        assertFalse(BadgeManager.getInstance(app()).trackersByKey.containsKey(key));
    }
}
