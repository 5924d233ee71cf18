/*
 * Effect body wrapped as ComposableContent: compose passes the coroutine scope and the
 * continuation on to the suspend lambda. Each run does one thing. If the row is not yet focused it
 * requests focus; if it is, it sets highlighted to true for one second and then back to false. The
 * flash therefore happens only in a run that starts with focused already true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The effect (LaunchedEffect block, run as a coroutine) of a row whose key is the highlighted one
 * (ChipComponents.ChipLayout): it asks for the focus; once the row has it, the highlight flashes.
 */
class HighlightEffect(
    private val requester: FocusHandle,
    private val focused: MutableState,
    private val highlighted: MutableState,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : ComposableContent {
    private val body: suspend (CoroutineScope) -> Unit = {
        if (focused.value != true) {
            requester.requester.requestFocus()
        } else {
            highlighted.setValue(true)
            // delay suspends the coroutine for 1000 ms without blocking the thread.
            delay(1000)
            highlighted.setValue(false)
        }
    }

    // The coroutine machinery calls invoke(scope, continuation).
    @Suppress("UNCHECKED_CAST")
    override fun compose(first: Any?, second: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(first, second)
}
