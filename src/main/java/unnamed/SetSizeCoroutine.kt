/*
 * Packs an x, y float pair into one Long and passes it once to ScrollDispatch.dispatch on the
 * node's controller, finishing with Unit unless that call suspends.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

public class SetSizeCoroutine(
    public val node: ScrollNode,
    public val x: Float,
    public val y: Float,
    completion: CoroutineContinuation?,
) : SuspendingLambda(2, completion), (Any?, Any?) -> Any? {
    public var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        return (create(p2 as CoroutineContinuation, scope) as SetSizeCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val x = this.x
        val y = this.y
        return SetSizeCoroutine(node, x, y, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val wasStarted = this.started
        if (wasStarted) {
            if (!wasStarted) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            Preferences.checkResult(result)
        } else {
            Preferences.checkResult(result)
            // x goes into the high 32 bits, y into the low 32 bits
            val packed = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
            this.started = true
            // dispatch receives the Long built above. The y bits are masked to 32 bits so that a
            // negative y, such as -1f with bits 0xBF800000, does not sign-extend into the high
            // half and overwrite x. With x = 1f and y = 0f, the packed value is
            // 0x3F80000000000000.
            val outcome = ScrollDispatch.dispatch(node.controller, packed, this)
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
