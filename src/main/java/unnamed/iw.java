package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Column's measure policy (gw.a).
 */
public class iw extends uf1 {
    public iw(MeasurePolicy policy) {
        super(policy);
    }
}
