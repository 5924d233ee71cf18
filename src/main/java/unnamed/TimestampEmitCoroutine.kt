/*
 * Calls a three-argument handler once, passing pressScope, the position of a pointer change
 * wrapped in a PackedOffset, and itself as the continuation. Kind 0 and the other kinds run
 * identical bodies; kind matters only because create copies it, mapping any non-zero kind to 1.
 * invoke makes a fresh instance through create and starts it. started records that the handler has
 * been called, so a resume only checks its result and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

public class TimestampEmitCoroutine(
    public val handler: Lambda3,
    public val pressScope: PressScope,
    public val change: PointerChange,
    completion: CoroutineContinuation?,
    public val kind: Byte,
) : SuspendingLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Set just before the handler call, so that on resume the code goes to checkResult instead of
     * calling the handler a second time.
     */
    public var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = p1 as CoroutineScope
        val completion = p2 as CoroutineContinuation
        return when (kind.toInt()) {
            0 -> (create(completion, scope) as TimestampEmitCoroutine).invokeSuspend(unit)
            else -> (create(completion, scope) as TimestampEmitCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Passes handler, pressScope and change to the copy unchanged; the value argument, which is
     * the scope from invoke, is not used.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (this.kind.toInt()) {
            0 -> {
                val change = this.change
                TimestampEmitCoroutine(handler, pressScope, change, completion, 0.toByte())
            }
            else -> {
                val change = this.change
                TimestampEmitCoroutine(handler, pressScope, change, completion, 1.toByte())
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = Unit
        val change = this.change
        val pressScope = this.pressScope
        val handler = this.handler
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        Preferences.checkResult(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Preferences.checkResult(result)
                    // position is read when the coroutine runs, not when it was created, and is
                    // wrapped in a fresh PackedOffset on each run.
                    val position = change.position
                    val token = PackedOffset(position)
                    this.started = true
                    // The handler's return value is kept only if it is COROUTINE_SUSPENDED;
                    // otherwise the coroutine finishes with Unit.
                    if (handler.invoke(pressScope, token, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        Preferences.checkResult(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Preferences.checkResult(result)
                    val position = change.position
                    val token = PackedOffset(position)
                    this.started = true
                    if (handler.invoke(pressScope, token, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
