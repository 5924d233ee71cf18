/*
 * Adapts the program's wrapper types to Compose calls. image unwraps the painter, modifier, colour
 * filter and composer and calls ComposeBridge.image with them and the content scale, passing 0 as
 * the changed mask.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Image(painter, modifier, contentDescription, contentScale, alpha, colorFilter) and
 * painterResource.
 */
public abstract class Images {
    public static void image(PainterValue painter, UiModifier modifier, String contentDescription, ContentScale scale,
            float alpha, ColorFilterValue colorFilter, Composer composer, int changed, int defaults) {
        ComposeBridge.image(painter.painter, UiModifier.of(modifier), scale, colorFilter.color, composer.real(), 0);
    }

    public static PainterValue painterResource(int id, Composer composer, int changed) {
        // The & 0xe keeps only bits 1 to 3 of changed, the slot of the first parameter (id) in
        // Compose's changed mask, and drops the force bit.
        return new PainterValue(PainterResources_androidKt.painterResource(id, composer.real(), changed & 0xe));
    }
}
