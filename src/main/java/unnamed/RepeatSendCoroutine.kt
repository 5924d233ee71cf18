/*
 * Runs one controller call on a ScrollNode as a two-argument suspending lambda, with kind choosing
 * the call. Kind 0 passes a packed value to ScrollDispatch.dispatch, and kind 1 runs a
 * ScrollByBlock at user-input priority. Kind 2 calls settle with true, and kind 3 or any higher
 * kind calls it with false. invoke builds a fresh instance per call, through create or directly
 * for kind 0, and runs it once. The started flag marks that the single suspending call has been
 * made, so a resume only checks the result and returns.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

public class RepeatSendCoroutine : SuspendingLambda, (Any?, Any?) -> Any? {
    public var started: Boolean = false
    public val kind: Byte
    public val node: ScrollNode
    /**
     * Value handed to the controller. For kind 0 it comes from the PackedOffset argument; for
     * other kinds it is copied from the instance that created this one.
     */
    public var packedValue: Long = 0L

    public constructor(node: ScrollNode, packedValue: Long, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.node = node
        this.packedValue = packedValue
    }

    /**
     * This constructor always gives kind 0, and packedValue stays 0 until the caller sets it.
     */
    public constructor(node: ScrollNode, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 0
        this.node = node
    }

    /**
     * Unpacks the arguments according to kind and starts the new instance at once, with Unit as
     * the initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        return when (kind.toInt()) {
            0 -> {
                // For kind 0, the first argument must be a PackedOffset rather than a CoroutineScope.
                // Its packed Long becomes the dispatched value, and any other type fails the cast.
                val value = (p1 as PackedOffset).packed
                val completion = p2 as CoroutineContinuation
                val next = RepeatSendCoroutine(node, completion)
                next.packedValue = value
                next.invokeSuspend(unit)
            }
            1 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as CoroutineContinuation, scope) as RepeatSendCoroutine).invokeSuspend(unit)
            }
            2 -> {
                val scope = p1 as CoroutineScope
                (create(p2 as CoroutineContinuation, scope) as RepeatSendCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as CoroutineScope
                (create(p2 as CoroutineContinuation, scope) as RepeatSendCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies node and packedValue into a new instance of the same kind. Kind 0 ignores this
     * instance's packedValue and reads it from value, which must be a PackedOffset. Any kind above
     * 2 maps to 3: kind 5, for example, yields a kind 3 copy, which still takes the settle(false)
     * path.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (this.kind.toInt()) {
            0 -> {
                val next = RepeatSendCoroutine(node, completion)
                next.packedValue = (value as PackedOffset).packed
                next
            }
            1 -> {
                val packedValue = this.packedValue
                RepeatSendCoroutine(node, packedValue, completion, 1.toByte())
            }
            2 -> {
                val packedValue = this.packedValue
                RepeatSendCoroutine(node, packedValue, completion, 2.toByte())
            }
            else -> {
                val packedValue = this.packedValue
                RepeatSendCoroutine(node, packedValue, completion, 3.toByte())
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = Unit
        val node = this.node
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                var value = result
                val wasStarted = this.started
                if (wasStarted) {
                    if (wasStarted) {
                        Preferences.checkResult(value)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    Preferences.checkResult(value)
                    val packedValue = this.packedValue
                    // started is set before the call, so that if the call suspends, the later
                    // resume takes the checkResult branch instead of calling again.
                    this.started = true
                    // Kind 0 returns the dispatch result itself when the call did not suspend,
                    // while the other kinds return Unit in that case.
                    value = ScrollDispatch.dispatch(node.controller, packedValue, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            1 -> {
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
                    val controller = node.controller
                    val block = ScrollByBlock(this.packedValue, null)
                    this.started = true
                    // The scroll block runs under InputPriority.UserInput. Any result other than
                    // suspension is dropped, and Unit is returned.
                    if (controller.runWithPriority(InputPriority.UserInput, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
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
                    val controller = node.controller
                    val packedValue = this.packedValue
                    this.started = true
                    // The boolean is the only difference between kind 2 (true) and the else branch
                    // (false); both settle the same packed value.
                    if (controller.settle(packedValue, true, this) === suspended) {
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
                    val controller = node.controller
                    val packedValue = this.packedValue
                    this.started = true
                    if (controller.settle(packedValue, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
