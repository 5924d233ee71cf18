/*
 * A mutable pair of brush and path effect values for a stroke.
 */
package unnamed;

public final class StrokeStyle {

  public BrushValue brush;

  public PathEffectValue pathEffect;
}
