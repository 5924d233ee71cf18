/*
 * Wraps the runtime composer so Java composables can mix slot calls and group calls. Every call
 * that moves the composer first calls close(), then forwards, then sync() copies inserting and the
 * compound key hash into public fields. Slot calls instead call slot(), which opens one SLOTS
 * group for a whole run. The slots flag is the only state linking calls, and it ensures a run
 * always ends before the next group call, which keeps group starts and ends balanced.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * The composer as the app's composables call it: a thin wrapper over the real
 * androidx.compose.runtime.Composer. inserting and compoundKeyHash are fields, so they are
 * refreshed after every call that moves the composer.
 * <p>
 * The composables write remembered values and change checks (rememberedValue, changed, ...)
 * anywhere in a group, also after child groups; this runtime (1.6) supports slots after a child
 * group only in a group of their own. So each run of slot calls is held in a replaceable group
 * (key SLOTS), opened by the first slot call and closed by the next call of any other kind, and by
 * real(), which every adapter uses to hand the composer to the libraries.
 */
public final class Composer {
    /**
     * A constant key, so a slot run at the same position in a parent matches across
     * recompositions.
     */
    private static final int SLOTS = 0x51075107;
    private final androidx.compose.runtime.Composer real;
    /**
     * True while a SLOTS group is open and not yet ended.
     */
    private boolean slots;
    public boolean inserting;
    public long compoundKeyHash;

    private Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        // Reads the state at once so the public fields are valid before the first call.
        sync();
    }

    /** The wrapper of a real composer (a wrapper is returned as it is). */
    public static Composer of(Object composer) {
        // A new wrapper starts with no open slot group, so of() must not be called again on a
        // wrapper with an open run expecting it to share that run.
        return composer instanceof Composer ? (Composer) composer
                : new Composer((androidx.compose.runtime.Composer) composer);
    }

    /** The real composer, for a call into the libraries. */
    public final androidx.compose.runtime.Composer real() {
        // Ending the run here stops the library's own groups from nesting inside a SLOTS group
        // that this wrapper would later end.
        close();
        return real;
    }

    /**
     * The real composer for a call that makes no group (so a run of slot calls around it, such as
     * a remembered value built between rememberedValue and updateRememberedValue, stays whole).
     */
    final androidx.compose.runtime.Composer plain() {
        return real;
    }

    private void slot() {
        if (!slots) {
            // The group is opened lazily: only the first slot call of a run starts it, and later
            // calls reuse it until close().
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

    private void sync() {
        inserting = real.getInserting();
        // The runtime's Int hash is masked to 32 unsigned bits, so a negative hash becomes
        // positive; for example, -1 is stored as 4294967295.
        compoundKeyHash = real.getCompoundKeyHash() & 0xFFFFFFFFL;
    }

    public final Composer startRestartGroup(int key) {
        close();
        real.startRestartGroup(key);
        sync();
        return this;
    }

    /** The scope whose field block is the restart block, or null. */
    public final RecomposeScope endRestartGroup() {
        close();
        // The slot run must end first so the restart group closes with its children balanced.
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        // Null when the runtime has nothing to restart for this group; otherwise the caller
        // attaches its restart block to the returned scope.
        return scope == null ? null : new RecomposeScope(scope);
    }

    /** Run the body unless it may be skipped. */
    public final boolean shouldExecute(int flags, boolean changed) {
        close();
        // The flags argument is not read. For example, changed false while the runtime is skipping
        // gives false, and the caller then calls skipToGroupEnd.
        return changed || !real.getSkipping();
    }

    public final void skipToGroupEnd() {
        close();
        real.skipToGroupEnd();
        sync();
    }

    public final void startReplaceGroup(int key) {
        close();
        real.startReplaceableGroup(key);
        sync();
    }

    /** endNode for true, endGroup for false. */
    public final void endGroup(boolean node) {
        close();
        if (node) {
            real.endNode();
        } else {
            real.endReplaceableGroup();
        }
        sync();
    }

    public final void startDefaults() {
        close();
        real.startDefaults();
        sync();
    }

    public final boolean defaultsInvalid() {
        close();
        // Not followed by sync because reading this does not move the composer.
        return real.getDefaultsInvalid();
    }

    public final void endDefaults() {
        close();
        real.endDefaults();
        sync();
    }

    /** The runtime's empty marker comes back as ComposerSlots.EMPTY. */
    public final Object rememberedValue() {
        slot();
        Object value = real.rememberedValue();
        // A slot filled earlier returns its stored value, while a newly inserted slot returns
        // EMPTY, after which the caller computes a value and passes it to updateRememberedValue.
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerSlots.EMPTY : value;
    }

    public final void updateRememberedValue(Object value) {
        slot();
        // Joins the run opened by the preceding rememberedValue, so the read and the write reach
        // the same slot.
        real.updateRememberedValue(value);
    }

    public final boolean changed(Object value) {
        slot();
        return real.changed(value);
    }

    public final boolean changedInstance(Object value) {
        slot();
        return real.changedInstance(value);
    }

    public final boolean changedInt(int value) {
        slot();
        // Each typed overload calls the runtime's matching primitive changed, so the value is
        // compared without boxing.
        return real.changed(value);
    }

    public final boolean changedFloat(float value) {
        slot();
        return real.changed(value);
    }

    public final boolean changedLong(long value) {
        slot();
        return real.changed(value);
    }

    public final boolean changedBoolean(boolean value) {
        slot();
        return real.changed(value);
    }

    /** The local's value, in the wrapper type where the local has one. */
    public final Object consume(CompositionLocalRef local) {
        close();
        // The runtime reads the raw value first, and CompositionLocalRef.read then converts it
        // when the local has a reader.
        return local.read(real.consume(local.local));
    }

    public final LocalValues currentLocals() {
        close();
        // Captures the composition locals in effect at this point, wrapped as LocalValues.
        return new LocalValues(real.getCurrentCompositionLocalMap());
    }

    public final void startReusableNode() {
        close();
        real.startReusableNode();
        sync();
    }

    public final void createNode(NodeConstructor factory) {
        close();
        // Valid only while inserting; when an existing node is reused, useNode is the matching
        // call instead.
        real.createNode(factory.factory);
        sync();
    }

    public final void useNode() {
        close();
        real.useNode();
        sync();
    }
}
