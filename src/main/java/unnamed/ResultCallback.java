/*
 * Single-method callback that turns a ResolveRequest into a ResolvedValue.
 */
package unnamed;

public interface ResultCallback {
    ResolvedValue resolve(ResolveRequest request);
}
