/*
 * Exposes the library's rectangle shape as a constant and a varargs list builder.
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import java.util.Arrays;
import java.util.List;

/**
 * RectangleShape, and listOf(elements).
 */
public abstract class CommonFunctions {
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Arrays.asList gives a fixed-size list backed by the array, so set works while add and
        // remove throw.
        return Arrays.asList(elements);
    }
}
