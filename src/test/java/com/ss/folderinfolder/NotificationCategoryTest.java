/*
 * Opens a panel whose only item is a category entry, taps it to enter the category, and follows
 * the grid's item keys as notifications are posted to and removed from a NotiListener. BadgeTest
 * provides connect, post, keys and ME, and its close is reused as teardown. notificationPanel
 * finds the notification pop-over by scanning the window manager's views for a PanelRootView,
 * because that view is attached as its own window.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.BadgeTest.ME;
import static com.ss.folderinfolder.BadgeTest.connect;
import static com.ss.folderinfolder.BadgeTest.keys;
import static com.ss.folderinfolder.BadgeTest.post;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.ss.launcher.counter.NotiListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import unnamed.PanelRootView;

/**
 * The notifications category (109): the apps with notifications; tapping one shows its
 * notifications over the panel; without notification access it asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCategoryTest {

    /**
     * A BadgeTest instance is created only to reuse its teardown.
     */
    @After
    public void close() {
        new BadgeTest().close();
    }

    /**
     * The root holds one JSON entry with category 109. Position 0 is clicked through onItemClick
     * with a throwaway View, and the method returns once the progress bar is no longer visible.
     */
    static MainActivity openNotifications() throws Exception {
        MainActivity a = panel(openPath(folder(root(), new JSONObject().put("t", 1).put("c", 109))));
        a.onItemClick(a.binding.gridView, new View(a), 0, 0);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        return a;
    }

    /**
     * Returns null when no PanelRootView window is attached. The tests rely on that to confirm the
     * pop-over has closed.
     */
    static PanelRootView notificationPanel(MainActivity a) {
        ShadowWindowManagerImpl wm = Shadow.extract(a.getWindowManager());
        for (View v : wm.getViews()) {
            if (v instanceof PanelRootView) {
                return (PanelRootView) v;
            }
        }
        return null;
    }

    @Test
    public void listsTheAppsWithNotifications() throws Exception {
        String chat = FakeApps.install("com.example.chat", "Chat");
        String mail = FakeApps.install("com.example.mail", "Mail");
        NotiListener svc = connect();
        post(svc, "com.example.chat", 1, 0, ME);
        MainActivity a = openNotifications();
        // Only chat has a posted notification, so mail, though installed, is not listed yet.
        waitFor(() -> keys(a).equals(List.of(chat)));

        // a new notification of another app adds it to the open category
        post(svc, "com.example.mail", 2, 0, ME);
        waitFor(() -> keys(a).size() == 2 && keys(a).containsAll(List.of(chat, mail)));
    }

    @Test
    public void tappingAnAppShowsItsNotificationsAndClearAllRemovesThem() throws Exception {
        String chat = FakeApps.install("com.example.chat", "Chat");
        NotiListener svc = connect();
        StatusBarNotification first = post(svc, "com.example.chat", 1, 0, ME);
        StatusBarNotification second = post(svc, "com.example.chat", 2, 0, ME);
        MainActivity a = openNotifications();
        waitFor(() -> keys(a).equals(List.of(chat)));

        // Cell 0 is the chat app, the only key in the category.
        a.onItemClick(a.binding.gridView, a.binding.gridView.getChildAt(0), 0, 0);
        PanelRootView panel = notificationPanel(a);
        assertNotNull(panel);
        // the app's launch row, then its two notifications
        assertEquals(3, ((ListView) panel.findViewById(R.id.listItems)).getAdapter().getCount());

        // Clear all cancels both notifications at the listener and closes the pop-over window.
        panel.findViewById(R.id.btnClearAll).performClick();
        assertEquals(0, svc.getActiveNotifications().length);
        assertEquals(null, notificationPanel(a));
        // the system tells the listener of the removals: the app leaves the category
        svc.onNotificationRemoved(first);
        svc.onNotificationRemoved(second);
        waitFor(() -> keys(a).isEmpty());
    }

    @Test
    public void withoutNotificationAccessItAsksForIt() throws Exception {
        FakeApps.install("com.example.chat", "Chat");
        MainActivity a = openNotifications();
        // connect is never called here, so the listener is not connected, the grid stays empty,
        // and the access dialog is shown under the tag turn_on_listener_dlg.
        assertEquals(0, a.adapter.getCount());
        DialogFragment dlg = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("turn_on_listener_dlg");
        assertNotNull(dlg);

        ((androidx.appcompat.app.AlertDialog) dlg.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(NotiListener.connected);
    }
}
