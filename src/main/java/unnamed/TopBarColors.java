/*
 * Holds the top bar's six colours, together with integer role ids for asking for one of them.
 */
package unnamed;

/**
 * The top bar's colours, and the colour roles PaletteLocals.topBarColor takes.
 */
public final class TopBarColors {
    /**
     * The role ids run from 0 to 5 in the same order as the fields and the constructor's
     * parameters.
     */
    public static final int CONTAINER = 0;
    public static final int SCROLLED_CONTAINER = 1;
    public static final int NAVIGATION_ICON = 2;
    public static final int TITLE = 3;
    public static final int SUBTITLE = 4;
    public static final int ACTION_ICONS = 5;

    /**
     * The values are packed Compose colours, such as UiFunctions.colorFromArgb returns, not ARGB
     * ints.
     */
    public final long container, scrolledContainer, navigationIcon, title, subtitle, actionIcons;

    public TopBarColors(long container, long scrolledContainer, long navigationIcon, long title, long subtitle,
            long actionIcons) {
        this.container = container;
        this.scrolledContainer = scrolledContainer;
        this.navigationIcon = navigationIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.actionIcons = actionIcons;
    }
}
