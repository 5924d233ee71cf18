/*
 * Exercises the purchase gate and the review prompt through the billing and review service
 * classes, which every test resets to no purchase and no review requests. Clicking the fourth
 * folder while unpaid shows a dialog whose positive button starts PurchaseActivity. That screen is
 * driven through ComposeNodes by clicking price texts, and the billing class then cancels or
 * completes the pending purchase. Ownership is read back through PurchaseManager. The review tests
 * drive the handler that ServiceBinder registers for the review service.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.titleOf;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.PlayBillingService;
import com.android.vending.review.PlayReviewService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import unnamed.PreferenceManager;
import unnamed.PurchaseManager;
import unnamed.ServiceBinder;

/**
 * The purchase gate, the purchase screen over the billing stand-in, and the review prompt. Every
 * test starts unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * These resets run before every test, so a purchase or review request made in one test cannot
     * carry into the next.
     */
    @Before
    public void unpaid() throws Exception {
        PlayBillingService.reset();
        PlayReviewService.reset();
        TestSupport.restartComposeFrames();
    }

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    /**
     * Reads ownership from the shared PurchaseManager instance, the one obtained from the
     * application context.
     */
    private static boolean purchased() {
        return PurchaseManager.getInstance(app()).isPurchased();
    }

    @Test
    public void purchaseFromTheDialogOpensTheFourthFolder() throws Exception {
        // Four folders, so position 3 is the fourth. Only that position is expected to be gated
        // while unpaid.
        File root = folder(root(), "0", "1", "2", "3");
        MainActivity a = panel(openPath(root));
        // Calls the activity's item-click listener directly, with position and id both 3.
        a.onItemClick(a.binding.gridView, new View(a), 3, 3);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.purchase), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click work run, which starts the purchase screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());

        // The purchase screen is built from the intent the panel started, so any extras it carried
        // reach the screen.
        ActivityController<PurchaseActivity> c = Robolectric.buildActivity(PurchaseActivity.class, started).setup();
        PurchaseActivity screen = c.get();
        // Prices appear only after the billing query answers, so the test waits for the first
        // price before reading the second.
        waitFor(() -> ComposeNodes.texts(screen.getWindow().getDecorView()).contains("$4.99"));
        assertTrue(ComposeNodes.texts(screen.getWindow().getDecorView()).contains("$1.99"));

        // The first attempt, at "$4.99", is cancelled through the billing class, and purchased()
        // must stay false.
        assertTrue(ComposeNodes.click(screen.getWindow().getDecorView(), "$4.99"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlayBillingService.cancelPurchase());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(purchased());

        // The second attempt, at "$1.99", is completed. Ownership arrives asynchronously, hence
        // the waitFor.
        assertTrue(ComposeNodes.click(screen.getWindow().getDecorView(), "$1.99"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlayBillingService.completePurchase());
        waitFor(PurchaseTest::purchased);
        c.pause().stop().destroy();

        // The same click after paying must now open the folder, which changes the title once the
        // progress bar hides.
        String before = titleOf(a);
        a.onItemClick(a.binding.gridView, new View(a), 3, 3);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        assertNotEquals(before, titleOf(a));
    }

    @Test
    public void purchaseMadeEarlierIsVerifiedOnConnect() {
        // The owned purchase exists only on the billing side. Locally the user is still unpaid
        // until the manager connects and checks.
        PlayBillingService.addOwnedPurchase(app().getPackageName(), "lifetime");
        assertFalse(purchased());
        // Adding a listener makes the manager connect and verify; afterwards purchased() becomes
        // true.
        PurchaseManager.getInstance(app()).addListener(new unnamed.PrefChangeListener());
        waitFor(PurchaseTest::purchased);
    }

    @Test
    public void reviewIsAskedOnceForAPayingUser() throws Exception {
        // Marks the user as paying before any panel opens.
        TestSupport.ownPurchase("yearly");

        panel(openPath(folder(root())));
        // The review request runs on the looper of the handler registered under "ReviewService",
        // which this loop idles by hand. The loop ends once the "praised" preference is set.
        waitFor(() -> {
            Handler h = (Handler) ServiceBinder.handlers.get("ReviewService");
            if (h != null) {
                shadowOf(h.getLooper()).idle();
            }
            return PreferenceManager.of(app()).getBoolean("praised", false);
        });
        assertEquals(1, PlayReviewService.requests);

        // A second panel must not ask again, because "praised" is already true, so the request
        // count stays at 1.
        panel(openPath(folder(root())));
        assertEquals(1, PlayReviewService.requests);
    }

    @Test
    public void unpaidUserIsNotAskedForAReview() throws Exception {
        panel(openPath(folder(root())));
        // There is no condition to wait for, since nothing should happen. A short sleep followed
        // by an idle gives any stray request a chance to show up before the counts are checked.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, PlayReviewService.requests);
        assertFalse(PreferenceManager.of(app()).getBoolean("praised", false));
    }
}
