/*
 * Holds a blend mode as a plain int for code that passes blend modes as numbers.
 */
package unnamed;

/**
 * Compose's BlendMode values as ints: srcIn (BlendMode.SrcIn), an icon's default tint mode.
 */
public abstract class BlendModes {
    public static final int srcIn = 5;
}
