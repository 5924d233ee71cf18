/*
 * Writes layout and theme preferences and checks how MainActivity sizes its grid and title and
 * colours its panel from them. Two tests change a preference on a panel that is already open and
 * assert without idling, so those changes must already be applied when the put call returns. The
 * theme test opens two panels in turn and compares their colours channel by channel.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Preferences;

/**
 * The settings MainActivity reads for its grid and title.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelLayoutTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }


    @Test
    public void iconSizeAndRowNumSizeTheGrid() throws Exception {
        // iconSize 3 is checked against the item_width_x_large cell size.
        Preferences.putInt(3, app(), "iconSize");
        Preferences.putInt(2, app(), "rowNum");
        MainActivity a = panel(openPath(folder(root())));
        int cell = a.getResources().getDimensionPixelSize(R.dimen.item_width_x_large);
        int width = a.getWindow().getAttributes().width;
        // The column count is the window width divided by the cell size, with a minimum of 1. For
        // example, a width of 1080 with a cell of 270 gives 4 columns.
        assertEquals(Math.max(1, width / cell), a.binding.gridView.getNumColumns());
        // The grid height is rowNum cells plus the vertical padding, so rowNum 2 gives 2 * cell +
        // top + bottom.
        assertEquals(cell * 2 + a.binding.gridView.getPaddingTop() + a.binding.gridView.getPaddingBottom(),
                a.binding.gridView.getLayoutParams().height);

        // Setting rowNum to 1 on the open panel drops the height to a single cell without
        // reopening it.
        Preferences.putInt(1, app(), "rowNum");
        assertEquals(cell + a.binding.gridView.getPaddingTop() + a.binding.gridView.getPaddingBottom(),
                a.binding.gridView.getLayoutParams().height);
    }

    @Test
    public void narrowTitleHidesTheTitleBackground() throws Exception {
        MainActivity a = panel(openPath(folder(root())));
        assertEquals(View.VISIBLE, a.binding.bgTitle.getVisibility());
        // With narrowTitle on, the title background becomes INVISIBLE, which keeps its layout
        // space, and the title shrinks to title_height_small.
        Preferences.putBoolean(app(), "narrowTitle", true);
        assertEquals(View.INVISIBLE, a.binding.bgTitle.getVisibility());
        assertEquals(a.getResources().getDimensionPixelSize(R.dimen.title_height_small), a.binding.title.getLayoutParams().height);
    }

    @Test
    public void themeSettingPicksTheIconBaseColour() throws Exception {
        Preferences.putInt(1, app(), "theme");
        // The controller form gives access to the first activity through get() even after
        // closeAll.
        org.robolectric.android.controller.ActivityController<MainActivity> first = TestSupport.panelController(openPath(folder(root())));
        // IconUtils.iconStyle is a static value, so it is read right after each panel opens,
        // before the next panel replaces it.
        int light = unnamed.IconUtils.iconStyle;
        int lightBg = panelColour(first.get()), lightText = first.get().binding.title.getCurrentTextColor();
        TestSupport.closeAll();
        Preferences.putInt(2, app(), "theme");
        MainActivity a = panel(openPath(folder(root())));
        int dark = unnamed.IconUtils.iconStyle;
        assertTrue(android.graphics.Color.red(light) > android.graphics.Color.red(dark));
        // the panel and its title follow: a dark background with light text
        int darkBg = panelColour(a), darkText = a.binding.title.getCurrentTextColor();
        // The red channel alone separates the themes: the light background is above 0xc0 and the
        // dark one below 0x40, and the title text is the reverse.
        assertTrue(android.graphics.Color.red(lightBg) > 0xc0 && android.graphics.Color.red(darkBg) < 0x40);
        assertTrue(android.graphics.Color.red(lightText) < 0x40 && android.graphics.Color.red(darkText) > 0xc0);
    }

    /**
     * Requires the panel background to be a GradientDrawable with a solid colour set, and reads
     * that colour list's default colour.
     */
    private static int panelColour(MainActivity a) {
        return ((android.graphics.drawable.GradientDrawable) a.binding.panel.getBackground()).getColor().getDefaultColor();
    }
}
