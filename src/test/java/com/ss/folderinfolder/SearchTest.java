/*
 * Tests the search category and SearchHighlighter. The panel tests open category 110 through
 * CategoryTest.openCategory, type into the subtitle view that acts as the search bar, and read the
 * filtered labels. The unit tests call highlightMatches directly and read the bold StyleSpan
 * offsets; a null result means no match. App labels come from FakeApps through its label shadow,
 * set on the class.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.CategoryTest.labels;
import static com.ss.folderinfolder.CategoryTest.openCategory;
import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.IconView;
import unnamed.SearchHighlighter;

/**
 * The search category: its search bar filters the apps as typed, with the matched parts bold;
 * word initials match, also Hangul consonants and Pinyin initials.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = FakeApps.ShadowLabel.class)
public class SearchTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    /**
     * Setting the subtitle text triggers the filter. The wait on the progress bar means callers
     * see the filtered adapter.
     */
    static void type(MainActivity a, String text) {
        a.binding.subtitle.setText(text);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
    }

    @Test
    public void typingFiltersAppsWithMatchesHighlighted() throws Exception {
        FakeApps.install("com.example.alpha", "Alpha");
        FakeApps.install("com.example.beta", "Beta Reader");
        MainActivity a = openCategory(110);
        assertTrue(a.actionBar.shown);
        assertEquals(View.VISIBLE, a.binding.subtitle.getVisibility());

        type(a, "re");
        assertEquals(List.of("Beta Reader"), labels(a));
        // The cell is built through the adapter rather than taken from the grid, so it reflects
        // the latest filter.
        IconView cell = (IconView) a.adapter.getView(0, null, a.binding.gridView);
        Spanned shown = (Spanned) cell.label.getText();
        StyleSpan[] bold = shown.getSpans(0, shown.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        // The query "re" is lower case, yet the bold span covers "Re": matching ignores case, and
        // the span keeps the label's own casing.
        assertEquals("Re", shown.subSequence(shown.getSpanStart(bold[0]), shown.getSpanEnd(bold[0])).toString());

        // Clearing the query brings every app back and leaves no bold spans on the first cell.
        type(a, "");
        assertTrue(labels(a).containsAll(List.of("Alpha", "Beta Reader")));
        cell = (IconView) a.adapter.getView(0, null, a.binding.gridView);
        assertTrue(!(cell.label.getText() instanceof Spanned)
                || ((Spanned) cell.label.getText()).getSpans(0, cell.label.length(), StyleSpan.class).length == 0);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void pinyinInitialFindsChineseLabel() throws Exception {
        // Of the two Chinese labels, only one must answer the single initial "w" under the zh-rCN
        // locale.
        FakeApps.install("com.example.wx", "微信");
        FakeApps.install("com.example.zfb", "支付宝");
        MainActivity a = openCategory(110);
        type(a, "w");
        assertEquals(List.of("微信"), labels(a));
    }

    @Test
    public void hangulConsonantsMatchSyllables() {
        // Two bare initial consonants bold the first two syllables, offsets 0 to 2. A consonant
        // that starts no syllable gives null.
        Spanned s = SearchHighlighter.highlightMatches(app(), "카카오톡", "ㅋㅋ");
        assertNotNull(s);
        StyleSpan[] bold = s.getSpans(0, s.length(), StyleSpan.class);
        assertEquals(0, s.getSpanStart(bold[0]));
        assertEquals(2, s.getSpanEnd(bold[0]));
        assertNull(SearchHighlighter.highlightMatches(app(), "카카오톡", "ㄴ"));
    }

    @Test
    public void sharpSBeforeTheMatchKeepsTheSpanOnTheMatch() {
        // In "Straße Reader", ß is one char at index 4, so "Reader" starts at index 7. The span
        // must start there for both queries. The "r" inside "Straße" at index 2 is not taken,
        // because it does not start a word.
        for (String query : new String[]{"re", "r"}) {
            Spanned s = SearchHighlighter.highlightMatches(app(), "Straße Reader", query);
            StyleSpan[] bold = s.getSpans(0, s.length(), StyleSpan.class);
            assertEquals(7, s.getSpanStart(bold[0]));
        }
    }

    @Test
    public void termsMatchWordStartsInOrder() {
        assertNotNull(SearchHighlighter.highlightMatches(app(), "Google Play Store", "g s"));
        assertNull(SearchHighlighter.highlightMatches(app(), "Google Play Store", "s g"));
        assertNotNull(SearchHighlighter.highlightMatches(app(), "FolderInFolder", "F I"));
    }
}
