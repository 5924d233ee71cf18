package unnamed;

/**
 * An arrangement (Arrangement.Horizontal or Arrangement.Vertical).
 */
public final class ch {
    public final Object arrangement;

    ch(Object arrangement) {
        this.arrangement = arrangement;
    }
}
