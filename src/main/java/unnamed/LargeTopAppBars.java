/*
 * Unwraps the program's wrapper types and calls ComposeBridge.largeTopAppBar. It passes on the
 * title, navigation icon, actions, insets, colours and scroll behaviour, with 0 as the changed
 * mask.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Material3 LargeTopAppBar(title, modifier, navigationIcon, actions, heights, windowInsets,
 * colors, scrollBehavior).
 */
public abstract class LargeTopAppBars {
    public static void largeTopAppBar(ComposableBlock title, UiModifier modifier, ComposableBlock navigationIcon, ComposableBlock actions, float expandedHeight,
            float collapsedHeight, WindowInsetsValue insets, TopBarColors colors, TopBarScrollBehavior behavior, Composer composer, int changed) {
        // The three slot wrappers are cast to the Function2 and Function3 lambdas Compose expects,
        // so each must really be a lambda of that kind. The five TopBarColors fields are rebuilt
        // into the bridge's colour object on every call.
        ComposeBridge.largeTopAppBar((Function2) title, (Function2) navigationIcon, (Function3) actions, insets.insets,
                ComposeBridge.topBarColors(colors.container, colors.scrolledContainer, colors.navigationIcon, colors.title, colors.actionIcons), behavior.behavior,
                composer.real(), 0);
    }
}
