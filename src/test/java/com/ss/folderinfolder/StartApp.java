/*
 * Runs the app's launcher entry from start to finish under native graphics and records what the
 * first screen shows. LaunchActivity is built with a MAIN/LAUNCHER intent and torn down, and the
 * intent it started is opened as a MainActivity panel. The looper then idles a second more, and
 * the decor view is measured, laid out and drawn into a bitmap saved as PNG. The panel's title and
 * each item's label are printed, or the empty text when the adapter has no items.
 */
package com.ss.folderinfolder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import unnamed.Item;

/**
 * The start (README): launches the app as a home screen does, with LaunchActivity, lets it hand on
 * to MainActivity, writes what shows to target/start.png and prints the panel's title and items.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(LaunchActivity.class, launch).setup().pause().stop().destroy();
        Intent next = shadowOf((Application) TestSupport.app()).getNextStartedActivity();
        MainActivity a = TestSupport.panel(next);
        // The extra second of idle time lets posted layout and image work finish before drawing.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        View decor = a.getWindow().getDecorView();
        // Width comes from the window attributes; height is the root's laid-out height, or 600
        // pixels if the root has none yet, and the AT_MOST spec lets the decor come out shorter.
        int w = a.getWindow().getAttributes().width, h = a.binding.root.getHeight() > 0 ? a.binding.root.getHeight() : 600;
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(decor.getMeasuredWidth(), decor.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // FileOutputStream creates no directories, so the target directory must already exist or
        // opening fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        System.out.println("title: " + a.binding.title.getText());
        for (int i = 0; i < a.adapter.getCount(); i++) {
            System.out.println("item: " + ((Item) a.adapter.getItem(i)).getLabel(a));
        }
        if (a.adapter.getCount() == 0) {
            System.out.println("(no items) " + a.binding.textEmpty.getText());
        }
    }
}
