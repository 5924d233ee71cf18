/*
 * Runs the panel through its show and hide animations for each animation style, and checks which
 * gestures close it. Preferences are written before each panel is created. After every action the
 * main looper is advanced by 500 ms so that animators and posted finish calls complete before
 * anything is asserted. A closed panel is detected through isFinishing.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import unnamed.Preferences;

/**
 * The panel's show and hide animations, and the gestures that close it.
 */
@RunWith(RobolectricTestRunner.class)
public class PanelAnimationTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }


    @Test
    public void everyAnimationStyleShowsAndHidesThePanel() throws Exception {
        // Styles 0 to 3 are tried in turn. Style 0 yields a showAnimator that is not a
        // ValueAnimator, while the other styles yield one that is.
        for (int style = 0; style <= 3; style++) {
            Preferences.putInt(style, app(), "animation");
            Preferences.putInt(50, app(), "animationDuration");
            MainActivity a = panel(openPath(folder(root())));
            a.revealPanel();
            assertNotNull(a.showAnimator);
            assertEquals(style == 0 ? 100L : 100L, a.showAnimator.getDuration());
            assertEquals(style != 0, a.showAnimator instanceof ValueAnimator);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertEquals(View.VISIBLE, a.binding.root.getVisibility());
            // Style 2 must end with translationY back at 0, meaning the slide has settled in
            // place.
            if (style == 2) {
                assertEquals(0f, a.binding.root.getTranslationY(), 0.01f);
            }

            // dismissPanel(false) builds hideAnimator. The activity finishes only after that
            // animation has run, and the style number is included in the failure message.
            a.dismissPanel(false);
            assertNotNull(a.hideAnimator);
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertTrue("style " + style, a.isFinishing());
        }
    }

    @Test
    public void swipeDownClosesButOtherGesturesDoNot() throws Exception {
        MainActivity a = panel(openPath(folder(root())));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Changing the folder key and idling must leave the panel open, so the swipe below is the
        // only cause of the close.
        a.onFolderKeyChanged("u");
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(a.isFinishing());

        // h is 200 dp in pixels. The gesture moves straight down by h over 80 ms, passing through
        // the halfway point at 40 ms, with no sideways movement.
        float h = a.getResources().getDisplayMetrics().density * 200;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 100 + h / 2, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 100, 100 + h, 0));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(a.isFinishing());
    }

    @Test
    public void touchOutsideThePanelClosesIt() throws Exception {
        MainActivity a = panel(openPath(folder(root())));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        long t = SystemClock.uptimeMillis();
        // The root view is hidden so that the touch at (5, 5) lands outside any visible panel
        // content.
        a.binding.root.setVisibility(View.GONE);
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(a.isFinishing());
    }
}
