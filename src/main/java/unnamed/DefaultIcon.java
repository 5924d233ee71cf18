/*
 * Wraps the item's icon in a DrawableWrapper, loading it synchronously during construction. When
 * loadIcon returns null, a ColorDrawable of IconUtils.iconStyle is wrapped instead, so the wrapper
 * never starts with a null drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * The icon shown for an item that has none cached (mode 1): the item's own icon, loaded now.
 */
public final class DefaultIcon extends DrawableWrapper {
    public final Item item;
    public final byte mode;

    public DefaultIcon(Item item, Context context, byte mode) {
        super(load(item, context));
        this.item = item;
        this.mode = mode;
    }

    /**
     * Static because it runs inside the super call, before item and mode are assigned.
     */
    private static Drawable load(Item item, Context context) {
        Drawable icon = item.loadIcon(context, false);
        return icon != null ? icon : new ColorDrawable(IconUtils.iconStyle);
    }
}
