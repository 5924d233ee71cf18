package com.ss.folderinfolder;

import unnamed.WidgetUpdater;

/**
 * Widget provider pairing the GRID_4X4 sizes with the my_app_widget_4x4 layout.
 */
public class MyAppWidgetProvider4x4 extends WidgetUpdater {

	@Override
	public final int[] getSizes() {
		return GRID_4X4;
	}

	@Override
	public final int getLayoutResId() {
		return R.layout.my_app_widget_4x4;
	}
}
