package com.ss.folderinfolder;

import android.content.Intent;
import android.widget.RemoteViewsService;

import unnamed.WidgetViewsFactory;

public class MyWidgetService extends RemoteViewsService {

    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Each request builds a new factory bound to the application context.
        return new WidgetViewsFactory(
	        getApplicationContext(),
	        intent
        );
    }
}
