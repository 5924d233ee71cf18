/*
 * A function object with two behaviors, chosen by mode, which is set by the constructor used. Mode
 * 0, from the context constructor, launches the resolved activity through AppLauncher with the
 * flag, label and timestamp, then closes the LaunchSession passed as the argument. Mode 1, from
 * the list constructor, gives the ItemListScope's intervals a new interval whose keys come from
 * the list and whose content is built from the same fields. Fields are stored as Object and cast
 * back per mode, so the argument passed to invoke must match the mode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ResolvedTaskRunner implements Function1 {
    public final byte mode;
    public final Object payload;
    public final boolean flag;
    public final Object target;
    public final long timestamp;
    public final Object label;

    public ResolvedTaskRunner(long timestamp, Function1 target, Object label, List payload, boolean flag) {
        // The list constructor always selects the interval-building branch below.
        this.mode = 1;
        this.payload = payload;
        this.flag = flag;
        this.target = target;
        this.timestamp = timestamp;
        this.label = label;
    }

    @Override
    public final Object invoke(Object argument) {
        byte currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object targetValue = this.target;
        Object payloadValue = this.payload;
        switch (currentMode) {
            case 0:
                Context context = (Context) payloadValue;
                ResolveInfo resolveInfo = (ResolveInfo) targetValue;
                String labelText = (String) this.label;
                // In mode 0 the argument must be a LaunchSession, or the cast fails.
                LaunchSession session = (LaunchSession) argument;
                AppLauncher.INSTANCE.launch(context, resolveInfo, this.flag, labelText, new LongValue(this.timestamp));
                // The session is closed only after the launch call returns.
                session.close();
                break;
            default:
                List list = (List) payloadValue;
                Function1 layerBlock = (Function1) targetValue;
                // In mode 1 the argument must be an ItemListScope; the list size is passed with
                // the new interval.
                ItemListScope scope = (ItemListScope) argument;
                int size = list.size();
                ListIndexFunction keys = new ListIndexFunction(list, (byte) 2);
                ItemContent content = new ItemContent(this.timestamp, layerBlock, this.label, list, this.flag);
                Style style = new Style(2039820996, true, content);
                scope.intervals.add(size, new ItemInterval(null, keys, style));
                break;
        }
        // Both branches return Unit, so callers get no result from invoke.
        return unit;
    }

    public ResolvedTaskRunner(Context context, ResolveInfo resolveInfo, boolean flag, String label, long timestamp) {
        // This constructor always selects the launch branch.
        this.mode = 0;
        this.payload = context;
        this.target = resolveInfo;
        this.flag = flag;
        this.label = label;
        this.timestamp = timestamp;
    }
}
