/*
 * Lets searchable entries bold the parts of a label that match a search query. highlightMatches
 * first tries a case-insensitive substring match of the whole query; failing that it splits the
 * label with splitWords and matches each query term, in order, against the start of successive
 * words, with rules for Hangul syllables and jamo and for word initials under Korean or Chinese
 * locales. A null result means the text or query was empty or some term found no word. The
 * separators table, filled once in the static block, tells splitWords which ASCII chars end a
 * word.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * App base of the search entries: the label an entry is matched by, an optional second
 * description, and the highlighted label of the last search (set by ShortcutLoadTask).
 */
public abstract class SearchHighlighter {

    /**
     * The label with the matched parts in bold, from highlightMatches; null when the entry did not
     * match or no search ran.
     */
    public Object highlighted;

    /**
     * Indexed by char code below 128; true marks a char that ends a word in splitWords. Only the
     * static block below sets entries.
     */
    public static final boolean[] separators = new boolean[128];

    /**
     * Not called in this class; highlightMatches takes its text as a parameter.
     */
    public abstract String getLabel(Context c);

    static {
        // Sets the ASCII codes treated as word separators; any other char below 128 stays part of
        // a word.
        SearchHighlighter.separators[32] = true;
        SearchHighlighter.separators[46] = true;
        SearchHighlighter.separators[44] = true;
        SearchHighlighter.separators[45] = true;
        SearchHighlighter.separators[47] = true;
        SearchHighlighter.separators[58] = true;
        SearchHighlighter.separators[59] = true;
        SearchHighlighter.separators[40] = true;
        SearchHighlighter.separators[41] = true;
        SearchHighlighter.separators[91] = true;
        SearchHighlighter.separators[93] = true;
        SearchHighlighter.separators[38] = true;
        SearchHighlighter.separators[39] = true;
        SearchHighlighter.separators[34] = true;
        SearchHighlighter.separators[95] = true;
        SearchHighlighter.separators[124] = true;
        SearchHighlighter.separators[43] = true;
        SearchHighlighter.separators[126] = true;
        SearchHighlighter.separators[123] = true;
        SearchHighlighter.separators[125] = true;
        SearchHighlighter.separators[60] = true;
        SearchHighlighter.separators[62] = true;
    }

