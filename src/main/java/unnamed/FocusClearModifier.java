/*
 * Applies a change operation that wraps the context's pending set in a SetHandle, records it under
 * a ScopeKey in the context's holder map and pushes it onto the context's pending stack.
 */
package unnamed;

import java.util.Set;

public final class FocusClearModifier extends ChangeOperation {
	public static final FocusClearModifier INSTANCE = new FocusClearModifier(0, 1, 1);

	public FocusClearModifier(int intCount, int objectCount, int extraCount) {
		super(intCount, objectCount, extraCount);
	}

	@Override
	public final void applyTo(OperationArgs args, NodeApplier applier, SlotEditor slots, ChangeContext context, ErrorContext errors) {
		ScopeKey key = (ScopeKey) args.getObject(0);
		Set set = context.pendingSet;
		// With no pending set there is nothing to wrap, so the operation does nothing.
		if (set == null) return;
		SetHandle handle = new SetHandle(set);
		ScopeMap map = context.holderMap;
		// The holder map is created on first use and stored back on the context, so later calls
		// reuse it.
		if (map == null) {
			long[] emptyBits = BitArrays.EMPTY;
			map = new ScopeMap();
			context.holderMap = map;
		}
		map.put(key, handle);
		context.pending.push(new IndexedEntry(handle, -1));
	}
}
