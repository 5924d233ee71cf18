/*
 * Holds the row list behind one app's notification popup and carries out what the user does with
 * it. items always starts with a null header slot, followed by the app's clearable notifications
 * from NotiListener.notifications. refresh, dismissNotification and clearAll change that list and
 * close the popup once only the header is left. show reveals root with a slide-in. dismiss
 * unregisters both receivers and removes root from its window exactly once. Launching the app,
 * opening a notification or pressing an action reports to the PanelListener, and the popup then
 * closes.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;

import com.ss.folderinfolder.MainActivity;
import com.ss.launcher.counter.NotiListener;
import com.ss.view.AnimateListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The notifications of one app, shown over the panel from the notifications category
 * (AppCategory.openItem builds its views). Row 0 is the app's launch header, the later rows the
 * app's clearable notifications, counted the way NotiListener.countNotifications counts them.
 */
public final class NotificationPanel {
    public final Object activity;
    public final Context context;
    public final LauncherEntry entry;
    public final PanelListener listener;
    public final Object dismissReceiver;
    public final Object countsReceiver;
    /**
     * Row objects: index 0 is always null for the header, and indices 1 and up are
     * StatusBarNotification instances.
     */
    public final Object items = new ArrayList();
    public final Object viewCache = new HashMap();
    public View root;
    public Object listView;
    /**
     * Set by the first dismiss; it keeps show from revealing a closed panel and keeps teardown
     * from running twice.
     */
    public boolean dismissed;

    public NotificationPanel(MainActivity activity, LauncherEntry entry, PanelListener listener) {
        this.activity = activity;
        this.context = activity;
        this.entry = entry;
        this.listener = listener;
        // The mode 0 receiver closes the panel and the mode 1 receiver reloads it; dismiss
        // unregisters both.
        this.dismissReceiver = new PanelReceiver(this, (byte) 0);
        this.countsReceiver = new PanelReceiver(this, (byte) 1);
        // The list is filled in the constructor, so an adapter built afterwards sees every row
        // from the start.
        loadNotifications();
    }

    /**
     * Fills items: null for the header, then the app's notifications.
     */
    public final void loadNotifications() {
        ArrayList list = (ArrayList) items;
        list.clear();
        list.add(null);
        StatusBarNotification[] notifications = NotiListener.notifications;
        // Without a notification snapshot or an entry, the list keeps only the header, and a later
        // refresh closes the panel.
        if (notifications == null || entry == null) {
            return;
        }
        String packageName = entry.activityInfo.getComponentName().getPackageName();
        for (StatusBarNotification noti : notifications) {
            // Package and user must both match, so the same app in another profile never shows
            // these rows; notifications that cannot be cleared are skipped.
            if (noti == null || !TextUtils.equals(packageName, noti.getPackageName())
                    || !entry.activityInfo.getUser().equals(noti.getUser()) || !noti.isClearable()) {
                continue;
            }
            // A group summary shows only when it is alone in its group, as in the count.
            if ((noti.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0
                    || NotiListener.countGroup(noti, notifications) <= 1) {
                list.add(noti);
            }
        }
    }

    /**
     * Does nothing until listView is set and holds a NotificationAdapter.
     */
    public final void notifyChanged() {
        if (listView != null) {
            ListAdapter adapter = ((AnimateListView) listView).getAdapter();
            if (adapter instanceof NotificationAdapter) {
                ((NotificationAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    /**
     * The counts changed: reloads the list; the panel closes when no notification is left.
     */
    public final void refresh() {
        loadNotifications();
        // A size of 1 means only the null header is left; for example, when the app's last
        // notification is removed elsewhere, the counts broadcast reloads the list and the panel
        // closes.
        if (((ArrayList) items).size() <= 1) {
            dismiss();
        } else {
            notifyChanged();
        }
    }

    /**
     * Shows the root added invisibly, sliding the content up.
     */
    public final void show() {
        if (dismissed || root == null) {
            return;
        }
        root.setVisibility(View.VISIBLE);
        View content = ((PanelRootView) root).getChildCount() > 0 ? ((PanelRootView) root).getChildAt(0) : null;
        if (content != null) {
            content.setAlpha(0f);
            // The content starts a quarter of its height lower (40 px for a 160 px content), then
            // fades and slides into place over 200 ms.
            content.setTranslationY(content.getHeight() / 4f);
            content.animate().alpha(1f).translationY(0f).setDuration(200L).start();
        }
    }

    public final void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        MainActivity main = (MainActivity) activity;
        try {
            // Unregistering a receiver that is not registered throws; the exception is swallowed
            // so the window removal below still runs.
            main.unregisterReceiver((PanelReceiver) countsReceiver);
            main.unregisterReceiver((PanelReceiver) dismissReceiver);
        } catch (Exception e) {
        }
        if (root != null && root.getParent() != null) {
            // The window manager is chosen by whether the activity window is floating; removeView
            // must reach the manager that root was added through.
            WindowManager wm = main.getWindow().isFloating()
                    ? (WindowManager) root.getContext().getSystemService(Context.WINDOW_SERVICE) : main.getWindowManager();
            try {
                wm.removeView(root);
            } catch (Exception e) {
            }
        }
    }

    public final void launchApp(View v) {
        if (entry != null) {
            AppItem app = new AppItem();
            // A temporary AppItem with the entry's key reuses the grid's launch logic; the
            // listener hears only of a successful launch.
            app.key = entry.getKey();
            if (app.launch(context, v)) {
                listener.onLaunched();
            }
        }
        // The panel closes whether or not the launch succeeded, and also when entry is null.
        dismiss();
    }

    /**
     * Sends the notification's content intent; an auto-cancel notification is removed then.
     */
    public final void openNotification(StatusBarNotification noti) {
        Notification n = noti.getNotification();
        if (n.contentIntent != null) {
            try {
                // A cancelled PendingIntent is ignored and the listener is not told, but the panel
                // still closes below.
                n.contentIntent.send();
                listener.onLaunched();
            } catch (PendingIntent.CanceledException e) {
            }
        }
        // The auto-cancel flag is applied even when there was no content intent or the send
        // failed.
        if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            NotiListener.cancel(noti);
        }
        dismiss();
    }

    /**
     * Removes one notification, swiped away in the list.
     */
    public final void dismissNotification(int position) {
        ArrayList list = (ArrayList) items;
        // Position 0 is the header and cannot be removed; positions beyond the list are ignored.
        if (position <= 0 || position >= list.size()) {
            return;
        }
        // The row leaves the list before the cancel, so the adapter shows the change without
        // waiting for the counts broadcast.
        StatusBarNotification noti = (StatusBarNotification) list.remove(position);
        NotiListener.cancel(noti);
        if (list.size() <= 1) {
            dismiss();
        } else {
            notifyChanged();
        }
    }

    public final void clearAll() {
        ArrayList list = (ArrayList) items;
        // Starts at 1 to skip the null header slot.
        for (int i = 1; i < list.size(); i++) {
            NotiListener.cancel((StatusBarNotification) list.get(i));
        }
        dismiss();
    }
}
