package com.ss.folderinfolder;

import unnamed.WidgetUpdater;

/**
 * Widget provider pairing the GRID_3X3 sizes with the my_app_widget_3x3 layout.
 */
public class MyAppWidgetProvider3x3 extends WidgetUpdater {

	@Override
	public final int[] getSizes() {
		return GRID_3X3;
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.my_app_widget_3x3;
	}
}
