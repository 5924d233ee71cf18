/*
 * Editing command that replaces the active composition with its text, or the selection when there
 * is no composition, and then collapses the cursor to a position relative to newCursorPosition.
 */
package unnamed;

public final class CommitTextCommand implements EditCommand {

	public final AnnotatedString text;

	public final int newCursorPosition;

	public CommitTextCommand(String text, int newCursorPosition) {
		this(new AnnotatedString(text), newCursorPosition);
	}

	@Override
	public final void applyTo(EditingBuffer buffer) {
		if (buffer.compositionStart != -1)
			buffer.replace(buffer.compositionStart, buffer.compositionEnd, text.text);
		else buffer.replace(buffer.selectionStart, buffer.selectionEnd, text.text);
		int offset = this.newCursorPosition;
		// If the selection is not collapsed after the replace, the base is -1. Example: with the
		// cursor collapsed at 5 and text "abc", offset 1 gives 5 and offset 0 gives 5 + 0 - 3 = 2.
		int newCursorPosition = (buffer.selectionStart == buffer.selectionEnd ? buffer.selectionEnd : -1) + offset;
		int coercedNewCursorPos = offset > 0 ? newCursorPosition - 1 : newCursorPosition - text.text.length();
		// The clamp keeps the cursor within 0 and the buffer length, so a base of -1 plus a small
		// offset ends at 0.
		int cursor = Ranges.clampInt(coercedNewCursorPos, 0, ((GapText) buffer.gapBuffer).length());
		buffer.setSelection(cursor, cursor);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CommitTextCommand)) return false;
		// Equality and the hash use only the plain string and the offset, not the AnnotatedString
		// objects themselves.
		if (!ObjectChecks.areEqual(text.text, ((CommitTextCommand) other).text.text))
			return false;
		return newCursorPosition == ((CommitTextCommand) other).newCursorPosition;
	}

	@Override
	public final int hashCode() {
		return text.text.hashCode() * 31 + newCursorPosition;
	}

	@Override
	public final String toString() {
		return "CommitTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ')';
	}

	public CommitTextCommand(AnnotatedString text,
				 int newCursorPosition) {
		this.text = text;
		this.newCursorPosition = newCursorPosition;
	}
}
