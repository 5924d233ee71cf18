/*
 * Answers line start and end offsets for a fixed char sequence by delegating to TextOffsets with
 * the stored paint.
 */
package unnamed;

import android.text.TextPaint;

/**
 * Offsets in a char sequence, computed with a text paint.
 */
public final class MeasuredTextSource extends TextBoundarySource {
	public final CharSequence text;
	public final TextPaint paint;

	public MeasuredTextSource(CharSequence text, TextPaint paint) {
		super();
		this.text = text;
		this.paint = paint;
	}

	@Override
	public final int getLineEnd(int line) {
		CharSequence sequence = text;
		int length = sequence.length();
		// The whole sequence's length is passed on every call, so offsets are computed over the
		// entire text, not a range.
		return TextOffsets.lineEnd(paint, sequence, length, line);
	}

	@Override
	public final int getLineStart(int line) {
		CharSequence sequence = text;
		int length = sequence.length();
		return TextOffsets.lineStart(paint, sequence, length, line);
	}
}
