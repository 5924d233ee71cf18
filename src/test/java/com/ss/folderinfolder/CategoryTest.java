/*
 * Robolectric tests of smart category entries, with FakeApps.ShadowLabel supplying app labels.
 * openCategory puts one category item (type 1, id in "c") into a fresh folder, taps it and waits
 * for loading to end. labels then reads the grid's item labels in order. Each test installs fake
 * apps with chosen flags and install times, or adds usage stats, and checks which labels a
 * category id yields.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.folder;
import static com.ss.folderinfolder.TestSupport.openPath;
import static com.ss.folderinfolder.TestSupport.panel;
import static com.ss.folderinfolder.TestSupport.root;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.Item;

/**
 * Smart categories: each lists the installed apps its rule picks, with their own labels, and
 * launches them; most used needs usage access and asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = FakeApps.ShadowLabel.class)
public class CategoryTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
    }

    static JSONObject category(int id) throws Exception {
        return new JSONObject().put("t", 1).put("c", id);
    }

    /**
     * Opens a panel on a folder holding the category and taps the category.
     */
    static MainActivity openCategory(int id) throws Exception {
        MainActivity a = panel(openPath(folder(root(), category(id))));
        a.onItemClick(a.binding.gridView, new View(a), 0, 0);
        waitFor(() -> a.binding.progressBar.getVisibility() != View.VISIBLE);
        return a;
    }

    @Test
    public void categoryWithoutAnIdShowsTheUnknownName() throws Exception {
        // A type-1 item without "c" must show the platform's unknownName string as its label.
        MainActivity a = panel(openPath(folder(root(), new JSONObject().put("t", 1))));
        assertEquals(a.getString(android.R.string.unknownName), ((Item) a.adapter.getItem(0)).getLabel(a));
    }

    static List<String> labels(MainActivity a) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < a.adapter.getCount(); i++) {
            list.add(((Item) a.adapter.getItem(i)).getLabel(a));
        }
        return list;
    }

    @Test
    public void allAppsListsInstalledAppsAndLaunchesOne() throws Exception {
        FakeApps.install("com.example.beta", "Beta");
        FakeApps.install("com.example.alpha", "Alpha");
        MainActivity a = openCategory(105);
        List<String> labels = labels(a);
        // Alpha must be present and before Beta although it was installed after Beta, so the order
        // does not follow install order.
        assertTrue(labels.toString(), labels.indexOf("Alpha") >= 0 && labels.indexOf("Alpha") < labels.indexOf("Beta"));

        // Tapping Alpha's position must start its main activity, whose name FakeApps.install
        // builds as package/package.Main.
        a.onItemClick(a.binding.gridView, new View(a), labels.indexOf("Alpha"), 0);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.alpha/com.example.alpha.Main", started.getComponent().flattenToString());
    }

    @Test
    public void rulesPickRecentSystemGoogleApps() throws Exception {
        // Three days in ms: 3 × 24 × 3600 × 1000 = 259,200,000, computed as a long.
        long old = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L;
        // Fresh is installed now, and the other apps three days ago. Sys carries FLAG_SYSTEM and
        // Maps has a com.google package.
        FakeApps.install("com.example.fresh", "Fresh", 0, System.currentTimeMillis(), 0, null);
        FakeApps.install("com.example.old", "Old", 0, old, 0, null);
        FakeApps.install("com.example.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, old, 0, null);
        FakeApps.install("com.google.maps", "Maps", 0, old, 0, null);

        // 101 and 102 both list only the recently installed app. 103 includes the system app but
        // not the old user app, and 104 lists only the com.google package.
        assertEquals(List.of("Fresh"), labels(openCategory(101)));
        assertEquals(List.of("Fresh"), labels(openCategory(102)));
        assertTrue(labels(openCategory(103)).contains("Sys"));
        assertTrue(!labels(openCategory(103)).contains("Old"));
        assertEquals(List.of("Maps"), labels(openCategory(104)));
    }

    @Test
    public void mostUsedWithoutUsageAccessAsksForIt() throws Exception {
        // Setting the usage-stats op to IGNORED for this app removes usage access.
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app().getPackageName(), AppOpsManager.MODE_IGNORED);
        FakeApps.install("com.example.alpha", "Alpha");
        MainActivity a = openCategory(108);
        // Without access, most used lists nothing and shows the request dialog fragment under its
        // tag.
        assertEquals(0, a.adapter.getCount());
        DialogFragment dlg = (DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("MainActivity.RequestUsageAccessDlgFragment");
        assertNotNull(dlg);

        ((androidx.appcompat.app.AlertDialog) dlg.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void mostUsedListsByTimeUsed() throws Exception {
        FakeApps.install("com.example.alpha", "Alpha");
        FakeApps.install("com.example.beta", "Beta");
        UsageStatsManager usm = app().getSystemService(UsageStatsManager.class);
        // Beta's 5000 ms of foreground time beats Alpha's 1000, so Beta is listed first.
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, usage("com.example.alpha", 1000));
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, usage("com.example.beta", 5000));
        MainActivity a = openCategory(108);
        assertEquals(List.of("Beta", "Alpha"), labels(a));
        // With usage access in place, no dialog is shown.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    static UsageStats usage(String pkg, long time) {
        // The stats span from an hour ago up to now, with the given foreground time.
        return org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pkg).setTotalTimeInForeground(time)
                .setFirstTimeStamp(System.currentTimeMillis() - 3600000).setLastTimeStamp(System.currentTimeMillis())
                .build();
    }
}
