/*
 * Helpers shared by the Robolectric tests: they write folders in the on-disk form the app reads,
 * start MainActivity panels and wait for them, and pump the main looper while background work
 * runs. panelController records every controller in the static opened list. closeAll, called from
 * the tests' @After methods, tears them all down and empties the list, so it holds only the
 * current test's panels. restartComposeFrames uses reflection on Compose's dispatcher to get frame
 * scheduling going again between tests.
 */
package com.ss.folderinfolder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidUiDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.FileUtils;

/**
 * Shared steps of the tests: folders on disk as the app stores them, and waiting for the app's
 * background queues.
 */
final class TestSupport {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The root folder files/root, made afresh for this test.
     */
    static File root() {
        // The static rootDir is cleared before the lookup and set to the returned directory after
        // it, so app code reading FileUtils.rootDir sees this test's folder.
        FileUtils.rootDir = null;
        File root = FileUtils.getOrCreateDir(app(), "root");
        FileUtils.rootDir = root;
        return root;
    }

    /**
     * Writes a folder's "items" file: each entry is a subfolder name or a JSON item.
     */
    static File folder(File dir, Object... entries) throws Exception {
        // mkdirs also makes missing parents, so a nested path such as root/0/0 can be written in
        // one call.
        dir.mkdirs();
        JSONArray array = new JSONArray();
        for (Object e : entries) {
            if (e instanceof String) {
                new File(dir, (String) e).mkdirs();
                // A String entry both creates the subfolder on disk and is recorded as an object
                // with t = -1 and f = name; any other entry, such as a JSONObject from shortcut,
                // is stored as given.
                array.put(new JSONObject().put("t", -1).put("f", e));
            } else {
                array.put(e);
            }
        }
        // The items file is rewritten whole on each call, so calling folder again on the same
        // directory replaces its list rather than adding to it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "items"))) {
            out.write(new JSONObject().put("items", array).toString().getBytes(StandardCharsets.UTF_8));
        }
        return dir;
    }

    static JSONObject shortcut(String id, String label) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setPackage("com.example.target");
        // The intent is stored as its URI string under "d" and names package com.example.target,
        // which the widget test checks after a tap.
        return new JSONObject().put("t", 2).put("id", id).put("l", label).put("d", intent.toUri(0));
    }

    static Intent openPath(File dir) throws Exception {
        // The absolute path is URL-encoded as UTF-8 before it goes into the PATH extra.
        return new Intent(app(), MainActivity.class)
                .putExtra("com.ss.folderinfolder.MainActivity.extra.PATH", URLEncoder.encode(dir.getAbsolutePath(), "UTF-8"));
    }

    /**
     * Runs the main looper until the condition holds; background queues get time in between.
     */
    static void waitFor(BooleanSupplier condition) {
        // Gives up after 30 seconds of wall-clock time with an AssertionError; each pass idles the
        // main looper once, checks the condition, then sleeps 5 ms so other threads can move on.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Starts the panel and waits until its folder is loaded.
     */
    /** The billing stand-in reports a purchase of productId, and the app has verified it. */
    static void ownPurchase(String productId) {
        com.android.vending.billing.PlayBillingService.addOwnedPurchase(app().getPackageName(), productId);
        unnamed.PurchaseManager.getInstance(app()).addListener(new unnamed.PrefChangeListener());
        // Blocks until PurchaseManager reports isPurchased, under waitFor's 30-second limit.
        waitFor(() -> unnamed.PurchaseManager.getInstance(app()).isPurchased());
    }

    static MainActivity panel(Intent intent) {
        return panelController(intent).get();
    }

    /**
     * Static, so it is shared by every test in the JVM; closeAll is the only place it is emptied.
     */
    static final java.util.ArrayList<ActivityController<?>> opened = new java.util.ArrayList<>();

    /**
     * Destroys the panels a test left open, so a later theme change recreates none of them.
     */
    static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                // A controller the test already destroyed throws on pause or stop; the exception
                // is swallowed so the remaining panels still close.
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already destroyed
            }
        }
        opened.clear();
        // A test may change the default night mode; resetting it to follow the system keeps later
        // tests from inheriting that change.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static ActivityController<MainActivity> panelController(Intent intent) {
        // setup drives create, start and resume; the controller is recorded before the wait so
        // closeAll still tears it down if the wait times out.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(c);
        MainActivity a = c.get();
        // Finishing also ends the wait, so a panel that finishes during startup does not hold the
        // test until the timeout.
        waitFor(() -> a.isFinishing() || a.binding.progressBar.getVisibility() != android.view.View.VISIBLE);
        return c;
    }

    static String titleOf(MainActivity a) {
        return a.binding.title.getText().toString();
    }

    /**
     * Compose's main-thread dispatcher lives as long as the JVM, but after each test Robolectric
     * empties the main looper and the Choreographer's callback queues: a frame or hand-off the
     * dispatcher had asked for is dropped while it still marks it as asked for, so it never asks
     * again and later tests never recompose. Clear the two marks and ask anew.
     */
    static void restartComposeFrames() throws ReflectiveOperationException {
        // Fetches the AndroidUiDispatcher from the Main coroutine context by its
        // ContinuationInterceptor key.
        AndroidUiDispatcher main = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        for (String mark : new String[] {"scheduledFrameDispatch", "scheduledTrampolineDispatch"}) {
            Field f = AndroidUiDispatcher.class.getDeclaredField(mark);
            f.setAccessible(true);
            // The two private flags are found by name; if either field is absent, getDeclaredField
            // throws NoSuchFieldException, which this method passes on.
            f.setBoolean(main, false);
        }
        // An empty frame callback and an empty dispatched task make the dispatcher ask for a frame
        // and a hand-off again, setting both marks anew.
        main.postFrameCallback$ui_release(frameTimeNanos -> { });
        main.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
    }
}
