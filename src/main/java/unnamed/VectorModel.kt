/*
 * Holds an icon as plain data. IconPathBuilder records path commands, GroupState collects an open
 * group's parameters and children, and the finished tree of VectorGroup and VectorPathNode objects
 * sits in an ImageVector. Nothing draws this data directly: ImageVector walks the tree once,
 * replays groups and paths into Compose's ImageVector.Builder, and returns the result through
 * VectorIcon.
 */
package unnamed

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector

/*
 * The vector-icon model ImageVectorBuilder builds (the decompiled copy of Compose's
 * ImageVector.Builder), and the path builder BackupRestoreContent draws its icons with. An
 * ImageVector turns itself into Compose's own ImageVector to be drawn.
 */

/** Something Icon can draw: Compose's ImageVector. */
interface VectorIcon {
    /**
     * Implementations return a ready Compose ImageVector; the ImageVector class below returns its
     * cached one.
     */
    fun imageVector(): RealImageVector
}

/** StateErrors.throwIllegalState: check(false) { message }. */
object StateErrors {
    @JvmStatic
    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }
}

/** A path's fill (Compose's Brush). */
abstract class PathFill

/** A solid-colour fill (SolidColor) of a packed colour. */
class PathNodes(@JvmField val color: Long) : PathFill()

/** An absolute cubic curve (PathNode.CurveTo). */
class CurveSegment(
    @JvmField val x1: Float, @JvmField val y1: Float, @JvmField val x2: Float, @JvmField val y2: Float,
    @JvmField val x3: Float, @JvmField val y3: Float
)

/** PathBuilder: each call adds a PathNode to nodes. The byte is the merged class's mode (1). */
class IconPathBuilder(@JvmField val mode: Byte) {
    /**
     * Nodes are kept in call order; the builder only appends, so this list is the path.
     */
    @JvmField
    val nodes = ArrayList<Any>()

    /**
     * The absolute commands take viewport coordinates; the relative ones below take offsets from
     * the current point.
     */
    fun moveTo(x: Float, y: Float) { nodes.add(PathNode.MoveTo(x, y)) }
    fun lineTo(x: Float, y: Float) { nodes.add(PathNode.LineTo(x, y)) }
    fun horizontalLineTo(x: Float) { nodes.add(PathNode.HorizontalTo(x)) }
    fun relativeCurveTo(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }
    fun relativeLineTo(dx: Float, dy: Float) { nodes.add(PathNode.RelativeLineTo(dx, dy)) }
    fun relativeHorizontalLineTo(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }
    fun relativeVerticalLineTo(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }
    /**
     * close adds the shared Close node, which returns the pen to the start of the subpath.
     */
    fun close() { nodes.add(PathNode.Close) }
}

/** An open group of the builder (GroupParams); mask 1023 leaves every value at its default. */
class GroupState(
    name: String?, rotate: Float, pivotX: Float, pivotY: Float, scaleX: Float, scaleY: Float,
    translationX: Float, translationY: Float, clipPathData: List<*>?, mask: Int
) {
    /**
     * Each mask bit replaces one parameter with its default, in parameter order from bit 1 (name)
     * to bit 256 (clipPathData); mask 6, for example, resets only rotate and pivotX. Where a bit
     * is clear, name and clipPathData must not be null, or !! throws.
     */
    @JvmField val name: String = if (mask and 1 != 0) "" else name!!
    @JvmField val rotate = if (mask and 2 != 0) 0f else rotate
    @JvmField val pivotX = if (mask and 4 != 0) 0f else pivotX
    @JvmField val pivotY = if (mask and 8 != 0) 0f else pivotY
    @JvmField val scaleX = if (mask and 16 != 0) 1f else scaleX
    @JvmField val scaleY = if (mask and 32 != 0) 1f else scaleY
    @JvmField val translationX = if (mask and 64 != 0) 0f else translationX
    @JvmField val translationY = if (mask and 128 != 0) 0f else translationY
    @JvmField val clipPathData: List<*> = if (mask and 256 != 0) emptyList<Any>() else clipPathData!!
    @JvmField val children = ArrayList<Any>()
}

/** A path of the icon (VectorPath); only its name, nodes, fill type, fill and fill alpha are drawn. */
class VectorPathNode(
    @JvmField val name: String, @JvmField val pathData: List<*>, @JvmField val fillType: Int,
    @JvmField val fill: PathFill?, @JvmField val fillAlpha: Float, @JvmField val stroke: Any?,
    @JvmField val strokeAlpha: Float, @JvmField val strokeWidth: Float, @JvmField val strokeCap: Int,
    @JvmField val strokeJoin: Int, @JvmField val strokeMiter: Float, @JvmField val trimStart: Float,
    @JvmField val trimEnd: Float, @JvmField val trimOffset: Float
)

/** A group of the icon (VectorGroup): paths and groups under one transform and clip. */
class VectorGroup(
    @JvmField val name: String, @JvmField val rotate: Float, @JvmField val pivotX: Float,
    @JvmField val pivotY: Float, @JvmField val scaleX: Float, @JvmField val scaleY: Float,
    @JvmField val translationX: Float, @JvmField val translationY: Float, @JvmField val clipPathData: List<*>,
    @JvmField val children: List<*>
)

/** A built icon (ImageVector); imageVector() makes Compose's one once. */
class ImageVector(
    @JvmField val name: String, @JvmField val defaultWidth: Float, @JvmField val defaultHeight: Float,
    @JvmField val viewportWidth: Float, @JvmField val viewportHeight: Float, @JvmField val root: VectorGroup,
    @JvmField val tintColor: Long, @JvmField val tintBlendMode: Int, @JvmField val autoMirror: Boolean
) : VectorIcon {
    /**
     * Built on the first imageVector() call and then kept; Kotlin's default lazy is synchronized,
     * so concurrent first calls build it only once.
     */
    private val real by lazy {
        // The tint blend mode is left at Compose's default, SrcIn (BlendModes.srcIn).
        RealImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
            color(tintColor), autoMirror = autoMirror).apply { addChildren(root.children) }.build()
    }

    override fun imageVector(): RealImageVector = real

    private fun RealImageVector.Builder.addChildren(children: List<*>) {
        // Children are added in list order, which is also their drawing order.
        for (child in children) {
            // Entries that are neither groups nor paths are skipped.
            if (child is VectorGroup) {
                // addGroup opens a group that receives every node added until clearGroup, so the
                // recursion puts the group's children inside it.
                addGroup(child.name, child.rotate, child.pivotX, child.pivotY, child.scaleX, child.scaleY,
                    child.translationX, child.translationY, nodes(child.clipPathData))
                addChildren(child.children)
                // Closing the group here keeps the next sibling out of it; deeper groups are
                // closed inside the recursive call first.
                clearGroup()
            } else if (child is VectorPathNode) {
                // Fill type 0 maps to NonZero and any other value to EvenOdd. A fill that is null
                // or not a solid PathNodes one means no fill.
                addPath(nodes(child.pathData), if (child.fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd,
                    child.name, (child.fill as? PathNodes)?.let { SolidColor(color(it.color)) }, child.fillAlpha)
            }
        }
    }

    /**
     * CurveSegment entries become absolute CurveTo nodes; anything else must already be a
     * PathNode, or the cast throws.
     */
    private fun nodes(data: List<*>): List<PathNode> =
        data.map { if (it is CurveSegment) PathNode.CurveTo(it.x1, it.y1, it.x2, it.y2, it.x3, it.y3) else it as PathNode }
}
