/*
 * Exposes a PathData as a PathProvider by holding it in source.
 */
package unnamed;

public final class PathWrapper implements PathProvider {
    public final PathData source;

    public PathWrapper(PathData pathData) {
        this.source = pathData;
    }
}
