/*
 * Keeps an activity result launcher that was created during composition, and starts it with the
 * given input through launch.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function1;

/**
 * A launcher registered for an activity result in the composition.
 */
public final class LauncherHandle {
    public final ManagedActivityResultLauncher launcher;

    LauncherHandle(ManagedActivityResultLauncher launcher) {
        this.launcher = launcher;
    }

    public final void launch(Object input) {
        launcher.launch(input);
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    public static LauncherHandle rememberLauncherForActivityResult(
            androidx.activity.result.contract.ActivityResultContract contract, Function1 onResult, Composer composer) {
        // The lambda adapts the caller's Function1 to the Unit-returning callback the Compose API
        // expects; the launcher inside is the one the composition remembers, though each call
        // makes a new wrapper around it.
        return new LauncherHandle(androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult(
                contract, result -> {
                    onResult.invoke(result);
                    return kotlin.Unit.INSTANCE;
                }, composer.real(), 0));
    }
}
