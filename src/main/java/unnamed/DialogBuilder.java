/*
 * Builds Material-styled AlertDialogs whose body comes from a custom layout. The constructor wraps
 * the context in the alert dialog theme overlay and resolves background insets, color and corner
 * size into a MaterialShapeDrawable. It then inflates the layout whose title, content frame and
 * message views the setters write to directly. create applies the background and inset-aware touch
 * handling to the window. The title, message-text and view setters bypass the AlertDialog's own
 * title and message, while setMessageResId and the button setters go through the base builder's
 * params.
 */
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.ss.folderinfolder.R;

/**
 * Builds an AlertDialog on a theme-overlaid context, with a Material shape background and its own
 * layout holding a title, a content frame and a message view.
 */
public class DialogBuilder extends AlertDialog.Builder {
  /**
   * Left/top/right/bottom after the layout-direction mapping. create shares them between the
   * InsetDrawable and the touch listener.
   */
  public final Rect insets;
  /**
   * Filled with the resolved surface or tint color; create copies the decor view's elevation onto
   * it.
   */
  public final MaterialShapeDrawable backgroundDrawable;
  public final FrameLayout contentFrame;
  /**
   * The title setters write here, never to the AlertDialog's own title.
   */
  public final TextView titleView;
  /**
   * Reassigned by setView, which can make it null, so setMessage checks it before use.
   */
  public TextView messageView;

