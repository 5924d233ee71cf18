/*
 * Checks that the circle icon shape cuts away an app icon's corners, by really rendering the icon
 * into a bitmap. Setting adaptiveIcon to 1 selects the circle, the same value IconTest checks
 * yields a CircleShape. A fake app is then installed and shown in a panel.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Preferences;

/**
 * Icon shapes drawn for real (native graphics; its own test run, see pom.xml): what lies outside
 * the chosen shape is cut away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = FakeApps.ShadowLabel.class)
public class IconShapeTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    @Test
    public void circleShapeLeavesTheCornersTransparent() throws Exception {
        Preferences.putInt(1, app(), "adaptiveIcon");
        String key = FakeApps.install("com.example.alpha", "Alpha");
        MainActivity a = panel(openPath(folder(root(), IconTest.appItem(key))));
        // Draws a new copy from the constant state, so the bounds set here do not change the
        // grid's own drawable.
        Drawable icon = IconTest.gridIcon(a, 0).getConstantState().newDrawable();
        Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 96, 96);
        icon.draw(new Canvas(bitmap));
        // Points 2 px in from two opposite corners of the 96 px square must be fully transparent,
        // while the centre keeps some alpha.
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(0, Color.alpha(bitmap.getPixel(93, 93)));
        assertTrue(Color.alpha(bitmap.getPixel(48, 48)) > 0);
    }
}
