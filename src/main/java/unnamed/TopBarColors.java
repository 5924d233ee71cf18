package unnamed;

/**
 * The top bar's colours.
 */
public final class TopBarColors {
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
