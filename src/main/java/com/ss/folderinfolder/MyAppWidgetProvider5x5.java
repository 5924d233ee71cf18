package com.ss.folderinfolder;

import unnamed.WidgetUpdater;

/**
 * Widget provider pairing the GRID_5X5 sizes with the my_app_widget_5x5 layout.
 */
public class MyAppWidgetProvider5x5 extends WidgetUpdater {

	@Override
	public final int[] getSizes() {
		return GRID_5X5;
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.my_app_widget_5x5;
	}
}
