/*
 * A marker type with no state, where only identity matters; its constructor is package-private, so
 * only this package creates one.
 */
package unnamed;

/**
 * The type of the composer's empty-slot marker (ComposerSlots.EMPTY): rememberedValue returns it
 * for a slot with nothing stored yet.
 */
public final class SlotValue {
    SlotValue() {
    }
}
