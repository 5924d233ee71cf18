package unnamed;

/**
 * mutableStateOf (v), and LazyColumn(modifier, contentPadding, content) (a).
 */
public abstract class StateFactory {
    public static ck1 v(Object value) {
        return m41.v(value);
    }

    public static void a(int changed, int defaults, Object state, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, LayerBlock content, Composer composer,
            Object overscrollEffect, oh1 modifier, os1 contentPadding, boolean reverseLayout) {
        ComposeBridge.lazyColumn(oh1.of(modifier), contentPadding.values, scope -> {
            content.invoke(scope);
            return kotlin.Unit.INSTANCE;
        }, composer.real(), 0);
    }
}
