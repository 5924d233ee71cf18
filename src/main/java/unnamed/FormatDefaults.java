/*
 * Holds a single shared provided value, created once when the class loads.
 */
package unnamed;

public abstract class FormatDefaults {
    public static final ProvidedValue defaultFormat;

    static {
        ValueFactory factory = new ValueFactory((byte) 24);
        defaultFormat = new ProvidedValue(factory, (byte) 1);
    }
}
