/*
 * A draw callback that captures the theme colours and the icon when it is built and hands them to
 * SettingsUi.drawFrameDecoration each time the draw scope runs it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;

/**
 * Draws ComposeActivity's top bar decoration: a soft circle of the theme colours at the top end
 * with the screen's icon in it (the pre-rendered bitmap of an adaptive icon where there is one).
 */
public final class TopBarDecoration implements Function1 {
    public final boolean dark;
    public final long primary;
    public final long background;
    public final ImageBitmapValue bitmap;
    public final Drawable icon;
    public final long tertiary;

    public TopBarDecoration(boolean dark, long primary, long background, ImageBitmapValue bitmap, Drawable icon, long tertiary) {
        this.dark = dark;
        this.primary = primary;
        this.background = background;
        this.bitmap = bitmap;
        this.icon = icon;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument order differs from the constructor's: tertiary comes before the images. A
        // missing bitmap value is passed on as null.
        SettingsUi.drawFrameDecoration((DrawScope) scope, dark, primary, background, tertiary,
                bitmap == null ? null : bitmap.bitmap, icon);
        return kotlin.Unit.INSTANCE;
    }
}
