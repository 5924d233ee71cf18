/*
 * Tracks status bar notifications so per-app counts can be read through static helpers. Bind and
 * rebind publish the service in instance, and connection sets connected. Unbind, disconnect and
 * destroy clear these and cancel pending work. Posted or removed notifications queue countListener
 * on refresher unless suspended is set. countNotifications reads the static notifications
 * snapshot, which disconnect clears. Connect and disconnect send broadcasts, and connecting posts
 * refreshTask on the main-thread handler after one second.
 */
package com.ss.launcher.counter;

import android.app.Notification;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;

import unnamed.CountCallback;
import unnamed.Counter;
import unnamed.RefreshTask;
import unnamed.TaskQueue;

public class NotiListener extends NotificationListenerService {

	private static final String TAG = "NotiListener";

	/**
	 * Static helpers return early while this is null.
	 */
	public static volatile NotiListener instance;
	public static boolean connected;
	public static StatusBarNotification[] notifications;
	/**
	 * Packages whose zero count falls back to the telecom service count.
	 */
	public static LinkedList packageList;
	/**
	 * Starts true, so posting and removal queue no recount until it is cleared.
	 */
	public static boolean suspended = true;

	public final TaskQueue refresher = new TaskQueue();
	public final CountCallback countListener = new CountCallback(this);
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final RefreshTask refreshTask = new RefreshTask(this, (byte) 21);
	public final Counter counter = new Counter();

	/**
	 * Does nothing unless a bound, connected instance exists.
	 */
	public static void cancel(StatusBarNotification noti) {
		if (instance != null && connected) {
			instance.cancelNotification(noti.getKey());
		}
	}

	/**
	 * Counts entries sharing both package and group key, noti itself included if present; a
	 * summary with two children gives 3.
	 */
	public static int countGroup(StatusBarNotification noti, StatusBarNotification[] notifications) {
		int number = 0;
		for (StatusBarNotification s : notifications) {
			if (TextUtils.equals(noti.getPackageName(), s.getPackageName()) && TextUtils.equals(noti.getGroupKey(), s.getGroupKey())) {
				number++;
			}
		}
		return number;
	}

	/**
	 * Returns 0 when there is no instance or no snapshot.
	 */
	public static int countNotifications(String packageName, UserHandle user) {
		if (instance != null) {
			StatusBarNotification[] notifications = NotiListener.notifications;
			if (notifications != null) {
				int number = 0;
				for (int i = 0; i < notifications.length; i++) {
					try {
						StatusBarNotification noti = notifications[i];
						if (TextUtils.equals(noti.getPackageName(), packageName)) {
							UserHandle userHandle = noti.getUser();
							// A null user on the notification matches only a null requested user.
							if ((userHandle != null) ? userHandle.equals(user) : user == null) {
								if (noti.isClearable()) {
									if (!"android".equals(noti.getPackageName())) {
										// A summary is skipped when others share its group, so
										// summary plus two children counts 2, while a lone summary
										// counts 1.
										if (((noti.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0) || (countGroup(noti, notifications) <= 1)) {
											// A notification number of 0 still counts as 1, and 5
											// counts as 5.
											number += Math.max(1, noti.getNotification().number);
										}
									}
								}
							}
						}
					} catch (Exception e) {
						// ignore
					}
				}
				if (number == 0 && packageList != null && packageList.contains(packageName)) {
					// fall back to the count of the telecom service
					number = countNotifications("com.android.server.telecom", user);
				}
				return number;
			}
		}
		return 0;
	}

	@Override
	public final IBinder onBind(Intent intent) {
		instance = this;
		Log.d(TAG, "onBind called!");
		return super.onBind(intent);
	}

	@Override
	public final void onDestroy() {
		instance = null;
		connected = false;
		// Removing the pending task keeps it from running after destroy.
		handler.removeCallbacks(refreshTask);
		refresher.shutdownQueue();

		Log.d(TAG, "onDestroy called!");
		super.onDestroy();
	}

	@Override
	public final void onListenerConnected() {
		connected = true;
		// With no bound instance the package list is dropped rather than a recount queued.
		if (instance != null) {
			instance.refresher.enqueueLast(instance.counter);
		} else {
			packageList = null;
		}
		sendBroadcast(new Intent("com.ss.launcher.counter.ACTION_ON_BIND_UNBIND"));
		System.currentTimeMillis();

		// Removing first leaves at most one pending refresh.
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, 1000);

		Log.d(TAG, "onListenerConnected called!");
	}

	@Override
	public final void onListenerDisconnected() {
		connected = false;
		handler.removeCallbacks(refreshTask);
		refresher.cancel(countListener);
		refresher.cancel(counter);
		// The snapshot is dropped before the broadcast, so receivers that query counts now get 0.
		notifications = null;

		sendBroadcast(new Intent("com.ss.launcher.counter.ACTION_ON_UPDATE_COUNTS"));
		sendBroadcast(new Intent("com.ss.launcher.counter.ACTION_ON_BIND_UNBIND"));

		Log.d(TAG, "onListenerDisconnected called!");
	}

	@Override
	public final void onNotificationPosted(StatusBarNotification sbn) {
		// Non-clearable notifications are ignored unless they carry a media session.
		if (!sbn.isClearable()) {
			if (sbn.getNotification().extras.getParcelable(Notification.EXTRA_MEDIA_SESSION) == null) return;
		}
		if (!"android".equals(sbn.getPackageName())) {
			System.currentTimeMillis();
			if (!suspended) {
				refresher.enqueueLast(countListener);
			}
		}
	}

	@Override
	public final void onNotificationRemoved(StatusBarNotification sbn) {
		if (sbn == null) return;
		if (!sbn.isClearable()) {
			if (sbn.getNotification().extras.getParcelable(Notification.EXTRA_MEDIA_SESSION) == null) return;
		}
		if (!"android".equals(sbn.getPackageName())) {
			System.currentTimeMillis();
			if (!suspended) {
				refresher.enqueueLast(countListener);
			}
		}
	}

	@Override
	public final void onRebind(Intent intent) {
		instance = this;
		Log.d(TAG, "onRebind called!");
		super.onRebind(intent);
	}

	@Override
	public final boolean onUnbind(Intent intent) {
		instance = null;
		connected = false;
		handler.removeCallbacks(refreshTask);
		refresher.cancel(countListener);
		refresher.cancel(counter);

		Log.d(TAG, "onUnbind called!");
		// Returning true makes the system call onRebind on later binds.
		return true;
	}

}
