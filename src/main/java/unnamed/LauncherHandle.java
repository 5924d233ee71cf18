package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;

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
}
