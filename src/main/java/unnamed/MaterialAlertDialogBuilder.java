package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.folderinfolder.R;

/**
 * Builds an AlertDialog on a theme-overlaid context, with a Material shape background and its own
 * layout holding a title, a content frame and a message view.
 */
public class MaterialAlertDialogBuilder extends AlertDialogBase {
  public final Rect insets;
  public final jf1 backgroundDrawable;
  public final FrameLayout contentFrame;
  public final TextView titleView;
  public TextView messageView;

  public MaterialAlertDialogBuilder(Context context) {
    super(createThemedContext(context), resolveOverlayStyle(context));
    Context dialogContext = ((z4) params).a;
    Resources.Theme theme = dialogContext.getTheme();

    int[] appearance = new int[0];
    of1.k(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    of1.l(
            dialogContext, null, p12.j,
            R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, appearance);

    TypedArray attributes =
            dialogContext.obtainStyledAttributes(
                    null,
                    p12.j,
                    R.attr.alertDialogStyle,
                    R.style.MaterialAlertDialog_MaterialComponents);

    int defaultInsetStart =
            dialogContext
                    .getResources()
                    .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start);
    int defaultInsetTop =
            dialogContext
                    .getResources()
                    .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top);
    int defaultInsetEnd =
            dialogContext
                    .getResources()
                    .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end);
    int defaultInsetBottom =
            dialogContext
                    .getResources()
                    .getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom);

    // Indices are positions in p12.j: start 2, top 3, end 1, bottom 0. Any attribute the style
    // leaves unset falls back to the matching dimen.
    int insetStart = attributes.getDimensionPixelSize(2, defaultInsetStart);
    int insetTop = attributes.getDimensionPixelSize(3, defaultInsetTop);
    int insetEnd = attributes.getDimensionPixelSize(1, defaultInsetEnd);
    int insetBottom = attributes.getDimensionPixelSize(0, defaultInsetBottom);
    attributes.recycle();

    // Start and end are mapped to left and right by layout direction. With start 24 and end 16,
    // RTL gives left 16 and right 24.
    if (dialogContext.getResources().getConfiguration().getLayoutDirection()
            != View.LAYOUT_DIRECTION_RTL) {
      insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);
    } else {
      insets = new Rect(insetEnd, insetTop, insetStart, insetBottom);
    }


    int backgroundColor =
            f51.I(dialogContext, z41.w(R.attr.colorSurface, dialogContext, this.getClass().getCanonicalName()));

    // The array is obtained again because the first one was recycled and must not be read after
    // that. Index 4 overrides the colorSurface default.
    attributes =
            dialogContext.obtainStyledAttributes(
                    null,
                    p12.j,
                    R.attr.alertDialogStyle,
                    R.style.MaterialAlertDialog_MaterialComponents);
    backgroundColor =
            attributes.getColor(4, backgroundColor);
    attributes.recycle();

    jf1 shapeDrawable = new jf1(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    shapeDrawable.m(dialogContext);
    shapeDrawable.q(ColorStateList.valueOf(backgroundColor));

    // dialogCornerRadius exists only from API 28. It is applied only when it resolves to a
    // non-negative dimension; otherwise the shape keeps its styled corners.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      TypedValue value = new TypedValue();
      theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
      float cornerSize =
              value.getDimension(((z4) params).a.getResources().getDisplayMetrics());
      if (value.type == TypedValue.TYPE_DIMENSION && cornerSize >= 0) {
        shapeDrawable.setShapeAppearanceModel(shapeDrawable.l.a.a(cornerSize));
      }
    }

    this.backgroundDrawable = shapeDrawable;

    ((z4) params).e = null;

    // Inflated with the context passed in, not the themed dialogContext, so the layout resolves
    // attributes against the caller's theme.
    View dialogView = View.inflate(context, R.layout.l_kit_layout_alert_dialog, null);
    ((z4) params).n = dialogView;

    titleView = dialogView.findViewById(R.id.textTitle);

    contentFrame = dialogView.findViewById(R.id.frameContent);
    // This is null when the layout has no view with android.R.id.message; setMessage then does
    // nothing.
    messageView = dialogView.findViewById(android.R.id.message);
  }

  /**
   * The overlay is resolved from the original context before wrapping. A result of 0 means no
   * overlay, and the ds.V context is returned unwrapped.
   */
  private static Context createThemedContext(Context context) {
    int materialAlertDialogThemeOverlay = resolveOverlayStyle(context);

    context =
            ds.V(
                    R.attr.alertDialogStyle,
                    R.style.MaterialAlertDialog_MaterialComponents,
                    context,
                    null, // No attribute set
                    new int[0]);
    return materialAlertDialogThemeOverlay == 0
            ? context
            : new h20(context, materialAlertDialogThemeOverlay);
  }

  private static int resolveOverlayStyle(Context context) {
    // Returns 0 when the theme does not define materialAlertDialogTheme.
    TypedValue typedValue = z41.r(context.getTheme(), R.attr.materialAlertDialogTheme);
    return typedValue == null ? 0 : typedValue.data;
  }

  @Override
  public final e5
  create() {
    final e5 dialog = super.create();
    Window window = dialog.getWindow();
    View decorView = window.getDecorView();
    jf1 background = this.backgroundDrawable;
    // The decor view's elevation is copied onto the shape so its shadow matches the window.
    if (background != null) {
      background.p(decorView.getElevation());
    }
    Drawable insetDrawable =
            new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom);

    window.setBackgroundDrawable(insetDrawable);
    decorView.setOnTouchListener(new gy0(dialog, insets));

    // The popup background replaces the inset background set above
    Drawable drawable = ((z4) params).a.getDrawable(R.drawable.l_kit_bg_popup_menu);
    dialog.getWindow().setBackgroundDrawable(drawable);

    // Requested before the dialog is returned and shown, because a window feature cannot be
    // requested after content has been added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  @Override
  public final void setDefaultIcon() {
    ((z4) params).c = android.R.drawable.ic_dialog_info;
  }

  @Override
  public final void setMessage(String message) {
    // Writes the view directly. setMessageResId writes into params instead, so the two paths do
    // not touch the same target.
    if (messageView != null) {
      messageView.setText(message);
    }
  }

  @Override
  public final void setNotice() {
    setTitleResId(R.string.l_lk_notice);
  }

  public final void setMessageResId(int messageId) {
    z4 params = (z4) this.params;
    params.j = params.a.getText(messageId);
  }

  /**
   * Keeps the caller's label, unlike the overridden setPositiveButton below.
   */
  public final void setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(textId, listener);
  }

  // Always labels the button with the system "OK" text
  @Override
  public final void setPositiveButton(int id, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(android.R.string.ok, listener);
  }

  public final void setTitleResId(int titleId) {
    // An id of 0 hides the title instead of setting empty text.
    if (titleId == 0) {
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(titleId);
    }
  }

  public final void setTitle(CharSequence title) {
    if (title == null) {
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(title);
    }
  }

  /**
   * Replaces every child of the frame, including the default message view. messageView becomes
   * null if the new view has no android.R.id.message.
   */
  public final void setCustomView(View view) {
    // Use empty container frame with new view, then find again the message's view id
    contentFrame.removeAllViews();
    contentFrame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    messageView = contentFrame.findViewById(android.R.id.message);
  }
}
