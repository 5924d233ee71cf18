/*
 * Activity that first lets d23.d handle key and shortcut events on the window's decor view and
 * falls back to normal dispatch only when that returns false. It also owns a t81 built with this
 * activity and moves it to CREATED when instance state is saved.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

public abstract class KeyAwareActivity extends Activity implements r81, b21
{
    public final t81 lifecycleRegistry;

    public KeyAwareActivity()
    {
        this.lifecycleRegistry = new t81(this, true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // getClass() throws NullPointerException on a null event, so it acts as a non-null check
        // before the event is used.
        event.getClass();
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        if (d23.d(decorView, event))
        {
            return true;
        }
        else
        {
            return Utils.dispatchKeyEvent(this, decorView, this, event);
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event)
    {
        event.getClass();
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        if (d23.d(decorView, event))
        {
            return true;
        }
        else
        {
            return super.dispatchKeyShortcutEvent(event);
        }
    }

    @Override
    public final boolean g(KeyEvent event)
    {
        // Calls the platform dispatch directly, skipping the d23.d step of the override above.
        event.getClass();
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        int value = q52.l;
        o52.b(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        bundle.getClass();
        t81 reg = lifecycleRegistry;
        reg.e0("setCurrentState");
        reg.g0(i81.CREATED);
        super.onSaveInstanceState(bundle);
    }
}
