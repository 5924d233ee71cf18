/*
 * Provides one shared SlotValue that Composer.rememberedValue returns for an empty slot; callers
 * test for it by identity to know they must compute and store a value.
 */
package unnamed;

/**
 * Holds the empty-slot marker.
 */
public abstract class ComposerSlots {
    public static final SlotValue EMPTY = new SlotValue();
}
