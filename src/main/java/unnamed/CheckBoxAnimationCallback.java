/*
 * Tints an animated check box drawable from the owning MaterialCheckBox's y color list: it applies
 * one resolved color while the animation runs and the whole list once it ends.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxAnimationCallback extends Animatable2.AnimationCallback {
    public final CheckBoxHolder owner;
    public CheckBoxAnimationCallback(CheckBoxHolder owner) {
        this.owner = owner;
    }


    @Override
    public final void onAnimationEnd(Drawable animatedDrawable) {
        ColorStateList color = this.owner.checkBox.y;
        if (color != null) {
            // Setting the full list again lets the drawable follow later state changes.
            animatedDrawable.setTintList(color);
        }
    }

    @Override
    public final void onAnimationStart(Drawable animatedDrawable) {
        MaterialCheckBox checkBox = this.owner.checkBox;
        ColorStateList color = checkBox.y;
        if (color != null) {
            // getColorForState picks the color for the state set C and falls back to the list's
            // default color when nothing matches.
            animatedDrawable.setTint(color.getColorForState(checkBox.C, color.getDefaultColor()));
        }
    }
}
