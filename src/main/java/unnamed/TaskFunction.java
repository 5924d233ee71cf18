package unnamed;

/**
 * SettingsToggleListener's name for a Function1 (mo0), whose invoke is called apply.
 */
public interface TaskFunction extends mo0 {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        apply(value);
        return kotlin.Unit.INSTANCE;
    }
}
