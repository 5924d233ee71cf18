/*
 * Interface that extends IntrinsicItem without adding any members.
 */
package unnamed;

public interface MeasurableItem extends IntrinsicItem {
}
