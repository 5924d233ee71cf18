/*
 * Function callback over a TextElementNode whose behaviour is chosen by mode. Mode 0 appends to
 * the given list a layout result copied from the node's last result with the node's current style,
 * and returns whether it added one. Mode 1 stores substituted text, creating or updating the
 * node's ParagraphCache, then invalidates semantics, measurement and drawing. Any other mode calls
 * the node's onShowSubstitution callback and sets whether the substitution is showing.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextLayoutCallback implements Function1 {
	public final byte mode;
	public final TextElementNode owner;

	public TextLayoutCallback(TextElementNode node, byte b) {
		mode = b;
		this.owner = node;
	}

	@Override
	public final Object invoke(Object o) {
		LayoutResult result = null;
		switch (mode) {
			case 0:
				List list = (List) o;
				LayoutState layoutState = this.owner.getLayoutState();
				LayoutResult lastResult = layoutState.layoutResult;
				if (lastResult != null) {
					LayoutInput input = lastResult.input;
					// Only the style changes, built by TextStyling.copy from the node's style;
					// text, placeholders, line and wrap settings, density, direction, fonts,
					// constraints, content and size come from the last result.
					result = new LayoutResult(new LayoutInput(input.text, TextStyling.copy(this.owner.style, ColorValues.UNSPECIFIED, 0L, null, null, 0L, 0, 0L, 16777214), input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.layoutDirection, input.fontResolver, input.constraints), lastResult.content, lastResult.size);
					list.add(result);
				}
				// With no earlier layout, nothing is added and false is returned.
				return Boolean.valueOf(result != null);
			case 1:
				StyledText text = (StyledText) o;
				TextElementNode node = this.owner;
				TextSubstitution substitution = node.textSubstitution;
				EmptyItems placeholders = EmptyItems.INSTANCE;
				// First substitution: a cache is built from the node's settings, with no
				// placeholders and the layout state's density.
				if (substitution == null) {
					TextSubstitution created = new TextSubstitution(node.text, text);
					ParagraphCache newCache = new ParagraphCache(text, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines, placeholders);
					newCache.setDensity(node.getLayoutState().density);
					created.layoutCache = newCache;
					node.textSubstitution = created;
				} else if (!ObjectChecks.areEqual(text, substitution.substitution)) {
					substitution.substitution = text;
					ParagraphCache cache = substitution.layoutCache;
					if (cache != null) {
						TextStyling style = node.style;
						FontResolver fontResolver = node.fontResolver;
						int overflow = node.overflow;
						boolean softWrap = node.softWrap;
						int maxLines = node.maxLines;
						int minLines = node.minLines;
						cache.text = text;
						// When the style differs in layout terms, stateBits is shifted left by 2
						// before the later shift.
						boolean sameLayout = style.layoutEquals(cache.style);
						cache.style = style;
						long bits = cache.stateBits;
						if (!sameLayout) bits <<= 2;
						cache.stateBits = bits;
						cache.cachedParagraphs = null;
						cache.cachedLayout = null;
						cache.cachedHeight = -1;
						cache.cachedHeightInputWidth = -1;
						cache.fontResolver = fontResolver;
						cache.overflow = overflow;
						cache.softWrap = softWrap;
						cache.maxLines = maxLines;
						cache.minLines = minLines;
						cache.placeholders = placeholders;
						// The final stateBits is the earlier value shifted left by 2 more, with
						// bit 1 set. Example: bits 1 with a layout change becomes 4, then 18.
						cache.stateBits = bits << 2 | 2;
						cache.cachedParagraphs = null;
						cache.cachedLayout = null;
						cache.cachedHeight = -1;
						cache.cachedHeightInputWidth = -1;
					}
				}
				PointerIds.invalidateSemantics(node);
				BitmapUtils.invalidateMeasurement(this.owner);
				IconHashUtils.invalidateDraw(this.owner);
				return Boolean.TRUE;
			default:
				boolean showing = ((Boolean) o).booleanValue();
				TextSubstitution current = this.owner.textSubstitution;
				if (current != null) {
					Function1 callback = this.owner.onShowSubstitution;
					// The callback runs before the flag is set and may replace the substitution,
					// so the field is read again.
					if (callback != null) callback.invoke(current);
					TextSubstitution latest = this.owner.textSubstitution;
					if (latest != null) latest.showingSubstitution = showing;
					PointerIds.invalidateSemantics(this.owner);
					BitmapUtils.invalidateMeasurement(this.owner);
					IconHashUtils.invalidateDraw(this.owner);
				}
				// Returns false when there is no substitution, without calling the callback or
				// invalidating anything.
				return Boolean.valueOf(current != null);
		}
	}
}
