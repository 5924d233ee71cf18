/*
 * Finds Compose semantics nodes under an Android view tree and reads or activates them by their
 * visible text. Every public call rebuilds the node list by walking the views again, so the
 * results always match the current screen. click and tap both pick the first clickable node whose
 * text matches exactly. click then runs that node's semantic action, while tap sends real touch
 * events into the view hierarchy.
 */
package com.ss.folderinfolder

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** Reads and clicks a Compose screen through its semantics, as a person sees it. */
object ComposeNodes {
    /**
     * Walks the tree depth first. Each Compose root adds all its nodes, and the walk also goes on
     * into its children, so nested roots are included in view child order.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            // With merging, a clickable node carries the texts of its merged descendants, so a
            // button and its label are matched as one node.
            if (v is ViewRootForTest) out += v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    @JvmStatic
    fun texts(root: View): List<String> =
        nodes(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    private fun clickable(root: View, text: String): SemanticsNode? = nodes(root).firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null &&
            (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true)
    }

    /** Clicks the clickable node whose texts include [text]; false when there is none. */
    @JvmStatic
    fun click(root: View, text: String): Boolean {
        val n = clickable(root, text) ?: return false
        // Returns the action's own result. A node whose OnClick holds no lambda counts as not
        // clicked.
        return n.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /**
     * Taps a finger down and up at the middle of that node's bounds in the window, so the screen's
     * own hit-testing picks what is hit; false when there is no such node.
     */
    @JvmStatic
    fun tap(root: View, text: String): Boolean {
        val at = (clickable(root, text) ?: return false).boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(time, time, action, at.x, at.y, 0)
            e.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        return true
    }
}
