/*
 * Static pass-throughs that each call one Android framework method on their argument, covering
 * typeface weight, PrecomputedText parameters, display cutout insets, text classification actions,
 * line spacing fallbacks, outline shadow colors and process isolation. None checks the running
 * release, so callers must only use them where the platform provides these methods. Keeping each
 * call in its own small method means the newer classes are referenced only inside these methods.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.textclassifier.TextClassification;

import java.util.List;

public abstract class TextApiCompat {
    public static int getTypefaceWeight(Typeface typeface) {
        return typeface.getWeight();
    }

    public static int getBreakStrategy(PrecomputedText.Params params) {
        return params.getBreakStrategy();
    }

    public static TextDirectionHeuristic getTextDirectionHeuristic(PrecomputedText.Params params) {
        return params.getTextDirection();
    }

    public static TextPaint getTextPaint(PrecomputedText.Params params) {
        return params.getTextPaint();
    }

    public static DisplayCutout getDisplayCutoutCompat(WindowInsets insets) {
        return insets.getDisplayCutout();
    }

    public static WindowInsets consumeDisplayCutoutCompat(WindowInsets insets) {
        // Returns new insets with the cutout consumed; the argument is not changed.
        return insets.consumeDisplayCutout();
    }

    public static List getClassificationActions(TextClassification classification) {
        return classification.getActions();
    }

    public static void setUseLineSpacingFromFallbacksCompat(StaticLayout.Builder builder) {
        // Always turns fallback line spacing on; there is no way to turn it off through this
        // helper.
        builder.setUseLineSpacingFromFallbacks(true);
    }

    public static void setOutlineSpotShadowColorCompat(View view, int color) {
        view.setOutlineSpotShadowColor(color);
    }

    public static boolean isProcessIsolated() {
        // Reports whether the current process runs isolated.
        return android.os.Process.isIsolated();
    }

    public static boolean isPrecomputedText(CharSequence text) {
        // A plain type check; any other CharSequence, including plain strings, gives false.
        return text instanceof PrecomputedText;
    }

    public static int getHyphenationFrequency(PrecomputedText.Params params) {
        return params.getHyphenationFrequency();
    }

    public static void setOutlineAmbientShadowColorCompat(View view, int color) {
        view.setOutlineAmbientShadowColor(color);
    }
}
