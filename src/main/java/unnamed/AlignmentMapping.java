/*
 * Builds a lookup table indexed by Layout.Alignment ordinal in which ALIGN_CENTER maps to 1 and
 * every other alignment stays 0.
 */
package unnamed;

import android.text.Layout;

public abstract class AlignmentMapping {
	public static final int[] $SwitchMap$android$text$Layout$Alignment;

	static {
		int[] map = new int[Layout.Alignment.values().length];
		try {
			map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$android$text$Layout$Alignment = map;
	}
}
