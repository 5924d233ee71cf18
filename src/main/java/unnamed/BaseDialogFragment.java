/*
 * Base dialog fragment that keeps its arguments in a field and gives typed access to the host
 * activity and its context.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * The app's dialog fragment base. Subclasses build their dialog in onCreateDialog and are shown
 * with show(FragmentManager, String); the host is the app's BaseActivity.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * The fragment arguments, kept equal to getArguments(). setArguments also runs when the
     * fragment is recreated from saved state, so the field is set again then.
     */
    public Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    /**
     * The activity the fragment is attached to, or null before attach and after detach.
     */
    public final BaseActivity getHostActivity() {
        // The cast assumes the host is a BaseActivity; any other host throws ClassCastException.
        return (BaseActivity) getActivity();
    }

    /**
     * The host's context, or null while the fragment is not attached.
     */
    public final Context getHostContext() {
        return getContext();
    }

    /**
     * The host's context; throws IllegalStateException while the fragment is not attached.
     */
    public final Context requireHostContext() {
        return requireContext();
    }
}
