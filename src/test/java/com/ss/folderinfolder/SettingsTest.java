package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;

import com.android.vending.billing.PlayBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.PreferenceManager;
import unnamed.Preferences;
import unnamed.PurchaseManager;

/**
 * The settings screen, opened as the more menu opens it, read and worked through its Compose
 * semantics. A tall screen shows every row at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class SettingsTest {

    private ActivityController<SettingsActivity> controller;

    @Before
    public void unpaid() {
        PlayBillingService.reset();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TestSupport.closeAll();
    }

    private SettingsActivity open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper past the next frames, so state changes recompose. */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View root(SettingsActivity a) {
        return a.getWindow().getDecorView();
    }

    private static List<String> texts(SettingsActivity a) {
        return ComposeNodes.texts(root(a));
    }

    private static void click(View root, String text) {
        assertTrue(text, ComposeNodes.click(root, text));
        idle();
    }

    @Test
    public void opensWithTitleAndRows() {
        SettingsActivity a = open();
        List<String> texts = texts(a);
        assertTrue(texts.contains("Settings"));
        for (String row : new String[] {"Theme", "Narrow title", "Rows in the panel", "Icon size", "Icon pack",
                "Themed icons", "Force themed icons", "Open and close animation", "Animation duration",
                "Widget icon size", "Widget without background", "Legacy shortcut"}) {
            assertTrue(row, texts.contains(row));
        }
    }

    @Test
    public void switchRowsStoreTheirBooleans() {
        PreferenceManager.of(app()).edit().putBoolean("legacyShortcut", true).commit();
        SettingsActivity a = open();
        String[][] rows = {{"Narrow title", "narrowTitle"}, {"Widget without background", "noBgWidget"},
                {"Legacy shortcut", "legacyShortcut"}, {"Themed icons", "themedIcon"},
                {"Force themed icons", "forceThemedIcon"}};
        for (String[] row : rows) {
            boolean before = Preferences.getBoolean(app(), row[1]);
            click(root(a), row[0]);
            assertEquals(row[1], !before, Preferences.getBoolean(app(), row[1]));
        }
        assertFalse(Preferences.getBoolean(app(), "legacyShortcut"));
    }

    @Test
    public void unpaidOpensPurchaseAndPaidShowsPurchased() {
        SettingsActivity a = open();
        assertTrue(texts(a).contains("Purchase"));
        click(root(a), "Folder in Folder");
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
        controller.pause().stop().destroy();

        PlayBillingService.addOwnedPurchase(app().getPackageName(), "lifetime");
        PurchaseManager.getInstance(app()).addListener(new unnamed.PrefChangeListener());
        waitFor(() -> PurchaseManager.getInstance(app()).isPurchased());
        a = open();
        assertTrue(texts(a).contains("Purchased"));
        assertFalse(ComposeNodes.click(root(a), "Folder in Folder"));
    }

    private static void collect(View v, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) {
            for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) v).getSemanticsOwner(), true, true)) {
                if (SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetProgress()) != null) {
                    out.add(n);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

}
