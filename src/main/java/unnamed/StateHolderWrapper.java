/*
 * HolderBase subclass that only carries an ObservableValue in its state field.
 */
package unnamed;

public final class StateHolderWrapper extends HolderBase {
    public final ObservableValue state;


    public StateHolderWrapper(ObservableValue state) {
        super();
        this.state = state;
    }
}
