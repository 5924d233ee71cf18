/*
 * Two-argument function reference in which kind picks the action. Kind 0 renders the receiver's
 * composable content with the composer and an int taken from the second argument. Every other kind
 * launches a RepeatSendCoroutine on the presenter owner's scope with the packed value; kind 1
 * passes byte 2 and the rest pass byte 3. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendFunctionAdapter extends BoundFunctionReference implements BiFunctionCall {

	public final byte kind;

	public SuspendFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
		super(arity, receiver, owner, name, signature, flags);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (kind) {
			case 0: {
				ComposerHandle composer = (ComposerHandle) obj;
				// The second argument arrives boxed as a Number and is unwrapped to an int.
				int changed = ((Number) obj2).intValue();
				((ComposableContent) this.receiver).render(changed, composer);
				return Unit.INSTANCE;
			}
			case 1: {
				// obj must be a PackedVelocity. Its packed long goes to the coroutine unchanged.
				long j = ((PackedVelocity) obj).packed;
				Presenter presenter = (Presenter) this.receiver;
				Coroutines.launch(presenter.owner.getScope(), null, new RepeatSendCoroutine(presenter, j, null, (byte) 2), 3);
				return Unit.INSTANCE;
			}
			default: {
				long j = ((PackedVelocity) obj).packed;
				Presenter presenter = (Presenter) this.receiver;
				Coroutines.launch(presenter.owner.getScope(), null, new RepeatSendCoroutine(presenter, j, null, (byte) 3), 3);
				return Unit.INSTANCE;
			}
		}
	}
}
