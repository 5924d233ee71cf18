package unnamed;

/**
 * Sets the composite key hash of the node being emitted (u31.C, then u31.A).
 */
public abstract class sj2 {
    public static void p(int keyHash, Composer composer, ub setter, Composer sameComposer) {
        u31.C(setter, composer, keyHash);
        u31.A(sameComposer);
    }
}
