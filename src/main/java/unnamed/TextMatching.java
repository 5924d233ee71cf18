/*
 * Helpers that let a search compare characters loosely, either by a Hangul syllable's initial
 * consonant or by a letter stripped of its accents.
 */
package unnamed;

import java.text.Normalizer;

/**
 * Character helpers for SearchHighlighter: Hangul syllables and initial consonants, and accent
 * folding.
 */
public abstract class TextMatching {

    /**
     * The 19 Hangul initial consonants as compatibility jamo, in syllable order: a syllable's
     * initial is INITIAL_CONSONANTS[(syllable - 0xAC00) / 588].
     */
    public static final char[] INITIAL_CONSONANTS = {
            '\u3131', '\u3132', '\u3134', '\u3137', '\u3138', '\u3139', '\u3141', '\u3142', '\u3143', '\u3145',
            '\u3146', '\u3147', '\u3148', '\u3149', '\u314a', '\u314b', '\u314c', '\u314d', '\u314e'
    };

    /**
     * True for the precomposed Hangul syllables U+AC00..U+D7A3.
     */
    public static boolean isHangulSyllable(char c) {
        // The last syllable, U+D7A3, gives (0xD7A3 - 0xAC00) / 588 = 18, which is the consonant
        // table's last index.
        return c >= '\uac00' && c <= '\ud7a3';
    }

    /**
     * Drops accents: a letter with diacritics becomes its base letter ('\u00e9' gives 'e', '\u00c5'
     * gives 'A'); case is kept. Hangul syllables, which would decompose into jamo, and characters
     * without a decomposition come back unchanged.
     */
    public static char normalizeChar(char c) {
        // Everything below U+00C0, all of ASCII included, skips the Normalizer call.
        if (c < '\u00c0' || isHangulSyllable(c)) {
            return c;
        }
        String decomposed = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
        // Only the first char of the decomposition is kept, which is the base letter; the
        // combining marks after it are dropped.
        return decomposed.isEmpty() ? c : decomposed.charAt(0);
    }
}
