package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Row's measure policy (f82.a).
 */
public class g82 extends uf1 {
    public g82(MeasurePolicy policy) {
        super(policy);
    }
}
