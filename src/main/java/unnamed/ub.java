package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A layout node setter (a ComposeUiNode property setter).
 */
public class ub {
    public final Function2 setter;

    public ub(Function2 setter) {
        this.setter = setter;
    }
}
