/*
 * Builds launcher icon drawables from an AdaptiveIconDrawable according to stored preferences.
 * themeIcon tries, in order, an extracted monochrome layer, then a foreground whose palette has at
 * most one swatch, then, when forced, a generated letter icon. It tints the non-letter results
 * with foregroundColor and places every result on a backgroundColor layer. When theming does not
 * apply, withDefaultBackground only reshapes the icon. Both paths end in createShapedIcon, which
 * picks the shape from the integer preference "adaptiveIcon". The static colors and the cached
 * typeface are shared by all calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedList;

public abstract class IconUtils {
  /**
   * Cached after the first letter icon is made, so the font asset is loaded only once.
   */
  public static Typeface themeTypeface;
  public static final boolean isTiramisuOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
  /**
   * foregroundColor and backgroundColor must both be nonzero for themeIcon to theme anything.
   */
  public static int foregroundColor = 0;
  public static int backgroundColor = 0;
  public static int iconTint = 0;
  public static int iconStyle = 0;

  @NonNull
  public static AdaptiveIconDrawable withDefaultBackground(
      @NonNull final Context context, @NonNull final AdaptiveIconDrawable adaptiveIconDrawable) {
    // A preference value of 0 means no reshaping. The exact-class check leaves any subclass
    // untouched, such as an icon that createShapedIcon has already shaped.
    if (Preferences.getInt(0, context, "adaptiveIcon") == 0
        || adaptiveIconDrawable.getClass() != AdaptiveIconDrawable.class) {
      return adaptiveIconDrawable;
    }
    Drawable background = adaptiveIconDrawable.getBackground();
    // A missing background is replaced by solid black, so the rebuilt icon always has two layers.
    if (background == null) {
      background = new ColorDrawable(Color.BLACK);
    }
    return createShapedIcon(
        background,
        adaptiveIconDrawable.getForeground(),
        Preferences.getInt(0, context, "adaptiveIcon"));
  }

  @NonNull
  public static AdaptiveIconDrawable themeIcon(
      @NonNull final Context context,
      @NonNull final AdaptiveIconDrawable adaptiveIconDrawable,
      @Nullable final String appName) {
    Drawable drawable;
    Drawable tintedDrawable;
    // Theming needs Android 13 or later, the themedIcon preference and both theme colors; without
    // them, only the shape is applied.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        || !Preferences.getBoolean(context, "themedIcon")
        || foregroundColor == 0
        || backgroundColor == 0) {
      return withDefaultBackground(context, adaptiveIconDrawable);
    }
    if (isTiramisuOrLater) {
      drawable = ThemedIconExtractor.extract(adaptiveIconDrawable);
    } else {
      drawable = null;
    }
    // set when a letter icon was generated; such an icon is not tinted again
    boolean isTextIcon = true;
    if (drawable == null) {
      Drawable foreground = adaptiveIconDrawable.getForeground();
      Bitmap bitmap = BitmapUtils.toBitmap(foreground);
      // If the foreground cannot be turned into a bitmap, this fallback is skipped.
      if (bitmap != null) {
        // Any failure while quantizing is swallowed and treated as not monochrome.
        try {
          // a foreground with at most one color swatch can be used as a monochrome icon
          if (Collections.unmodifiableList(
                      new PaletteBuilder(bitmap).quantize().swatches)
                  .size()
              <= 1) {
            drawable = foreground;
          }
        } catch (Exception unused) {
        }
      }
    }
    // A letter icon is built only when no monochrome layer was found and the forceThemedIcon
    // preference is on.
    if (drawable == null && Preferences.getBoolean(context, "forceThemedIcon")) {
      String str = null;
      if (!TextUtils.isEmpty(appName)) {
        LinkedList<String> splitWords = SearchHighlighter.splitWords(appName);
        if (!splitWords.isEmpty()) {
          // For example, in "Photo Editor" the letter P differs from its lowercase form, so the
          // second word adds "e" and the label is "Pe". "3d viewer" gives "3v" through the digit
          // rule. A first character without case that is not a digit stays alone.
          str = splitWords.get(0).substring(0, 1).toUpperCase();
          if (splitWords.size() > 1
              && (!str.equals(str.toLowerCase()) || Character.isDigit(str.charAt(0)))) {
            str =
                new StringBuilder(str)
                    .append(splitWords.get(1).substring(0, 1).toLowerCase())
                    .toString();
          }
        }
      }
      // Names with no usable words fall back to the single character "!".
      if (TextUtils.isEmpty(str)) {
        str = "!";
      }
      // The letter icon is square, 72 dp on each side.
      int dpToPx = (int) DensityUtils.dpToPx(context, 72.0f);
      TextIconDrawable textIconDrawable =
          new TextIconDrawable(str, foregroundColor, dpToPx, dpToPx);
      drawable = textIconDrawable;
      if (themeTypeface == null) {
        Typeface createFromAsset =
            Typeface.createFromAsset(context.getAssets(), "Tourney-Regular.ttf");
        themeTypeface = createFromAsset;
        // The asset font is replaced by its bold variant; style 1 is Typeface.BOLD.
        themeTypeface = Typeface.create(createFromAsset, 1);
      }
      Paint paint = textIconDrawable.paint;
      paint.setTypeface(themeTypeface);
      textIconDrawable.textScale = 0.45f;
      // Two-letter labels are narrowed horizontally to 80 percent.
      if (str.length() > 1) {
        paint.setTextScaleX(0.8f);
      }
    } else {
      isTextIcon = false;
    }
    if (drawable == null || isTextIcon) {
      tintedDrawable = drawable;
    } else {
      // A TintedDrawable at full alpha recolors the chosen monochrome layer with foregroundColor.
      PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
      TintedDrawable tinted = new TintedDrawable();
      tinted.alpha = 255;
      tinted.drawable = drawable;
      tinted.tintColor = foregroundColor;
      tintedDrawable = tinted;
    }
    // Nothing usable was found and no letter icon was forced, so the icon keeps its own colors and
    // is only reshaped.
    if (tintedDrawable == null) {
      return withDefaultBackground(context, adaptiveIconDrawable);
    }
    // The themed icon sits on a solid backgroundColor layer.
    return createShapedIcon(
        new ColorDrawable(backgroundColor),
        tintedDrawable,
        Preferences.getInt(0, context, "adaptiveIcon"));
  }

  @NonNull
  public static AdaptiveIconDrawable createShapedIcon(
      @NonNull Drawable drawable, @NonNull Drawable drawable2, int i) {
    // Values 1 to 3 give CircleShape with arguments 0, 0.2 and 0.5, 4 gives a square, and 5 and 6
    // give two SpikeShape variants. Any other value, 0 included, gives a plain
    // AdaptiveIconDrawable using the system mask.
    switch (i) {
      case 1:
        return new ShapedAdaptiveIconDrawable(drawable, drawable2, new CircleShape(0.0f));
      case 2:
        return new ShapedAdaptiveIconDrawable(drawable, drawable2, new CircleShape(0.2f));
      case 3:
        return new ShapedAdaptiveIconDrawable(drawable, drawable2, new CircleShape(0.5f));
      case 4:
        return new ShapedAdaptiveIconDrawable(drawable, drawable2, new SquareShape());
      case 5:
        return new ShapedAdaptiveIconDrawable(drawable, drawable2, new SpikeShape(1.05f, -90.0f, 6));
      case 6:
        return new ShapedAdaptiveIconDrawable(drawable, drawable2, new SpikeShape(1.07f, -22.5f, 8));
      default:
        return new AdaptiveIconDrawable(drawable, drawable2);
    }
  }

  public static int getAdaptiveIconSize(@NonNull Context context) {
    // 108 dp is the full adaptive icon layer size; the pixel value is rounded up to a whole pixel.
    return (int) Math.ceil(DensityUtils.dpToPx(context, 108.0f));
  }
}
