/*
 * Lets hand-written state machines suspend on kotlinx.coroutines. start launches a machine in a
 * scope and puts a ScopeContinuation at the bottom of its completion chain. runWith walks that
 * chain to the scope and launches a child there that runs the task under another context, then
 * resumes the machine with the result. SuspendingLambda.resumeWith steps a machine once and passes
 * any outcome that is not a suspension to its completion, so results climb the chain until the
 * ScopeContinuation drops them.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The decompiled coroutines (RestoreBackupCoroutine) as hand-written state machines over Kotlin
 * coroutines: a machine is started in a scope (CoroutineHelpers.start), suspends while
 * CoroutineHelpers.runWith runs a task in another context, and is resumed with the task's outcome
 * on its scope's dispatcher. A continuation here is resumed with the plain outcome.
 */
interface CoroutineContinuation {
    fun resumeWith(result: Any?)
}

object Failures {
    /**
     * Declared to return Nothing, so a call can end any branch of a machine's expression.
     */
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** The bottom of a machine's completion chain: the scope it was started in. */
class ScopeContinuation(val scope: CoroutineScope) : CoroutineContinuation {
    /**
     * Empty: the outcome that reaches the bottom of the chain is discarded, and the launched
     * coroutine ends when the machine returns.
     */
    override fun resumeWith(result: Any?) {
    }
}

object CoroutineHelpers {
    /** Starts machine (invoked as (scope, completion)) in scope. */
    @JvmStatic
    fun start(scope: CoroutineScope, machine: (Any?, Any?) -> Any?): Job = scope.launch { machine(this, ScopeContinuation(this)) }

    /**
     * withContext(context, task) for a machine passing itself as continuation: returns
     * COROUTINE_SUSPENDED and resumes it with the task's outcome in the scope it was started in.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWith(context: CoroutineContext, task: Any, continuation: CoroutineContinuation): Any? {
        // Follows completion links through nested lambdas down to the outermost machine's scope.
        // The cast below throws if the chain does not end in a ScopeContinuation.
        var bottom: CoroutineContinuation? = continuation
        while (bottom is SuspendingLambda) {
            bottom = bottom.completion
        }
        (bottom as ScopeContinuation).scope.launch {
            // The resume runs in a new coroutine of that scope after withContext returns, so the
            // machine continues on the scope's dispatcher rather than in context. If the task
            // throws, resumeWith is not reached.
            continuation.resumeWith(withContext(context) { (task as suspend CoroutineScope.() -> Any?)(this) })
        }
        return COROUTINE_SUSPENDED
    }
}

/**
 * A suspending lambda's state machine: create makes the instance for one run, invokeSuspend takes
 * it from one suspension to the next; once it no longer suspends, its completion gets the outcome.
 */
abstract class SuspendingLambda(val arity: Int, val completion: CoroutineContinuation?) : CoroutineContinuation {
    abstract fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Any?) {
        val outcome = invokeSuspend(result)
        // COROUTINE_SUSPENDED means the machine waits for another resume, so nothing is passed on
        // yet. A null completion ends the chain.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(outcome)
        }
    }
}
