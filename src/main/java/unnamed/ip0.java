package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The Compose runtime's composer under its R8 name, as the decompiled composables call it: a thin
 * wrapper over the real androidx.compose.runtime.Composer. S (inserting) and T (compound key hash)
 * are fields in the decompiled code, so they are refreshed after every call that moves the
 * composer. Composer (SettingsActivity's name) and UiComposer (readable names) extend it, and
 * every wrapper made by of() is a UiComposer, so one object passes under all three names.
 * <p>
 * The decompiled code writes remembered values and change checks (K, g0, f, h, ...) anywhere in a
 * group, also after child groups; this runtime (1.6) supports slots after a child group only in a
 * group of their own. So each run of slot calls is held in a replaceable group (key SLOTS), opened
 * by the first slot call and closed by the next call of any other kind, and by real(), which
 * every adapter uses to hand the composer to the libraries.
 */
public class ip0 {
    private static final int SLOTS = 0x51075107;
    private final androidx.compose.runtime.Composer real;
    private boolean slots;
    public boolean S;
    public long T;

    ip0(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /** The wrapper of a real composer (a wrapper is returned as it is). */
    public static UiComposer of(Object composer) {
        return composer instanceof UiComposer ? (UiComposer) composer
                : new UiComposer((androidx.compose.runtime.Composer) composer);
    }

    /** The real composer, for a call into the libraries. */
    public final androidx.compose.runtime.Composer real() {
        close();
        return real;
    }

    /**
     * The real composer for a call that makes no group (so a run of slot calls around it, such as
     * a remembered value built between K and g0, stays whole).
     */
    final androidx.compose.runtime.Composer plain() {
        return real;
    }

    private void slot() {
        if (!slots) {
            real.startReplaceableGroup(SLOTS);
            slots = true;
        }
    }

    private void close() {
        if (slots) {
            slots = false;
            real.endReplaceableGroup();
        }
    }

    void sync() {
        S = real.getInserting();
        T = real.getCompoundKeyHash() & 0xFFFFFFFFL;
    }

    /** startRestartGroup */
    public final ip0 X(int key) {
        close();
        real.startRestartGroup(key);
        sync();
        return this;
    }

    /** endRestartGroup: the scope whose field d is the restart block, or null. */
    public final RecomposeScope r() {
        close();
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        return scope == null ? null : new RecomposeScope(scope);
    }

    /** shouldExecute(parametersChanged, flags): run the body unless it may be skipped. */
    public final boolean N(int flags, boolean changed) {
        close();
        return changed || !real.getSkipping();
    }

    /** skipToGroupEnd */
    public final void Q() {
        close();
        real.skipToGroupEnd();
        sync();
    }

    /** startReplaceGroup */
    public final void V(int key) {
        close();
        real.startReplaceableGroup(key);
        sync();
    }

    /** end(isNode): endNode for true, endGroup for false. */
    public final void p(boolean node) {
        close();
        if (node) {
            real.endNode();
        } else {
            real.endReplaceableGroup();
        }
        sync();
    }

    /** startDefaults */
    public final void S() {
        close();
        real.startDefaults();
        sync();
    }

    /** defaultsInvalid */
    public final boolean x() {
        close();
        return real.getDefaultsInvalid();
    }

    /** endDefaults */
    public final void q() {
        close();
        real.endDefaults();
        sync();
    }

    /** rememberedValue: the runtime's empty marker comes back as ry.a. */
    public final Object K() {
        slot();
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ry.a : value;
    }

    /** updateRememberedValue */
    public final void g0(Object value) {
        slot();
        real.updateRememberedValue(value);
    }

    public final boolean f(Object value) {
        slot();
        return real.changed(value);
    }

    /** changedInstance */
    public final boolean h(Object value) {
        slot();
        return real.changedInstance(value);
    }

    public final boolean d(int value) {
        slot();
        return real.changed(value);
    }

    public final boolean c(float value) {
        slot();
        return real.changed(value);
    }

    public final boolean e(long value) {
        slot();
        return real.changed(value);
    }

    public final boolean g(boolean value) {
        slot();
        return real.changed(value);
    }

    /** consume: the local's value, in the decompiled wrapper type where the local has one. */
    public final Object j(ld0 local) {
        close();
        return local.read(real.consume(local.local));
    }

    /** currentCompositionLocalMap */
    public final uu1 l() {
        close();
        return new uu1(real.getCurrentCompositionLocalMap());
    }

    /** startReusableNode */
    public final void Z() {
        close();
        real.startReusableNode();
        sync();
    }

    /** createNode */
    public final void k(ez factory) {
        close();
        real.createNode(factory.factory);
        sync();
    }

    /** useNode */
    public final void j0() {
        close();
        real.useNode();
        sync();
    }
}
