/*
 * Calls NodeUpdater.set with the key hash on the given setter and composer, then
 * NodeUpdater.commitKey on sameComposer, in that order.
 */
package unnamed;

/**
 * Sets the composite key hash of the node being emitted (NodeUpdater.set, then commitKey).
 */
public abstract class KeyUpdater {
    public static void setCompositeKey(int keyHash, Composer composer, NodeSetter setter, Composer sameComposer) {
        NodeUpdater.set(setter, composer, keyHash);
        NodeUpdater.commitKey(sameComposer);
    }
}
