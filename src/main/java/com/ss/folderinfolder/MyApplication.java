package com.ss.folderinfolder;

import android.app.Application;
import android.content.res.Configuration;
import android.os.LocaleList;

import bin.ghost.gho;

import unnamed.Preferences;
import unnamed.BadgeManager;

public class MyApplication extends Application {

	static {
		// Loaded once, when the class is first initialised.
		System.loadLibrary("yrf");
		gho.z(true);
	}

	public int nightMode;
	public LocaleList locales;

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		int nightMask = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
		LocaleList locales = newConfig.getLocales();

		// Rebuild only when the night-mode bits or the locales actually change; other changes are
		// ignored.
		if(nightMask != nightMode || !locales.equals(this.locales)) {
			nightMode = nightMask;
			this.locales = locales;

			// Preferences is reinitialised first, then the old BadgeManager is destroyed before a
			// new one is built.
			Preferences.init(this);

			if(BadgeManager.instance != null) {
				BadgeManager.instance.destroy();
				BadgeManager.instance = null;
			}

			// Recreate the instance for the new configuration
			BadgeManager.getInstance(this);
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		Configuration configuration = getResources().getConfiguration();
		// These are the baseline values for the comparison in onConfigurationChanged.
		nightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
		locales = configuration.getLocales();

		Preferences.init(this);
		BadgeManager.getInstance(this);
	}
}
