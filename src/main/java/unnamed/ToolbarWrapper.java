/*
 * Keeps a toolbar in line with a display-option bitmask. Bit 4 shows the navigation icon, bits 2
 * and 1 choose the logo, bit 8 shows the title and subtitle, and bit 16 shows the custom view.
 * setDisplayOptions applies only the groups whose bits changed. The update helpers read
 * displayOptions, so it is stored before they run.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWrapper implements ToolbarAdapter {
  public View customView;
  public int displayOptions;
  public Drawable logo;
  public CharSequence navigationDescription;
  public CharSequence subtitle;
  public CharSequence title;
  public boolean isTitleSet;
  public Toolbar toolbar;

  public final void setDisplayOptions(int options) {
    // XOR gives the changed bits. For example, going from 2 to 14 changes 12, which updates the
    // navigation icon and the title but leaves the logo alone.
    int changedBits = displayOptions ^ options;
    displayOptions = options;
    if (changedBits != 0) {
      if ((changedBits & 4) != 0) {
        if ((options & 4) != 0) {
          updateNavigationDescription();
        }
        if ((displayOptions & 4) != 0) {
          // A null navigationIcon falls back to defaultNavigationIcon.
          toolbar.setNavigationIcon(
              navigationIcon == null ? defaultNavigationIcon : navigationIcon);
        } else {
          toolbar.setNavigationIcon((Drawable) null);
        }
      }
      if ((changedBits & 3) != 0) {
        updateLogo();
      }
      if ((changedBits & 8) != 0) {
        if ((options & 8) != 0) {
          toolbar.setTitle(title);
          toolbar.setSubtitle(subtitle);
        } else {
          toolbar.setTitle((CharSequence) null);
          toolbar.setSubtitle((CharSequence) null);
        }
      }
      // The custom view is added or removed only when one is set.
      if (((changedBits & 16) != 0) && customView != null) {
        if ((options & 16) != 0) {
          toolbar.addView(customView);
        } else {
          toolbar.removeView(customView);
        }
      }
    }
  }

  public final void updateNavigationDescription() {
    if ((displayOptions & 4) != 0) {
      // An empty or null description falls back to defaultNavDescriptionRes.
      if (TextUtils.isEmpty(navigationDescription)) {
        toolbar.setNavigationContentDescription(defaultNavDescriptionRes);
      } else {
        toolbar.setNavigationContentDescription(navigationDescription);
      }
    }
  }

  public final void updateLogo() {
    Drawable logo = null;
    // Without bit 2 the logo is cleared. With bit 2 alone the default logo is used, and with bits
    // 2 and 1 the custom logo is used when it is set.
    if ((displayOptions & 2) != 0) {
      if ((displayOptions & 1) != 0) {
        logo = this.logo == null ? this.defaultLogo : this.logo;
      } else {
        logo = this.defaultLogo;
      }
    }
    toolbar.setLogo(logo);
  }

  public int defaultNavDescriptionRes;
  public Drawable defaultLogo;
  public Drawable defaultNavigationIcon;
  public Drawable navigationIcon;
  public boolean menuPrepared;
  public Window.Callback windowCallback;
  public MenuPresenter menu;
}
