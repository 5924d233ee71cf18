/*
 * Combines a VisitStep, which calls visit, begin or end on a TypeVisitor depending on kind, with
 * static helpers that throw exceptions whose message is the string followed by the value.
 */
package unnamed;

import java.io.IOException;

public final class ExceptionThrowers implements VisitStep {

	public final byte kind;

	public ExceptionThrowers(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void apply(TypeVisitor visitor, TypeNode uType) {
		switch (kind) {
			// Only kind 0 uses uType. Kind 1 calls begin, and every other kind calls end.
			case 0: visitor.visit(uType);
				break;
			case 1: visitor.begin();
				break;
			default: visitor.end();
				break;
		}
	}
	
	/**
	 * Throws the checked IOException with no throws clause by passing it through sneakyThrow's
	 * type parameter. The method never returns normally.
	 */
	public static void IOException(java.lang.Object obj, java.lang.String str) {
		ExceptionThrowers.<RuntimeException>sneakyThrow(new IOException(new StringBuilder(str).append(obj).toString()));
	}
	
	/**
	 * Unlike the other helpers, the message is the string alone.
	 */
	public static void Error(java.lang.String str) throws CheckedException {
		throw new CheckedException(str);
	}
	
	public static void IllegalArgumentException(java.lang.Object obj, java.lang.String str) {
		throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
