/*
 * Gives each Compose screen the same frame. onCreate installs Frame as the content. Frame picks a
 * light or dark colour scheme from themeName, then lays out a Scaffold whose top bar is a
 * ScreenLambdas and whose body calls the subclass's content inside a Box padded by the Scaffold.
 * One remembered exit-until-collapsed scroll behaviour is shared by the top bar and the content,
 * so nested scrolling in the content drives the bar's collapse.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The app's base of its Compose screens: a Material theme ("light", "dark" or the system's, as
 * themeName says) with a large collapsing top bar (ScreenLambdas mode 3: the screen's icon as a
 * decoration, its topBar as the title, a back button) above the screen's content.
 */
abstract class ComposeActivity : ComponentActivity() {

    /** "light", "dark" or "system". */
    abstract fun themeName(composer: Composer): String

    /** The screen's icon (drawn in the top bar). */
    abstract fun icon(): Drawable?

    /** The title of the top bar; expanded while the bar is not collapsed. */
    abstract fun topBar(expanded: Boolean, composer: Composer, changed: Int)

    /** The screen below the top bar; its scrolling list attaches screen.nestedScrollConnection. */
    abstract fun content(screen: TopBarScrollBehavior, composer: Composer, changed: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frame is the whole composition; every other composable here is reached from it.
        setContent { Frame() }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Frame() {
        // themeName gets a freshly wrapped composer. Any value other than exactly "light" or
        // "dark", with case included, falls back to the system setting.
        val theme = themeName(Composer.of(currentComposer))
        val dark = when (theme) {
            "light" -> false
            "dark" -> true
            else -> isSystemInDarkTheme()
        }
        // Uses the library's default light or dark scheme, with no dynamic colours.
        MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
            // The library remembers the behaviour's state, so it survives recomposition. Both
            // wrappers below are keyed on the behaviour and are rebuilt only when it changes.
            val behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
            val screen = remember(behavior) { TopBarScrollBehavior(behavior) }
            // derivedStateOf makes readers recompose only when the bar crosses half-collapsed, not
            // on every scrolled pixel. For example, a collapsedFraction of 0.3 gives true and 0.7
            // gives false.
            val controller = remember(behavior) { TopBarState(derivedStateOf { behavior.state.collapsedFraction < 0.5f }) }
            // ScreenLambdas receives the activity, the shared behaviour, the theme string and the
            // half-collapse state, and is invoked at once with the current composer and changed 0.
            Scaffold(topBar = {
                ScreenLambdas(this@ComposeActivity, screen, theme, controller, 3.toByte()).invoke(currentComposer, 0)
            }) { padding ->
                Box(Modifier.fillMaxSize().padding(padding)) {
                    // content gets a new wrapper around the current composer and changed 0; the
                    // padding keeps it below the top bar.
                    content(screen, Composer.of(currentComposer), 0)
                }
            }
        }
    }
}
