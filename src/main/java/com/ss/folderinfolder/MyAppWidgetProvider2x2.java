package com.ss.folderinfolder;

import unnamed.WidgetUpdater;

/**
 * Widget provider pairing the GRID_2X2 sizes with the my_app_widget_2x2 layout.
 */
public class MyAppWidgetProvider2x2 extends WidgetUpdater {

	@Override
	public final int[] getSizes() {
		return GRID_2X2;
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.my_app_widget_2x2;
	}
}
