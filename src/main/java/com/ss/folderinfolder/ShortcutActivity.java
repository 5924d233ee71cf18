/*
 * Pass-through activity that closes itself at once and, once destroyed, opens MainActivity with
 * its own intent's action and data.
 */
package com.ss.folderinfolder;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;

public class ShortcutActivity extends BaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.finish();
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      Intent intent = new Intent(this, MainActivity.class);
      intent.setAction(this.getIntent().getAction());
      // Data is copied only when the incoming intent has some.
      if (this.getIntent().getData() != null) {
         intent.setData(this.getIntent().getData());
      }

      this.startActivity(intent, null);
   }
}
