/*
 * Shows a preference row whose image previews the adaptive icon shape stored under the preference
 * key, and opens a grid dialog for picking another. The constructor builds every preview once.
 * Binding reads the stored int index and shows the matching preview. Clicking creates an
 * IconPickerDialog, hands it this preference, and shows it. The dialog reads its title and preview
 * array from that preference, so the link must be set before it is shown.
 */
package com.ss.folderinfolder.preference;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.preference.Preference;

import com.ss.folderinfolder.R;

import unnamed.AdaptiveIconFactory;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DisplayUtils;
import unnamed.DrawableLoader;
import unnamed.ItemClickDispatcher;
import unnamed.PrefUtils;
import unnamed.PreferenceItemHolder;

public class AdaptiveIconPreference extends Preference {
    /**
     * Seven previews indexed by the stored value, so the stored int must stay within 0 to 6 or the
     * array read in onBindViewHolder fails.
     */
    public final Drawable[] iconDrawables;
    public ImageView iconView;

    public static class IconPickerDialog extends BaseDialogFragment {
        /**
         * Set only by the preference's click method; a dialog recreated through the empty
         * constructor has it null, which onCreateDialog checks first.
         */
        public AdaptiveIconPreference preference;

        public IconPickerDialog() {
        }

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // Without a preference there is nothing to list, so a plain message dialog with only
            // an OK button is returned instead.
            if (preference == null) {
                DialogBuilder builder = new DialogBuilder(getActivity());
                builder.messageView.setText("Failed to initialize...");
                builder.setPositiveButton(android.R.string.ok, null);
                return builder.create();
            }

            Context context = this.getContext();

            GridView gridView = new GridView(context);
            // 20 dp is converted to pixels so the grid padding keeps the same physical size on
            // every screen density.
            int margin = (int) DisplayUtils.dpToPx(context, 20.0F);
            gridView.setPadding(margin, margin, margin, margin);
            gridView.setNumColumns(3);
            // The grid shows the preference's own Drawable objects, so grid position n is preview
            // n and matches the stored index.
            gridView.setAdapter(new com.ss.folderinfolder.preference.DrawableGridAdapter(context, 0, preference.iconDrawables));
            gridView.setOnItemClickListener(new ItemClickDispatcher(0, this));

            DialogBuilder builder = new DialogBuilder(this.getActivity());
            builder.setTitle(preference.mTitle);
            builder.setView(gridView);
            // the picker closes on item click, so it has no positive button
            DialogParams params = (DialogParams) builder.params;
            params.positiveButtonText = null;
            params.positiveButtonListener = null;
            builder.setNegativeButton(android.R.string.cancel);
            return builder.create();
        }
    }

    public AdaptiveIconPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.F = R.layout.l_ip_layout_image_view;
        this.iconDrawables = new Drawable[7];
        // one preview per shape index; index 0 shows the system icon
        int i = 0;
        while (i < this.iconDrawables.length) {
            if (i == 0) {
                // Position i passes i to the factory with the same background; position 0 uses the
                // system foreground, and any other position, for example 3, uses the transparent
                // one with shape 3.
                this.iconDrawables[i] = AdaptiveIconFactory.create(new ColorDrawable(-7829368), DrawableLoader.load(this.mContext, R.drawable.ic_sys), i);
                ++i;
                continue;
            }
            this.iconDrawables[i] = AdaptiveIconFactory.create(new ColorDrawable(-7829368), DrawableLoader.load(this.mContext, R.drawable.ic_transparent), i);
            ++i;
        }
    }

    @Override
    public final void onBindViewHolder(PreferenceItemHolder holder) {
        super.onBindViewHolder(holder);
        this.iconView = (ImageView) holder.itemView.findViewById(R.id.imageView);
        // 5 dp of padding is converted to pixels and applied on all four sides of the preview
        // image.
        int value = (int) DisplayUtils.dpToPx(this.mContext, 5.0F);
        this.iconView.setPadding(value, value, value, value);
        // With nothing stored the default 0 is used, which selects the system-icon preview.
        value = PrefUtils.getInt(0, this.mContext, this.mKey);
        this.iconView.setImageDrawable(this.iconDrawables[value]);
    }

    @Override
    public final void n() {
        // The dialog gets a reference to this preference rather than a copy of its data, so it
        // must be assigned before show is called.
        IconPickerDialog iconPickerDialog = new IconPickerDialog();
        iconPickerDialog.preference = this;
        iconPickerDialog.show(((BaseActivity) this.mContext).getSupportFragmentManager(), "AdaptiveIconPreference.MyDialogFragment");
    }
}
