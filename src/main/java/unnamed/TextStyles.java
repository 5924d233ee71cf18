/*
 * Four shared StyleSpec constants, built once in the static initializer. Each pairs an integer key
 * and a false flag with its matching StyleContent entry.
 */
package unnamed;

public abstract class TextStyles {
    public static final StyleSpec primary;
    public static final StyleSpec secondary;
    public static final StyleSpec tertiary;
    public static final StyleSpec quaternary;

    static {
        primary = new StyleSpec(-489887388, false, StyleContent.primaryContent);
        secondary = new StyleSpec(1629163587, false, StyleContent.secondaryContent);
        tertiary = new StyleSpec(-546752734, false, StyleContent.tertiaryContent);
        quaternary = new StyleSpec(1572298241, false, StyleContent.quaternaryContent);
    }
}
