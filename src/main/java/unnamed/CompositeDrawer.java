/*
 * Groups shadow operations so that they draw as a single operation, in list order.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class CompositeDrawer extends ShadowOperation {
    public final ArrayList children;
    public final Matrix matrix;

    public CompositeDrawer(ArrayList arrayList, Matrix matrix) {
        this.children = arrayList;
        this.matrix = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter painter, int shadowElevation, Canvas canvas) {
        ArrayList children = this.children;
        // Every element must be a ShadowOperation, or the cast throws ClassCastException; later
        // children draw over earlier ones.
        int size = children.size();
        int index = 0;
        // each child is drawn with this drawer's own matrix
        while (index < size) {
            Object child = children.get(index);
            index++;
            ((ShadowOperation) child).draw(this.matrix, painter, shadowElevation, canvas);
        }
    }
}
