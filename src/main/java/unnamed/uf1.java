package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * A layout's measure policy (Box's here; iw is Column's and g82 Row's).
 */
public class uf1 {
    public final MeasurePolicy policy;

    public uf1(MeasurePolicy policy) {
        this.policy = policy;
    }
}
