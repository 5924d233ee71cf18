package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * SettingsToggleListener's name for a Function1, whose invoke is called apply.
 */
public interface TaskFunction extends Function1 {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        apply(value);
        return kotlin.Unit.INSTANCE;
    }
}
