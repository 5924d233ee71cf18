/*
 * Captures every argument of one DrawableLoader.TextField call so the call can be run again later
 * through the Function2 interface. invoke takes the Composer from its first argument, recomputes
 * the two change masks, and forwards the stored values in the same order as the fields.
 */
package unnamed;

public final class ComposableInvoker implements Function2 {
  public final String text;
  public final Integer value;
  public final ContentSlot content;
  public final LayoutModifier modifier;
  public final String label;
  public final long primaryColor;
  public final long secondaryColor;
  public final boolean enabled;
  public final String description;
  public final int changed;
  public final int changedExtra;

  public ComposableInvoker(
      String text,
      Integer value,
      ContentSlot content,
      LayoutModifier modifier,
      String label,
      long primaryColor,
      long secondaryColor,
      boolean enabled,
      String description,
      int changed,
      int changedExtra) {
    this.text = text;
    this.value = value;
    this.content = content;
    this.modifier = modifier;
    this.label = label;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    this.enabled = enabled;
    this.description = description;
    this.changed = changed;
    this.changedExtra = changedExtra;
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The lowest bit is forced on in the stored mask before ChangedFlags.update runs; the extra
    // mask goes through update as it is.
    int changedFlags = ChangedFlags.update(this.changed | 1);
    int extraFlags = ChangedFlags.update(this.changedExtra);
    DrawableLoader.TextField(
        this.text,
        this.value,
        this.content,
        this.modifier,
        this.label,
        this.primaryColor,
        this.secondaryColor,
        this.enabled,
        this.description,
        composer,
        changedFlags,
        extraFlags);
    // Returns Unit because the function type needs a result.
    return Unit.INSTANCE;
  }
}
