/*
 * Keeps one process-wide nullable flag behind a singleton: isEnabled throws a state error until
 * setEnabled has stored a value, and returns that value afterwards.
 */
package unnamed;

public final class CanFocusHolder implements ListenerCallbacks {
	public static final CanFocusHolder INSTANCE;
	public static Boolean canFocus;

	static {
		CanFocusHolder holder;
		holder = new CanFocusHolder();
		INSTANCE = holder;
	}

	@Override
	public final boolean isEnabled() {
		Boolean value = canFocus;
		if (value == null) {
			throw ErrorFactory.stateError("canFocus is read before it is written");
		}
		return value;
	}

	@Override
	public final void setEnabled(boolean value) {
		canFocus = value;
	}
}
