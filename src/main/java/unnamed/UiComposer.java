package unnamed;

/**
 * The composer (ip0) under the readable member names ColorPickerContent uses.
 */
public final class UiComposer extends Composer {
    public boolean inserting;
    public long compoundKeyHash;

    UiComposer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    void sync() {
        super.sync();
        inserting = S;
        compoundKeyHash = T;
    }

    public final boolean changed(Object value) {
        return f(value);
    }

    public final boolean changedFloat(float value) {
        return c(value);
    }

    public final boolean shouldExecute(int flags, boolean changed) {
        return N(flags, changed);
    }

    public final Object rememberedValue() {
        return K();
    }

    public final void updateRememberedValue(Object value) {
        g0(value);
    }

    public final Object consume(ld0 local) {
        return j(local);
    }

    public final LocalValues currentLocals() {
        return new LocalValues(l().map);
    }

    public final void startReusableNode() {
        Z();
    }

    public final void createNode(ez factory) {
        k(factory);
    }

    public final void useNode() {
        j0();
    }

    public final void startReplaceGroup(int key) {
        V(key);
    }

    public final void endGroup(boolean node) {
        p(node);
    }

    public final void skipToGroupEnd() {
        Q();
    }
}
