/*
 * Outline shape backed by RoundedBounds. The constructor builds a path only when ComposerUtils
 * does not treat the bounds as simple, and leaves cache null otherwise. Equality and hash delegate
 * to source, and createSnapshot returns plain Bounds with the same four edges.
 */
package unnamed;

public final class SnapshotHolder extends ShapeOutline {

    public final RoundedBounds source;

    public final ShapePath cache;

    public SnapshotHolder(RoundedBounds source) {

        this.source = source;

        ShapePath path;

        // Only bounds that are not simple need a path of their own
        if (!ComposerUtils.isSimple(source)) {

            path = ShapePaths.create();

            ShapePath.addRoundedBounds(path, source);
        }
        else path = null;

        cache = path;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        else if (!(other instanceof SnapshotHolder)) return false;

        return source.equals(((SnapshotHolder)other).source);
    }

    @Override
    public final Bounds createSnapshot() {

        RoundedBounds mvp = source;

        // Only the four edges are copied; corner data in source is not carried over.
        return new Bounds(mvp.left, mvp.top, mvp.right, mvp.bottom);
    }

    @Override
    public final int hashCode() {

        return source.hashCode();
    }
}
