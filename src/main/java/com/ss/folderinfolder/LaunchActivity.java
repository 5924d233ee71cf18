package com.ss.folderinfolder;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;

public class LaunchActivity extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Finishing here triggers onDestroy, which starts MainActivity with this launch's action
		// and any extras.
		finish();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		Intent intent = new Intent(this, MainActivity.class);
		intent.setAction(getIntent().getAction());
		if(getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}

		startActivity(intent, null);
	}

}
