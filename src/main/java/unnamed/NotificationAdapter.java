/*
 * Backs a list of status bar notifications in which row 0 is a header built from the given icon
 * and title, and every other row shows one notification. The item stored at index 0 is never read.
 * getView keeps one NotificationViewHolder per recycled row and stores built content views in the
 * host's viewCache, keyed by notification key or by "__launch_app" for the header. A content view
 * is rebuilt only when none is cached or the cached one sits in another row. Notification views
 * are filled from extras and icons, then handed to the holder along with the notification for its
 * action row.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.folderinfolder.MainActivity;
import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class NotificationAdapter extends ArrayAdapter<StatusBarNotification> {

    public final Drawable icon;
    public final String title;
    public final NotificationPanel host;

    public NotificationAdapter(NotificationPanel host, MainActivity mainActivity, ArrayList<StatusBarNotification> items, Drawable icon, String title) {
        super(mainActivity, 0, items);
        this.icon = icon;
        this.title = title;
        this.host = host;
    }

    @Override
    public final long getItemId(int position) {
        // position 0 is the launch header, which has a fixed id
        if (position == 0) return 1013018485L;
        // The id comes from the key's hash, so keys with equal hashes give equal ids; items past
        // position 0 must be non-null.
        var key = getItem(position).getKey();
        return key.hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MainActivity mainActivity = (MainActivity) host.activity;
        // Because this cache lives on the host, built views survive row recycling and are found
        // again by key.
        var notiViews = (HashMap<String, View>) host.viewCache;
        // Only a freshly inflated row gets a holder; a recycled row keeps its holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(mainActivity, R.layout.l_lk_item_noti, null);
            NotificationViewHolder holder = new NotificationViewHolder(host);
            holder.frameContent = convertView.findViewById(R.id.frameContent);
            holder.layoutActions = convertView.findViewById(R.id.layoutActions);
            convertView.setTag(holder);
        }
        var holder = (NotificationViewHolder) convertView.getTag();
        if (position == 0) {
            var v = notiViews.get("__launch_app");
            // a cached view attached to another row has to be built anew
            if (v == null || (v.getParent() != null && v != (holder.frameContent.getChildCount() > 0 ? holder.frameContent.getChildAt(0) : null))) {
                v = View.inflate(mainActivity, R.layout.l_lk_item_noti_header, null);
                ImageView imageIcon = v.findViewById(R.id.icon);
                imageIcon.setBackgroundResource(R.drawable.bg_lk_circle);
                // Doubles the left padding and applies it to all four sides, so a left padding of
                // 4 gives 8 on each side. The header is inflated anew before this runs, so the
                // padding does not compound.
                int padding = imageIcon.getPaddingLeft() * 2;
                imageIcon.setPadding(padding, padding, padding, padding);
                imageIcon.setImageDrawable(icon);
                TextView headerText = v.findViewById(R.id.text);
                headerText.setText(title);
                notiViews.put("__launch_app", v);
                v.findViewById(R.id.btnInfo).setOnClickListener(new ViewClickListener(this, (byte) 3));
            }
            holder.setContent(v, -2);
            // The header row gets no action row.
            holder.bindActions(null);
            return convertView;
        }

        var noti = getItem(position);
        // Kept so the action row can be bound to this notification after the content view is
        // settled.
        var docked = noti.getNotification();
        var remoteView = (ViewGroup) notiViews.get(noti.getKey());
        // Same rule as the header: a view already shown in this row's frame is reused as is.
        if (remoteView == null || (remoteView.getParent() != null && remoteView != (holder.frameContent.getChildCount() > 0 ? holder.frameContent.getChildAt(0) : null))) {
            var notification = noti.getNotification();
            CharSequence title = null;
            CharSequence text = null;
            Bitmap largeIcon = null;
            var extras = notification.extras;
            // With no extras, title, text and picture stay null, and their views are hidden below.
            if (extras != null) {
                title = extras.getCharSequence(Notification.EXTRA_TITLE);
                text = extras.getCharSequence(Notification.EXTRA_TEXT);
                Object picObj = extras.get(Notification.EXTRA_PICTURE);
                // Only a Bitmap value is used; a value of any other type is ignored.
                if (picObj instanceof Bitmap) largeIcon = (Bitmap) picObj;
            }

            Drawable icon = null;
            if (notification.getSmallIcon() != null) {
                // Any exception while loading leaves icon null, so the large icon below is tried
                // instead.
                try {
                    icon = notification.getSmallIcon().loadDrawable(mainActivity);
                } catch (Exception ignored) {}
            }
            // The legacy largeIcon bitmap is used only when the small icon is absent or failed to
            // load.
            if (icon == null && notification.largeIcon != null) {
                icon = new BitmapDrawable(mainActivity.getResources(), notification.largeIcon);
            }

            var displayer = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Cleared so that a failure below leaves the row empty instead of showing a stale
            // cached view that belongs to another row.
            remoteView = null;
            try {
                var v = (ViewGroup)displayer.inflate(R.layout.l_lk_item_noti_content, null);
                
                ImageView iconImg = v.findViewById(R.id.icon);
                TextView titleTv = v.findViewById(R.id.textTitle);
                TextView textTv =  v.findViewById(R.id.textText);
                ImageView pictureImg = v.findViewById(R.id.imagePicture);

                // Each part is hidden when its data is missing, so a sparse notification shows
                // only what it has.
                if (icon == null) {
                    iconImg.setVisibility(View.GONE);
                } else {
                    iconImg.setImageDrawable(icon);
                    iconImg.setVisibility(View.VISIBLE);
                }

                if (title != null) {
                    titleTv.setText(title);
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setVisibility(View.GONE);
                }

                if (text != null) {
                    textTv.setText(text);
                    textTv.setVisibility(View.VISIBLE);
                } else {
                    textTv.setVisibility(View.GONE);
                }

                if (largeIcon == null) {
                    pictureImg.setVisibility(View.GONE);
                } else {
                    pictureImg.setImageBitmap(largeIcon);
                    pictureImg.setVisibility(View.VISIBLE);
                }

                // Blocks descendants from taking focus, so the inner views cannot take focus away
                // from the list row.
                v.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                // The view is cached only after it is fully built, so a failed build leaves no
                // entry and is retried on the next call.
                notiViews.put(noti.getKey(), v);
                remoteView = v;
            } catch (Exception e) {
                // The failure is only logged, and the row falls through to the empty branch below.
                e.printStackTrace(System.err);
            }
        }
        
        // remoteView is null only when building failed; the row then shows no content and no
        // actions.
        if (remoteView != null) {
            holder.setContent(remoteView, -2);
            holder.bindActions(docked);
        } else {
            holder.setContent(null, -1);
            holder.bindActions(null);
        }
        return convertView;
    }
}
