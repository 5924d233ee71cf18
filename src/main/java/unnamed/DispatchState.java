/*
 * Three states for dispatching: not yet known, in progress, or not in progress.
 */
package unnamed;

public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching,
}