  public DialogBuilder(Context context) {
    // The overlay style id is passed again as the builder's theme. When it is 0, the base builder
    // falls back to the theme's default alert dialog theme.
    super(createThemedContext(context), resolveOverlayStyle(context));
    Context dialogContext = getContext();
    // Used later to resolve dialogCornerRadius.
    Resources.Theme theme = dialogContext.getTheme();

    // Empty, so no text appearance index is checked beyond the theme itself.
    int[] appearance = new int[0];
    // ThemeEnforcement checks the theme and the text appearances; the array it reads is dropped.
    ThemeEnforcement.obtainStyledAttributes(
            dialogContext, null, R.styleable.MaterialAlertDialog,
            R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, appearance).recycle();

    // Uses alertDialogStyle with the Material default style, so either the dialog style or the
    // default supplies the insets.
    TypedArray attributes =
            dialogContext.obtainStyledAttributes(
                    null,
                    R.styleable.MaterialAlertDialog,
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

    // Indices are the MaterialAlertDialog styleable's backgroundInset positions. Any attribute the
    // style leaves unset falls back to the matching dimen.
    int insetStart = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, defaultInsetStart);
    int insetTop = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, defaultInsetTop);
    int insetEnd = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, defaultInsetEnd);
    int insetBottom = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, defaultInsetBottom);
    attributes.recycle();

    // Start and end are mapped to left and right by layout direction. With start 24 and end 16,
    // RTL gives left 16 and right 24.
    if (dialogContext.getResources().getConfiguration().getLayoutDirection()
            != View.LAYOUT_DIRECTION_RTL) {
      // LTR keeps start as left, so start 24 and end 16 give left 24 and right 16.
      insets = new Rect(insetStart, insetTop, insetEnd, insetBottom);
    } else {
      insets = new Rect(insetEnd, insetTop, insetStart, insetBottom);
    }


    // MaterialColors.getColor throws, with this class name in its message, if the theme does not
    // resolve colorSurface.
    int backgroundColor =
            MaterialColors.getColor(dialogContext, R.attr.colorSurface, this.getClass().getCanonicalName());

    // The array is obtained again because the first one was recycled and must not be read after
    // that. backgroundTint overrides the colorSurface default.
    attributes =
            dialogContext.obtainStyledAttributes(
                    null,
                    R.styleable.MaterialAlertDialog,
                    R.attr.alertDialogStyle,
                    R.style.MaterialAlertDialog_MaterialComponents);
    backgroundColor =
            attributes.getColor(R.styleable.MaterialAlertDialog_backgroundTint, backgroundColor);
    attributes.recycle();

    // The shape appearance comes from the same style attribute and default style as the insets.
    MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
    shapeDrawable.initializeElevationOverlay(dialogContext);
    shapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));

    // dialogCornerRadius exists only from API 28. It is applied only when it resolves to a
    // non-negative dimension; otherwise the shape keeps its styled corners.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      TypedValue value = new TypedValue();
      theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
      // cornerSize is computed before the type is checked, so it only means something when
      // value.type is TYPE_DIMENSION.
      float cornerSize =
              value.getDimension(getContext().getResources().getDisplayMetrics());
      if (value.type == TypedValue.TYPE_DIMENSION && cornerSize >= 0) {
        shapeDrawable.setShapeAppearanceModel(shapeDrawable.getShapeAppearanceModel().withCornerSize(cornerSize));
      }
    }

    this.backgroundDrawable = shapeDrawable;

    // Clears the base builder's title so the AlertDialog adds no title of its own; the layout's
    // titleView carries the title.
    super.setTitle(null);

    // Inflated with the context passed in, not the themed dialogContext, so the layout resolves
    // attributes against the caller's theme.
    View dialogView = View.inflate(context, R.layout.l_kit_layout_alert_dialog, null);
    // super.setView installs the whole layout as the dialog's view, whereas the overridden setView
    // only refills contentFrame.
    super.setView(dialogView);

    // The setTitle overrides dereference titleView without a check, so the layout must contain
    // textTitle.
    titleView = dialogView.findViewById(R.id.textTitle);

    // setView dereferences contentFrame without a check, so the layout must contain frameContent.
    contentFrame = dialogView.findViewById(R.id.frameContent);
    // This is null when the layout has no view with android.R.id.message; setMessage then does
    // nothing.
    messageView = dialogView.findViewById(android.R.id.message);
  }

  /**
   * The overlay is resolved from the original context before wrapping. A result of 0 means no
   * overlay, and the MaterialThemeOverlay.wrap context is returned unwrapped.
   */
  private static Context createThemedContext(Context context) {
    int materialAlertDialogThemeOverlay = resolveOverlayStyle(context);

    // The wrap applies the style's own materialThemeOverlay, and the dialog overlay below is
    // layered on top of it.
    context =
            MaterialThemeOverlay.wrap(
                    context,
                    null, // No attribute set
                    R.attr.alertDialogStyle,
                    R.style.MaterialAlertDialog_MaterialComponents);
    return materialAlertDialogThemeOverlay == 0
            ? context
            : new ContextThemeWrapper(context, materialAlertDialogThemeOverlay);
  }

  private static int resolveOverlayStyle(Context context) {
    // Returns 0 when the theme does not define materialAlertDialogTheme.
    TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
    // data holds the resource id of the style the attribute points to.
    return typedValue == null ? 0 : typedValue.data;
  }

  @Override
  public final AlertDialog
  create() {
    // Builds the dialog from the params gathered by the base setters, including the custom view
    // and the buttons.
    final AlertDialog dialog = super.create();
    Window window = dialog.getWindow();
    View decorView = window.getDecorView();
    MaterialShapeDrawable background = this.backgroundDrawable;
    // The decor view's elevation is copied onto the shape so its shadow matches the window.
    if (background != null) {
      background.setElevation(decorView.getElevation());
    }
    Drawable insetDrawable =
            new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom);

    window.setBackgroundDrawable(insetDrawable);
    // The listener uses insets to treat touches in the inset margin as touches outside the dialog.
    decorView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, insets));

    // The popup background replaces the inset background set above
    Drawable drawable = getContext().getDrawable(R.drawable.l_kit_bg_popup_menu);
    dialog.getWindow().setBackgroundDrawable(drawable);

    // Requested before the dialog is returned and shown, because a window feature cannot be
    // requested after content has been added.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    return dialog;
  }

  public final void setDefaultIcon() {
    setIcon(android.R.drawable.ic_dialog_info);
  }

  @Override
  public final DialogBuilder setMessage(CharSequence message) {
    // Writes the view directly. setMessageResId writes into params instead, so the two paths do
    // not touch the same target.
    if (messageView != null) {
      messageView.setText(message);
    }
    return this;
  }

  public final void setNotice() {
    // Goes through the setTitle(int) override, so the text lands in titleView.
    setTitle(R.string.l_lk_notice);
  }

  public final void setMessageResId(int messageId) {
    super.setMessage(messageId);
  }

  /**
   * Keeps the caller's label, like setPositiveButton below.
   */
  public final void setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener) {
    // Makes the same call as setPositiveButton but returns nothing, so it cannot be chained.
    super.setPositiveButton(textId, listener);
  }

  // Labels the button with the caller's text (e.g. "Purchase"), not the system "OK"
  @Override
  public final DialogBuilder setPositiveButton(int id, DialogInterface.OnClickListener listener) {
    super.setPositiveButton(id, listener);
    return this;
  }

  /**
   * A negative button that only dismisses the dialog.
   */
  public final DialogBuilder setNegativeButton(int textId) {
    super.setNegativeButton(textId, null);
    return this;
  }

  @Override
  public final DialogBuilder setTitle(int titleId) {
    // An id of 0 hides the title instead of setting empty text.
    if (titleId == 0) {
      // Only GONE is ever set; a later nonzero id sets the text but leaves a hidden title hidden.
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(titleId);
    }
    return this;
  }

  @Override
  public final DialogBuilder setTitle(CharSequence title) {
    if (title == null) {
      // The constructor called the base setTitle(null), not this override, so titleView stays
      // visible until it is given null here.
      titleView.setVisibility(View.GONE);
    } else {
      titleView.setText(title);
    }
    return this;
  }

  /**
   * Replaces every child of the frame, including the default message view. messageView becomes
   * null if the new view has no android.R.id.message.
   */
  @Override
  public final DialogBuilder setView(View view) {
    // Use empty container frame with new view, then find again the message's view id
    contentFrame.removeAllViews();
    // Full width and content height, so the view fills the frame horizontally and grows with its
    // content.
    contentFrame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    messageView = contentFrame.findViewById(android.R.id.message);
    return this;
  }
}
