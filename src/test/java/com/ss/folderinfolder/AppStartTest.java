/*
 * Robolectric tests of application start-up and configuration handling. The application built for
 * each test must set up Preferences and the shared BadgeManager. It must replace BadgeManager only
 * when night mode or the locale changes. It must also map the theme preference onto AppCompat's
 * default night mode.
 */
package com.ss.folderinfolder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import unnamed.BadgeManager;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }


    @Test
    public void startBuildsPreferencesAndBadgeManager() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(Preferences.preferences);
        // getInstance must hand back the instance built at start, not make a new one.
        assertSame(BadgeManager.instance, BadgeManager.getInstance(app));
    }

    @Test
    public void onlyNightModeOrLocaleChangesRebuild() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        BadgeManager first = BadgeManager.getInstance(app);
        Configuration config = new Configuration(app.getResources().getConfiguration());

        // A font-scale change alone must leave the BadgeManager instance as it was.
        config.fontScale = 1.3f;
        app.onConfigurationChanged(config);
        assertSame(first, BadgeManager.instance);

        // Sets the night bits to the opposite of the app's current nightMode and keeps the other
        // uiMode bits, so this is always a real night-mode change.
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (app.nightMode == Configuration.UI_MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_NO : Configuration.UI_MODE_NIGHT_YES);
        app.onConfigurationChanged(config);
        BadgeManager second = BadgeManager.instance;
        assertNotSame(first, second);

        // This is compared with second rather than first, so it proves that the locale change by
        // itself rebuilt the instance again.
        config.setLocale(Locale.FRENCH);
        app.onConfigurationChanged(config);
        assertNotSame(second, BadgeManager.instance);
    }

    @Test
    public void themeSettingPicksNightMode() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Theme value 2 must give MODE_NIGHT_YES and value 1 must give MODE_NIGHT_NO; applyTheme
        // has to run after each putInt to take effect.
        Preferences.putInt(2, app, "theme");
        Preferences.applyTheme(app);
        org.junit.Assert.assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        Preferences.putInt(1, app, "theme");
        Preferences.applyTheme(app);
        org.junit.Assert.assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
