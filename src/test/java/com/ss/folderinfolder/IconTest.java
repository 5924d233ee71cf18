/*
 * Tests how app icons reach the panel grid under different settings. Each test installs fake apps
 * through FakeApps, often with a PackageResources serving that package's drawables. It then writes
 * the settings, opens a panel on a folder of app items, and inspects the drawable that the
 * adapter's view holds for a position. Besides closing panels, the After hook resets static icon
 * state: theme colours, pick state and the installed-package cache. Those values outlive a single
 * test.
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
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ss.iconpack.PickIconActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import unnamed.AnimatedClockDrawable;
import unnamed.BitmapUtils;
import unnamed.IconPickState;
import unnamed.IconUtils;
import unnamed.InstalledPackages;
import unnamed.PreferenceManager;
import unnamed.Preferences;
import unnamed.ShapedAdaptiveIconDrawable;
import unnamed.TextIconDrawable;
import unnamed.TintedDrawable;

/**
 * App icons in the grid: shaped by the adaptiveIcon setting, themed, live clocks, icon packs, and
 * one icon picked from a pack for an item.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = FakeApps.ShadowLabel.class)
public class IconTest {

    @After
    public void closePanels() {
        TestSupport.closeAll();
        IconUtils.foregroundColor = 0;
        IconUtils.backgroundColor = 0;
        IconPickState.current = null;
        InstalledPackages.loaded = false;
        InstalledPackages.packageInfos.clear();
    }

    static JSONObject appItem(String key) throws Exception {
        // Builds a folder entry with t set to 0 and k set to the key that FakeApps.install
        // returns.
        return new JSONObject().put("t", 0).put("k", key);
    }

    /**
     * The icon the panel's grid shows for its first item.
     */
    static Drawable gridIcon(MainActivity a, int position) {
        // Asks the adapter for a new view instead of reading a grid child, so any position works
        // whether or not it is laid out.
        View cell = a.adapter.getView(position, null, a.binding.gridView);
        return ((ImageView) cell.findViewById(R.id.icon)).getDrawable();
    }

    static AdaptiveIconDrawable adaptive(int bg, int fg) {
        return new AdaptiveIconDrawable(new ColorDrawable(bg), new ColorDrawable(fg));
    }

    @Test
    public void legacyIconGetsTheChosenShape() throws Exception {
        Preferences.putInt(1, app(), "adaptiveIcon");
        String key = FakeApps.install("com.example.alpha", "Alpha");
        MainActivity a = panel(openPath(folder(root(), appItem(key))));
        Drawable icon = gridIcon(a, 0);
        // The app is installed without an icon resource of its own, yet with adaptiveIcon at 1 its
        // icon is still wrapped and given the circle shape.
        assertTrue(icon.toString(), icon instanceof ShapedAdaptiveIconDrawable);
        assertTrue(((ShapedAdaptiveIconDrawable) icon).shape instanceof unnamed.CircleShape);
    }

    @Test
    public void themedIconUsesMonochromeLayerInThemeColours() throws Exception {
        Preferences.putBoolean(app(), "themedIcon", true);
        Preferences.putInt(Color.RED, app(), "themedIconFg");
        Preferences.putInt(Color.BLUE, app(), "themedIconBg");
        FakeApps.PackageResources res = new FakeApps.PackageResources("com.example.mono");
        // The icon has three layers: a green background, a yellow foreground and a black
        // monochrome layer. The themed result must use the blue theme background and a tinted
        // foreground instead.
        int icon = res.add("icon", new AdaptiveIconDrawable(new ColorDrawable(Color.GREEN), new ColorDrawable(Color.YELLOW),
                new ColorDrawable(Color.BLACK)));
        String key = FakeApps.install("com.example.mono", "Mono", 0, 0L, icon, null);
        MainActivity a = panel(openPath(folder(root(), appItem(key))));
        AdaptiveIconDrawable themed = (AdaptiveIconDrawable) gridIcon(a, 0);
        assertEquals(Color.BLUE, ((ColorDrawable) themed.getBackground()).getColor());
        assertTrue(themed.getForeground() instanceof TintedDrawable);
    }

    @Test
    public void forcedThemedIconWithoutMonochromeShowsALetter() throws Exception {
        Preferences.putBoolean(app(), "themedIcon", true);
        Preferences.putBoolean(app(), "forceThemedIcon", true);
        FakeApps.PackageResources res = new FakeApps.PackageResources("com.example.colors");
        // a colourful foreground: no monochrome layer can be made of it
        Bitmap colours = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        int[] quarter = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 4; i++) {
            int[] px = new int[100];
            java.util.Arrays.fill(px, quarter[i]);
            colours.setPixels(px, 0, 10, (i % 2) * 10, (i / 2) * 10, 10, 10);
        }
        int icon = res.add("icon", new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE),
                new android.graphics.drawable.BitmapDrawable(app().getResources(), colours)));
        String key = FakeApps.install("com.example.colors", "Colour Box", 0, 0L, icon, null);
        MainActivity a = panel(openPath(folder(root(), appItem(key))));
        AdaptiveIconDrawable themed = (AdaptiveIconDrawable) gridIcon(a, 0);
        // With forceThemedIcon set, an icon without a usable monochrome layer still becomes
        // themed, with a letter drawn in the theme typeface.
        assertTrue(themed.getForeground() instanceof TextIconDrawable);
        assertNotNull(IconUtils.themeTypeface);
    }

    @Test
    public void clockIconTurnsItsHands() throws Exception {
        FakeApps.PackageResources res = new FakeApps.PackageResources("com.example.clock");
        RotateDrawable hour = new RotateDrawable();
        hour.setDrawable(new ColorDrawable(Color.BLACK));
        RotateDrawable minute = new RotateDrawable();
        minute.setDrawable(new ColorDrawable(Color.BLACK));
        int dial = res.add("dial", new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE),
                new LayerDrawable(new Drawable[]{hour, minute})));
        Bundle meta = new Bundle();
        // The dial resource is given through the activity's meta-data under this key, and that is
        // what makes the grid show a clock drawable.
        meta.putInt("com.android.launcher3.LEVEL_PER_TICK_ICON_ROUND", dial);
        String key = FakeApps.install("com.example.clock", "Clock", 0, 0L, 0, meta);
        MainActivity a = panel(openPath(folder(root(), appItem(key))));
        Drawable icon = gridIcon(a, 0);
        assertTrue(icon.toString(), icon instanceof AnimatedClockDrawable);
        // The minute hand's level must follow the current minute. For example, at 15 past the hour
        // it is (15 + 50) % 60 = 5.
        assertEquals((Calendar.getInstance().get(Calendar.MINUTE) + 50) % 60, minute.getLevel());
    }

    @Test
    public void iconPackReplacesMappedIconsAndClearingRestores() throws Exception {
        String alpha = FakeApps.install("com.example.alpha", "Alpha");
        String beta = FakeApps.install("com.example.beta", "Beta");
        ColorDrawable packed = new ColorDrawable(Color.RED);
        iconPack("com.example.pack", packed);
        MainActivity a = panel(openPath(folder(root(), appItem(alpha), appItem(beta))));
        Drawable systemAlpha = gridIcon(a, 0);
        Drawable systemBeta = gridIcon(a, 1);

        // Icons change asynchronously after the preference changes, so waitFor polls the grid
        // until the pack's drawable appears.
        PreferenceManager.of(app()).edit().putString("iconPack", "com.example.pack").commit();
        waitFor(() -> gridIcon(a, 0) == packed);
        // no entry for beta in the pack: it keeps an icon of its own
        assertNotSame(packed, gridIcon(a, 1));
        // Beta must still show an icon of the same class it had before the pack was chosen.
        assertTrue(gridIcon(a, 1) != null && systemBeta.getClass() == gridIcon(a, 1).getClass());

        PreferenceManager.of(app()).edit().remove("iconPack").commit();
        waitFor(() -> gridIcon(a, 0) != packed);
        // After the pack is removed, alpha goes back to an icon of its earlier class.
        assertSame(systemAlpha.getClass(), gridIcon(a, 0).getClass());
    }

    static FakeApps.PackageResources iconPack(String pkg, Drawable alphaIcon) throws Exception {
        FakeApps.PackageResources res = new FakeApps.PackageResources(pkg);
        res.add("alpha_icon", alphaIcon);
        // The appfilter maps only alpha to alpha_icon. The second entry names a drawable the
        // resources do not hold, so getIdentifier returns 0 for it.
        res.appfilter = "<resources><item component=\"ComponentInfo{com.example.alpha/com.example.alpha.Main}\" drawable=\"alpha_icon\"/>"
                + "<item component=\"ComponentInfo{com.example.gone/com.example.gone.Main}\" drawable=\"missing\"/></resources>";
        FakeApps.install(pkg, "Pack", 0, 0L, 0, null);
        // an icon pack announces itself to launchers
        android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), ri);
        return res;
    }

    @Test
    public void iconPickedFromAPackBecomesTheItemsIcon() throws Exception {
        String alpha = FakeApps.install("com.example.alpha", "Alpha");
        iconPack("com.example.pack", new ColorDrawable(Color.RED));
        MainActivity a = panel(openPath(folder(root(), appItem(alpha))));
        // Opens the item's edit dialog. Tapping its icon starts a chooser, and the first intent it
        // offers opens PickIconActivity.
        a.showEditDialog((unnamed.Item) a.adapter.getItem(0), null);
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ImageView imageIcon = dlg.findViewById(R.id.imageIcon);
        imageIcon.performClick();

        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        Intent[] offered = (Intent[]) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        PickIconActivity pick = Robolectric.buildActivity(PickIconActivity.class, offered[0]).setup().get();
        // The pack holds one usable icon, alpha's. Once it is listed, the loading text must be
        // hidden.
        waitFor(() -> pick.iconGrid.getAdapter().getCount() == 1);
        assertEquals(View.INVISIBLE, pick.progressText.getVisibility());
        pick.iconGrid.performItemClick(pick.iconGrid, 0, 0);
        assertTrue(pick.isFinishing());
        ShadowActivity picked = shadowOf(pick);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());

        // The pick's result is handed back as the chooser's result. The activity then keeps the
        // icon in a file named by editedName, which starts with i:.
        shadowOf(a).receiveResult(chooser.intent, picked.getResultCode(), picked.getResultIntent());
        assertTrue(a.editedName, a.editedName.startsWith("i:"));
        assertTrue(unnamed.DrawableLoader.getImageFile(a, a.editedName).length() > 0);
        assertNotNull(imageIcon.getDrawable());
    }
}