    /**
     * Returns a copy of text with bold spans over the matched parts, or null. Example: text "Photo
     * Editor" with query "ed" finds "ED" in "PHOTO EDITOR" at index 6, so chars 6 to 8 are bolded
     * and the word pass never runs.
     */
    public static SpannableStringBuilder highlightMatches(final Context context, final String text, final String query) {
        // An empty text or query returns null rather than an unstyled copy.
        if (TextUtils.isEmpty((CharSequence) text) || TextUtils.isEmpty((CharSequence) query)) {
            return null;
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence) text);
        // Any query longer than one char takes the substring pass; a one-char query takes it only
        // when it falls in one of the scripts checked below.
        final boolean multiChar = query.length() > 1;
        final int length = query.length();
        boolean hasAsianScript = false;
        // The scan stops at the first char in any listed range; one is enough.
        for (int i = 0; i < length; ++i) {
            final char ch = query.charAt(i);
            if ((ch >= '\u4e00' && ch <= '\u9fff') || (ch >= '\u3040' && ch <= '\u30ff') || (ch >= '\u0e00' && ch <= '\u0e7f') || (ch >= '\u0e80' && ch <= '\u0eff') || (ch >= '\u1000' && ch <= '\u109f') || (ch >= '\u1780' && ch <= '\u17ff')) {
                hasAsianScript = true;
                break;
            }
        }
        // Multi-character queries and CJK, Thai, Lao, Myanmar or Khmer text first try a plain substring match
        if (multiChar || hasAsianScript) {
            // Both sides are upper-cased char by char, so this match ignores case and its index is
            // an index into text.
            final int index = upperChars(text).indexOf(upperChars(query));
            // A miss here is not final: control falls through to the word-by-word pass.
            if (index >= 0) {
                // This path returns at once, so it adds exactly one span.
                spannableStringBuilder.setSpan(new StyleSpan(1), index, query.length() + index, 33);
                return spannableStringBuilder;
            }
        }
        // words is consumed from the front across all terms, so terms must match words in the
        // order they appear in text, and a word used or skipped by one term is not offered to the
        // next.
        final LinkedList words = splitWords(text);
        // start is the search position in text; it moves past each examined word, so a repeated
        // word maps to its later occurrence.
        int start = 0;
        // Terms are split on single spaces or commas, and empty pieces from doubled separators are
        // skipped. A query made only of these separators adds no span and returns the plain copy.
        for (final String term : query.split(" |,")) {
            if (!term.isEmpty()) {
                boolean found = false;
                while (!words.isEmpty()) {
                    // Each word is removed before it is tested, whether it then matches or not.
                    final String word = (String) words.remove(0);
                    // Words come upper-cased from splitWords, so this case-insensitive search
                    // finds where the word sits in text at or after start.
                    final int wordIndex = upperChars(text).indexOf(upperChars(word), start);
                    // A word not found after start is dropped.
                    if (wordIndex < 0) {
                        continue;
                    }
                    // splitWords adds only non-empty strings, so its output never reaches this
                    // branch.
                    if (word.isEmpty()) {
                        start = wordIndex;
                        continue;
                    }
                    // INITIAL_CONSONANTS is indexed by a syllable's initial consonant number, as
                    // computed below.
                    final char[] initials = TextMatching.INITIAL_CONSONANTS;
                    matched: {
                        // A single-character term is compared with the word's initial letter
                        if (term.length() == 1) {
                            // c becomes the word's initial after locale mapping; a word that
                            // starts with a digit leaves c as '1'.
                            char c = '1';
                            if (word.length() != 0) {
                                final char first = word.charAt(0);
                                if ('0' > first || first > '9') {
                                    c = first;
                                }
                                // Under a Korean default locale a Hangul syllable is replaced by
                                // its initial consonant; e.g. offset 1176 from 0xAC00 gives
                                // INITIAL_CONSONANTS[1176 / 588], which is index 2.
                                if (Locale.getDefault().getLanguage().equals("ko") && TextMatching.isHangulSyllable(c)) {
                                    // Hangul syllables start at 0xAC00, 588 per initial consonant
                                    c = initials[(c - 44032) / 588];
                                } else {
                                    // Otherwise the app's first configured locale, or the locale
                                    // field when the list is empty, decides whether the Chinese
                                    // initial is looked up.
                                    final Configuration configuration = context.getResources().getConfiguration();
                                    final LocaleList locales = configuration.getLocales();
                                    final Locale locale;
                                    if (!locales.isEmpty()) {
                                        locale = locales.get(0);
                                    } else {
                                        locale = configuration.locale;
                                    }
                                    if (locale.getLanguage().equals("zh") && locale.getCountry().equals("CN")) {
                                        // Use the first letter of the character's pinyin, looked up by its GB2312 code
                                        byte[] bytes = null;
                                        try {
                                            bytes = String.valueOf(c).getBytes("GB2312");
                                        } catch (Exception ignored) {
                                        }
                                        int code;
                                        // A one-byte encoding keeps the signed byte; two bytes
                                        // give high * 256 + low - 65536 using their unsigned
                                        // values. E.g. bytes 0xB0, 0xA1 (signed -80, -95) give
                                        // (176 << 8) + 161 - 65536 = -20319, the low end of the
                                        // range checked below. Failure or any other length gives
                                        // 0.
                                        if (bytes != null && bytes.length <= 2 && bytes.length > 0) {
                                            if (bytes.length == 1) {
                                                code = bytes[0];
                                            } else {
                                                code = (bytes[0] + 256 << 8) + (bytes[1] + 256) - 65536;
                                            }
                                        } else {
                                            code = 0;
                                        }
                                        String pinyin;
                                        if (code == 0) {
                                            pinyin = String.valueOf(c);
                                        } else {
                                            // Positive codes under 160 are used directly as the
                                            // char.
                                            if (code > 0 && code < 160) {
                                                pinyin = String.valueOf((char) code);
                                            } else if (code >= -20319 && code <= -10247) {
                                                int tableIndex = 0;
                                                // Stops at the first index whose CODES entry is at
                                                // or below code, or at 396 if there is none.
                                                while (tableIndex < 396 && code < PinyinTable.CODES[tableIndex]) {
                                                    tableIndex++;
                                                }
                                                pinyin = PinyinTable.PINYIN[tableIndex];
                                            } else {
                                                // Codes outside both ranges give "?", which leaves c
                                                // unchanged below.
                                                pinyin = "?";
                                            }
                                            // A null table entry falls back to the char itself.
                                            if (pinyin == null) {
                                                pinyin = String.valueOf(c);
                                            }
                                        }
                                        if (!pinyin.isEmpty() && !pinyin.equals("?")) {
                                            c = pinyin.charAt(0);
                                        }
                                    }
                                }
                                // The initial is upper-cased and normalized, while the term char
                                // is compared as it is, so only a term char already in that form
                                // matches here.
                                c = TextMatching.normalizeChar(Character.toUpperCase(c));
                            }
                            // On a match the whole word counts; otherwise the prefix comparison
                            // below still runs.
                            if (c == term.charAt(0)) {
                                break matched;
                            }
                        }
                        mismatch: {
                            // A term longer than its word cannot match; that word is then skipped,
                            // with start moved past it.
                            if (term.length() <= word.length()) {
                                final int termLength = term.length();
                                // Compares the term with the word's prefix char by char; equal
                                // chars pass at once.
                                for (int k = 0; k < termLength; k++) {
                                    final char termChar = term.charAt(k);
                                    final char wordChar = word.charAt(k);
                                    if (termChar != wordChar) {
                                        if (TextMatching.isHangulSyllable(termChar)) {
                                            if (!TextMatching.isHangulSyllable(wordChar)) {
                                                break mismatch;
                                            }
                                            // Initial consonant and vowel must agree; a final consonant only if the term has one
                                            final int termOffset = termChar - 44032;
                                            final int wordOffset = wordChar - 44032;
                                            // E.g. term offset 588 (initial 1, vowel 0, no final)
                                            // matches word offset 592 (initial 1, vowel 0, final
                                            // 4), but a term of 592 does not match a word of 588.
                                            if (termOffset / 588 != wordOffset / 588 || termOffset % 588 / 28 != wordOffset % 588 / 28) {
                                                break mismatch;
                                            }
                                            final int finalConsonant = termOffset % 28;
                                            if (finalConsonant > 0 && finalConsonant != wordOffset % 28) {
                                                break mismatch;
                                            }
                                        } else {
                                            // A term char in this jamo range is looked up among
                                            // the 19 INITIAL_CONSONANTS; when found, any word
                                            // syllable with that initial matches it.
                                            int initialIndex = -1;
                                            if (termChar >= '\u3131' && termChar <= '\u314e') {
                                                for (int j = 0; j < 19; j++) {
                                                    if (initials[j] == termChar) {
                                                        initialIndex = j;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (initialIndex >= 0) {
                                                if (!TextMatching.isHangulSyllable(wordChar) || (wordChar - 44032) / 588 != initialIndex) {
                                                    break mismatch;
                                                }
                                            } else {
                                                // Other chars are compared after normalizeChar, with
                                                // ASCII letters folded to the term's case; any
                                                // remaining difference, including one between
                                                // non-letters, ends the match.
                                                final char normalizedTerm = TextMatching.normalizeChar(termChar);
                                                char normalizedWord = TextMatching.normalizeChar(wordChar);
                                                if (normalizedTerm != normalizedWord) {
                                                    if (normalizedTerm >= 'A' && normalizedTerm <= 'Z') {
                                                        if (normalizedWord >= 97 && normalizedWord <= 122) {
                                                            normalizedWord -= 32;
                                                        }
                                                        if (normalizedTerm != normalizedWord) {
                                                            break mismatch;
                                                        }
                                                    } else {
                                                        if (normalizedTerm < 'a' || normalizedTerm > 'z') {
                                                            break mismatch;
                                                        }
                                                        if (normalizedWord >= 65 && normalizedWord <= 90) {
                                                            normalizedWord += 32;
                                                        }
                                                        if (normalizedTerm != normalizedWord) {
                                                            break mismatch;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Every term char agreed with its word char.
                                break matched;
                            }
                        }
                        // Mismatch: skip past this word and try the next one for the same term.
                        start = word.length() + wordIndex;
                        continue;
                    }
                    // Only the term's length is bolded from the word's start in text, even when
                    // the word is longer.
                    spannableStringBuilder.setSpan(new StyleSpan(1), wordIndex, term.length() + wordIndex, 33);
                    start = word.length() + wordIndex;
                    found = true;
                    break;
                }
                // Running out of words for one term fails the whole highlight, and the spans
                // already set are dropped with the copy.
                if (!found) {
                    return null;
                }
            }
        }
        return spannableStringBuilder;
    }

    /**
     * Splits text into upper-cased words at separator chars, at script changes, and where an
     * uppercase letter follows a non-uppercase char. Digits count as their own script, and COMMON
     * or INHERITED chars neither break a word nor change the current script. Example: "fooBar v2"
     * gives FOO, BAR, V and 2.
     */
    public static LinkedList splitWords(final String text) {
        final LinkedList list = new LinkedList();
        final StringBuilder sb = new StringBuilder();
        boolean previousUpper = false;
        Object currentScript = null;
        for (int i = 0; i < text.length(); ++i) {
            final char ch = text.charAt(i);
            boolean isSeparator;
            if (ch < '\u0080') {
                isSeparator = SearchHighlighter.separators[ch];
            }
            else {
                // Above ASCII, only the fixed code points listed in these cases separate words.
                switch (ch) {
                    case 12288:
                    case 12289:
                    case 12290:
                    case 12300:
                    case 12301:
                    case 12302:
                    case 12303:
                    case 12304:
                    case 12305:
                    case 12398:
                    case 12539:
                    case 65288:
                    case 65289: {
                        isSeparator = true;
                        break;
                    }
                    default: {
                        isSeparator = false;
                        break;
                    }
                }
            }
            if (isSeparator) {
                if (sb.length() > 0) {
                    list.add(sb.toString());
                    sb.delete(0, sb.length());
                }
                // A separator resets both trackers, so the next char never counts as a case or
                // script break.
                previousUpper = false;
                currentScript = null;
            }
            else {
                final boolean uppercase = Character.isUpperCase(ch);
                Object script;
                if (Character.isDigit(ch)) {
                    script = "DIGIT";
                }
                else {
                    script = Character.UnicodeScript.of(ch);
                    if (script == Character.UnicodeScript.COMMON || script == Character.UnicodeScript.INHERITED) {
                        script = null;
                    }
                }
                // A new word starts where the script changes or an uppercase letter follows a non-uppercase one
                final boolean scriptChanged = currentScript != null && script != null && !currentScript.equals(script);
                // In "HTMLParser" the first H has an empty buffer and every later capital follows
                // an uppercase letter, so it stays one word; in "fooBar" the B starts a new word.
                final boolean caseBreak = !previousUpper && uppercase;
                if (sb.length() > 0 && (scriptChanged || caseBreak)) {
                    list.add(sb.toString());
                    sb.delete(0, sb.length());
                }
                // Stored upper-cased so highlightMatches can find it in text through upperChars.
                sb.append(Character.toUpperCase(ch));
                previousUpper = uppercase;
                // currentScript keeps the last non-null script, so a COMMON char between two
                // scripts does not hide the change.
                if (script != null) {
                    currentScript = script;
                }
            }
        }
        if (sb.length() > 0) {
            list.add(sb.toString());
        }
        return list;
    }

    /**
     * Upper-cases each char on its own, so the result is as long as s (String.toUpperCase turns
     * one char such as a sharp s into two).
     */
    public static String upperChars(final String s) {
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            chars[i] = Character.toUpperCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * Optional second description; the base returns null.
     */
    public String describe(final Context context) {
        return null;
    }

    public SearchHighlighter() {
    }
}
