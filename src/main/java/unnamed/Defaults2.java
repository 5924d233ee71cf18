package unnamed;

public interface Defaults2 {

	/**
	 * As an interface field it is implicitly public static final, and refers to the same object as
	 * Options.DEFAULT.
	 */
	Options DEFAULT = Options.DEFAULT;
}
