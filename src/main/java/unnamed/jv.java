package unnamed;

/**
 * Click handlers; mode 5 runs the row's onClick.
 */
public class jv implements bo0 {
    public final bo0 action;
    public final byte mode;

    public jv(bo0 action, byte mode) {
        this.action = action;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
