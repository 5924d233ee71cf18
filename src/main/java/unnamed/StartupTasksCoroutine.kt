/*
 * Starts one long-running job that links a PointerSource to a GestureTarget, with kind choosing
 * the job. Kind 0 runs a ForwardTask through ScopeRunner.runScoped, and kind 1 collects source
 * with a CollectTask. Kind 2 or any higher kind collects source with a GestureTask built from
 * handlers around target. invoke builds a fresh instance through create and starts it. started
 * marks that the single suspending call has been made, so a resume only checks its result. Any
 * non-suspended result is replaced with Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

public class StartupTasksCoroutine(
    public val source: PointerSource,
    public val target: GestureTarget,
    completion: CoroutineContinuation?,
    public val kind: Byte,
) : SuspendingLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Stays false until the job is launched, and is set before the call so that a resume after
     * suspension takes the checkResult branch.
     */
    public var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        val scope = p1 as CoroutineScope
        val completion = p2 as CoroutineContinuation
        return when (kind.toInt()) {
            0 -> (create(completion, scope) as StartupTasksCoroutine).invokeSuspend(unit)
            1 -> (create(completion, scope) as StartupTasksCoroutine).invokeSuspend(unit)
            else -> (create(completion, scope) as StartupTasksCoroutine).invokeSuspend(unit)
        }
    }

    /**
     * Copies source and target into a new instance of the same kind. Kinds above 2 become 2, so
     * kind 4 yields a kind 2 copy that runs the gesture path.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (this.kind.toInt()) {
            0 -> {
                val target = this.target
                StartupTasksCoroutine(source, target, completion, 0.toByte())
            }
            1 -> {
                val target = this.target
                StartupTasksCoroutine(source, target, completion, 1.toByte())
            }
            else -> {
                val target = this.target
                StartupTasksCoroutine(source, target, completion, 2.toByte())
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val target = this.target
        val source = this.source
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (kind.toInt()) {
            0 -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preferences.checkResult(result)
                } else {
                    Preferences.checkResult(result)
                    this.started = true
                    // The inline conditional turns any non-suspended return from runScoped into
                    // Unit, so only COROUTINE_SUSPENDED leaves early.
                    val outcome = ScopeRunner.runScoped(ForwardTask(source, target, null), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preferences.checkResult(result)
                } else {
                    Preferences.checkResult(result)
                    this.started = true
                    // collectWith runs CollectTask against source; its return value is discarded
                    // unless it signals suspension.
                    val outcome = DensityUtils.collectWith(source, CollectTask(target, null), this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val wasStarted = this.started
                if (wasStarted) {
                    if (!wasStarted) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preferences.checkResult(result)
                } else {
                    Preferences.checkResult(result)
                    this.started = true
                    // Every handler below wraps the same target except noOpHandler, which takes
                    // none. startHandler reaches GestureTask only through startAdapter, and
                    // targetHandler only through handlerAdapter.
                    val startHandler = StartHandler(target, 0.toByte())
                    val targetHandler = TargetHandler(target, 0.toByte())
                    val secondTargetHandler = TargetHandler(target, 1.toByte())
                    val callback = TargetCallback(target, 16.toByte())
                    val startAdapter = StartAdapter(startHandler, 3.toByte())
                    val handlerAdapter = HandlerAdapter(targetHandler, 18.toByte())
                    val noOpHandler = NoOpHandler(18.toByte())
                    var outcome = DensityUtils.collectWith(
                        source,
                        GestureTask(noOpHandler, startAdapter, callback, secondTargetHandler, handlerAdapter, null),
                        this,
                    )
                    // These repeated checks all reduce outcome to either COROUTINE_SUSPENDED or
                    // Unit; the collection's own return value is never passed on.
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
