package com.ss.folderinfolder;

import unnamed.WidgetUpdater;

/**
 * Widget provider pairing the GRID_5X1 sizes with the my_app_widget_5x1 layout.
 */
public class MyAppWidgetProvider5x1 extends WidgetUpdater {

	@Override
	public final int[] getSizes() {
		return GRID_5X1;
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.my_app_widget_5x1;
	}
}
