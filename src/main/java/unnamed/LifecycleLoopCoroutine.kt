/*
 * Decides, for one subscription count, which share commands to send to a collector. A count above
 * zero emits START and ends. A count of zero first waits a zero-length delay, then emits STOP,
 * then waits with the largest possible delay and, only if that delay returns, emits
 * STOP_AND_RESET_REPLAY_CACHE. invoke builds a new instance holding the collector and count.
 * invokeSuspend resumes by the label field, which is set before each suspending call so that a
 * resume continues at the following step.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

public class LifecycleLoopCoroutine(
    public val policy: WhileSubscribedPolicy,
    completion: CoroutineContinuation?,
) : SuspendingLambda(3, completion), Lambda3 {
    /**
     * Resume point: 0 before the first run, 1 after START, 2 after the zero delay, 3 after STOP, 4
     * after the long delay, 5 after the reset emit.
     */
    public var label: Byte = 0
    public var collector: CommandCollector? = null
    public var subscriptionCount: Int = 0

    /**
     * Each call makes a new instance instead of reusing this one, so separate calls never share
     * label or collector; this instance only supplies policy.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val target = p1 as CommandCollector
        val count = (p2 as Number).toInt()
        val completion = p3 as CoroutineContinuation
        val next = LifecycleLoopCoroutine(policy, completion)
        next.collector = target
        next.subscriptionCount = count
        return next.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.label.toInt()
        val suspended = COROUTINE_SUSPENDED
        val target: CommandCollector?
        // first step still to run: 2 = emit STOP, 3 = long delay, 4 = emit reset
        val step: Int
        when (state) {
            0 -> {
                Preferences.checkResult(result)
                target = this.collector
                if (subscriptionCount > 0) {
                    this.label = 1
                    if (target!!.emit(ShareCommand.START, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                this.collector = target
                this.label = 2
                if (Delays.delay(0L, this) === suspended) {
                    return suspended
                }
                step = 2
            }
            1 -> {
                Preferences.checkResult(result)
                return Unit
            }
            2 -> {
                target = this.collector
                Preferences.checkResult(result)
                step = 2
            }
            3 -> {
                target = this.collector
                Preferences.checkResult(result)
                step = 3
            }
            4 -> {
                target = this.collector
                Preferences.checkResult(result)
                step = 4
            }
            5 -> {
                Preferences.checkResult(result)
                return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Steps chain downward. Resuming at label 2 runs STOP, the long delay and the reset. Label
        // 3 skips STOP, and label 4 runs only the reset.
        if (step <= 2) {
            this.collector = target
            this.label = 3
            if (target!!.emit(ShareCommand.STOP, this) === suspended) {
                return suspended
            }
        }
        if (step <= 3) {
            this.collector = target
            this.label = 4
            if (Delays.delay(Long.MAX_VALUE, this) === suspended) {
                return suspended
            }
        }
        // The field is cleared because no later step reads it; the local target still holds the
        // collector for the last emit.
        this.collector = null
        this.label = 5
        if (target!!.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
