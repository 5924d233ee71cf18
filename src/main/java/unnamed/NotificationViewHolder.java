/*
 * Binds one row of a notification panel. setContent moves a content view into frameContent.
 * bindActions rebuilds a row of equal-width buttons, one per notification action; each sends its
 * intent, reports a launch to the panel's listener and closes the panel. frameContent and
 * layoutActions are assigned outside the constructor and must be set before either method runs.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * One row of a notification panel: its content (the header or a notification's view) in
 * frameContent and the notification's action buttons in layoutActions.
 */
public final class NotificationViewHolder {
    public final NotificationPanel panel;
    public FrameLayout frameContent;
    public LinearLayout layoutActions;

    public NotificationViewHolder(NotificationPanel panel) {
        this.panel = panel;
    }

    /**
     * Puts v (taken from any other row) in the frame with the given height; null empties it.
     */
    public final void setContent(View v, int height) {
        // Returning early when v is already the frame's child avoids a needless detach and re-add
        // on every bind.
        View current = frameContent.getChildCount() > 0 ? frameContent.getChildAt(0) : null;
        if (current == v && v != null) {
            return;
        }
        frameContent.removeAllViews();
        if (v != null) {
            // A view can have only one parent, so it is detached from its former row first;
            // addView would throw otherwise.
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            frameContent.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * One button per action of the notification; none for null.
     */
    public final void bindActions(Notification n) {
        layoutActions.removeAllViews();
        if (n == null || n.actions == null || n.actions.length == 0) {
            layoutActions.setVisibility(View.GONE);
            return;
        }
        for (Notification.Action action : n.actions) {
            Button button = new Button(layoutActions.getContext(), null, android.R.attr.borderlessButtonStyle);
            button.setText(action.title);
            // Each button's listener captures its own action; the panel closes even when the
            // action has no intent or the intent was cancelled.
            button.setOnClickListener(v -> {
                if (action.actionIntent != null) {
                    try {
                        action.actionIntent.send();
                        panel.listener.onLaunched();
                    } catch (PendingIntent.CanceledException e) {
                    }
                }
                panel.dismiss();
            });
            // Width 0 with weight 1 gives every button an equal share: three actions get a third
            // of the row each.
            layoutActions.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        layoutActions.setVisibility(View.VISIBLE);
    }
}
