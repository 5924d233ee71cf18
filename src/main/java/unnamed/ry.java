package unnamed;

/**
 * Holds the empty-slot marker: one object for every decompiled name of it.
 */
public abstract class ry {
    public static final zd0 a = new SlotValue();
}
