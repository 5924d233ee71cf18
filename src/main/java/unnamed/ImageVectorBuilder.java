/*
 * Collects vector paths into a tree of groups and turns that tree into one ImageVector. A stack of
 * GroupState holds the open groups, with the root at the bottom, and addPath appends to the group
 * on top. build closes any groups still open, wraps the root as a VectorGroup and creates the
 * ImageVector. After that the builder refuses any further use.
 */
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {
    /**
     * Set by build; once true, addPath and build throw through StateErrors.
     */
    public boolean built;
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    /**
     * Holds the open groups, root first and the current group last. The root is pushed in the
     * constructor and build stops popping at one entry, so the root is always at the bottom.
     */
    public final ArrayList groupStack;
    public final GroupState rootGroup;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int defaultsMask) {
        // Each set bit in defaultsMask replaces one argument with its default: 1 sets the name to
        // an empty string, 32 the tint to Colors.Unspecified, 64 the blend mode to 5, and 128
        // autoMirror to false. For example, mask 33 resets the name and tint and keeps the rest.
        tintColor = (defaultsMask & 32) != 0 ? Colors.Unspecified : tintColor;
        name = (defaultsMask & 1) != 0 ? "" : name;
        tintBlendMode = (defaultsMask & 64) != 0 ? 5 : tintBlendMode;
        autoMirror = (defaultsMask & 128) != 0 ? false : autoMirror;
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.groupStack = new ArrayList();
        GroupState groupState = new GroupState(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023);
        this.rootGroup = groupState;
        groupStack.add(groupState);
    }

    public static void addPath(ImageVectorBuilder imageVectorBuilder, ArrayList pathData, PathFill fill) {
        if (imageVectorBuilder.built) {
            StateErrors.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // The new path node goes into the innermost open group, with fixed values for every
        // attribute other than its path data and fill.
        ArrayList stack = imageVectorBuilder.groupStack;
        ((GroupState) stack.get(stack.size() - 1)).children
                .add(new VectorPathNode("", pathData, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f));
    }

    /** addPath with the defaults for all but the path and its fill. */
    public static void addPath$default(ImageVectorBuilder imageVectorBuilder, ArrayList pathData, PathFill fill) {
        addPath(imageVectorBuilder, pathData, fill);
    }

    public final ImageVector build() {
        if (this.built) {
            StateErrors.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // Each popped group becomes a VectorGroup child of the group beneath it, so groups left
        // open are closed in nesting order. With the stack [root, A, B], B goes into A, then A
        // goes into root.
        while (this.groupStack.size() > 1) {
            if (this.built) {
                StateErrors.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
            ArrayList stack = this.groupStack;
            GroupState groupState = (GroupState) stack.remove(stack.size() - 1);
            ((GroupState) stack.get(stack.size() - 1)).children.add(new VectorGroup(groupState.name, groupState.rotate, groupState.pivotX, groupState.pivotY, groupState.scaleX, groupState.scaleY, groupState.translationX, groupState.translationY, groupState.clipPathData, groupState.children));
        }
        GroupState root = this.rootGroup;
        // The root is read from rootGroup rather than the stack; after the loop they are the same
        // object.
        VectorGroup vectorGroup = new VectorGroup(root.name, root.rotate, root.pivotX, root.pivotY, root.scaleX, root.scaleY, root.translationX, root.translationY, root.clipPathData, root.children);
        int blendMode = this.tintBlendMode;
        ImageVector imageVector = new ImageVector(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, vectorGroup, this.tintColor, blendMode, this.autoMirror);
        // built is set last, once the ImageVector exists.
        this.built = true;
        return imageVector;
    }
}
