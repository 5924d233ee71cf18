/*
 * Carries one request parameter tagged by mode; build returns this same object, so a later change
 * to value still shows through it.
 */
package unnamed;

/**
 * Merged billing request parameters. Mode 0: acknowledge a purchase, value = the purchase token.
 * Mode 2: query purchases, value = the product type ("subs" or "inapp").
 */
public final class Logger2 {
    public final byte mode;
    public Object value;

    public Logger2(byte mode) {
        this.mode = mode;
    }

    public final Logger2 build() {
        return this;
    }
}
