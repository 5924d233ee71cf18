package com.ss.folderinfolder;

import unnamed.WidgetUpdater;

/**
 * Overrides nothing, so its sizes and layout come entirely from WidgetUpdater.
 */
public class MyAppWidgetProvider1x5 extends WidgetUpdater {}
