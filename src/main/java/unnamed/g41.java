package unnamed;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * painterResource.
 */
public abstract class g41 {
    public static ss1 s(int id, Composer composer, int changed) {
        return new ss1(PainterResources_androidKt.painterResource(id, composer.real(), changed & 0xe));
    }
}
