/*
 * Each call runs one of many small behaviours, picked by opcode. Some opcodes return the argument
 * itself or a wrapped Node. Some only cast the argument and return Unit. Others act: resetting or
 * setting keys on a tree node, disposing, posting a task, building an ImageView, or reading the
 * host's Context. Opcodes 0 and 18 return predicates. Any opcode without a case ends in the
 * fallback, which always throws.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

// A single function object whose body is chosen by the opcode given at construction.
public final class OpcodeFunction implements Function1 {
    /**
     * Fixed for the lifetime of the object and switched on at every invoke.
     */
    public final byte opcode;

    public OpcodeFunction(final byte i) {
        this.opcode = i;
    }

    @Override
    public final Object invoke(final Object o) {
        // Each case first casts o to the type it expects, so a wrong argument type throws
        // ClassCastException. This holds even for cases that then only return Unit.
        switch (this.opcode) {
            // Opcodes 6 and 21 return the argument unchanged after the cast.
            case 6: {
                final Value value = (Value) o;
                return value;
            }
            case 21: {
                final Target target = (Target) o;
                return target;
            }
            // Opcodes 5 and 8 have identical bodies.
            case 5: {
                final Node node = (Node) o;
                return Wrappers.wrap(node);
            }
            case 8: {
                final Node node2 = (Node) o;
                return Wrappers.wrap(node2);
            }
            // False only for a non-null argument whose type is 2. For example, type 2 gives false,
            // while type 1 or null gives true.
            case 0: {
                final PointerTypes pointerTypes = (PointerTypes) o;
                return !(pointerTypes != null && pointerTypes.type == 2);
            }
            // From here, the cases that only cast their argument return Unit with no other effect.
            case 22: {
                final Session session = (Session) o;
                return Unit.INSTANCE;
            }
            case 4: {
                final Event event = (Event) o;
                return Boolean.TRUE;
            }
            case 20: {
                final Token token = (Token) o;
                return Unit.INSTANCE;
            }
            case 16: {
                final Token token2 = (Token) o;
                return Unit.INSTANCE;
            }
            case 13: {
                final Token token3 = (Token) o;
                return Unit.INSTANCE;
            }
            case 1:
            case 2: {
                DefaultDocument$DefaultElementTreeNode defaultDocument$DefaultElementTreeNode = (DefaultDocument$DefaultElementTreeNode) o;
                return Unit.INSTANCE;
            }
            case 17: {
                final View view = (View) o;
                return Unit.INSTANCE;
            }
            case 25: {
                final Token token4 = (Token) o;
                return Unit.INSTANCE;
            }
            case 24: {
                final Token token5 = (Token) o;
                return Unit.INSTANCE;
            }
            case 28: {
                DefaultDocument$DefaultElementTreeNode defaultDocument$DefaultElementTreeNode2 = (DefaultDocument$DefaultElementTreeNode) o;
                return Unit.INSTANCE;
            }
            // Calling getClass throws NullPointerException for a null Long. Otherwise opcodes 12
            // and 10 do nothing.
            case 12: {
                ((Long) o).getClass();
                return Unit.INSTANCE;
            }
            case 10: {
                ((Long) o).getClass();
                return Unit.INSTANCE;
            }
            case 27: {
                Defaults.reset((DefaultDocument$DefaultElementTreeNode) o, 0);
                return Unit.INSTANCE;
            }
            // Opcodes 9 and 11 differ only in the key: 9 stores Unit under yKey and 11 stores it
            // under xKey.
            case 9: {
                final DefaultDocument$DefaultElementTreeNode defaultDocument$DefaultElementTreeNode3 = (DefaultDocument$DefaultElementTreeNode) o;
                final Key[] keys = Defaults.keys;
                defaultDocument$DefaultElementTreeNode3.set(Keys.yKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                final DefaultDocument$DefaultElementTreeNode defaultDocument$DefaultElementTreeNode4 = (DefaultDocument$DefaultElementTreeNode) o;
                final Key[] keys2 = Defaults.keys;
                defaultDocument$DefaultElementTreeNode4.set(Keys.xKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Resolves the Context provided through the host. Returns Present.VALUE when the
            // package manager reports the android.software.leanback feature, else
            // DefaultMode.VALUE.
            case 26: {
                final Host host = (Host) o;
                final ProvidedValue context = Locals.CONTEXT;
                host.getClass();
                return ((Context) Providers.current(host, context)).getPackageManager().hasSystemFeature("android.software.leanback") ? Present.VALUE : DefaultMode.VALUE;
            }
            case 19: {
                final DefaultDocument$DefaultElementTreeNode defaultDocument$DefaultElementTreeNode5 = (DefaultDocument$DefaultElementTreeNode) o;
                return Unit.INSTANCE;
            }
            case 15: {
                final DefaultDocument$DefaultElementTreeNode defaultDocument$DefaultElementTreeNode6 = (DefaultDocument$DefaultElementTreeNode) o;
                return Unit.INSTANCE;
            }
            case 23: {
                ((Disposable) o).dispose();
                return Unit.INSTANCE;
            }
            // True unless the widget is a Detached. A null argument also gives true, because
            // instanceof is false for null.
            case 18: {
                return !(((Widget) o) instanceof Detached);
            }
            // The RESOURCES local is looked up, but the Resources returned come from the provided
            // Context.
            case 7: {
                final Host host2 = (Host) o;
                final ProvidedValue resources = Locals.RESOURCES;
                host2.getClass();
                Providers.current(host2, resources);
                return ((Context) Providers.current(host2, Locals.CONTEXT)).getResources();
            }
            // Builds an ImageView padded on all four sides by 5 dp, converted to pixels and
            // truncated to an int.
            case 3: {
                final Context context2 = (Context) o;
                context2.getClass();
                final ImageView imageView = new ImageView(context2);
                final int n = (int) DensityUtils.dpToPx(context2, 5.0f);
                imageView.setPadding(n, n, n, n);
                return imageView;
            }
            // The host's action is wrapped in a DelayedTask and posted to the view's handler, so
            // it runs in a later turn of that handler's thread, not inside this call.
            case 14: {
                final ViewHost viewHost = (ViewHost) o;
                final Handler handler = viewHost.getHandler();
                final Action action = viewHost.action;
                handler.post(new DelayedTask(action, (byte) 7));
                return Unit.INSTANCE;
            }
        }
        // Unlisted opcodes always throw. A non-Other argument fails the cast, a null fails on
        // getClass, and an Other reaches the explicit throw.
        final Other other = (Other) o;
        other.getClass();
        throw new ClassCastException();
    }
}
