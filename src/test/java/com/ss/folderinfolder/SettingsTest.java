/*
 * Drives SettingsActivity under Robolectric without a Compose test rule. It reads and acts on the
 * Compose semantics tree: ComposeNodes finds texts and clicks or taps them, and local helpers
 * collect nodes by semantics action to set text fields and sliders. Dialogs are separate windows,
 * found through the platform's WindowManagerGlobal view list, where the last entry is the top one.
 * Each test starts unpaid, opens the screen with open(), acts on rows, then reads values back
 * through Preferences or PreferenceManager. Backup and restore tests answer the document picker
 * the activity starts with a file or content Uri.
 */
package com.ss.folderinfolder;

import static com.ss.folderinfolder.TestSupport.app;
import static com.ss.folderinfolder.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import com.android.vending.billing.PlayBillingService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import unnamed.DensityUtils;
import unnamed.FileItem;
import unnamed.Item;
import unnamed.PreferenceManager;
import unnamed.Preferences;

/**
 * The settings screen, opened as the more menu opens it, read and worked through its Compose
 * semantics. A tall screen shows every row at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class SettingsTest {

    /**
     * The controller of the last opened screen, kept so close() can destroy it. open() overwrites
     * it, so a test that opens twice destroys the first screen itself before reopening.
     */
    private ActivityController<SettingsActivity> controller;

    @Before
    public void unpaid() throws Exception {
        // Both resets run before every test, so a purchase made in one test cannot show as
        // purchased in the next.
        PlayBillingService.reset();
        TestSupport.restartComposeFrames();
    }

    @After
    public void close() {
        // Null when a test never opened the screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        TestSupport.closeAll();
    }

    private SettingsActivity open() {
        // setup runs create, start and resume. The idle that follows lets the first compositions
        // happen before anything is read.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper past the next frames, so state changes recompose. */
    private static void idle() {
        // Advances 500 ms of main-looper time in five 100 ms steps.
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
        // Fails with the text as its message if no node showing it could be clicked.
        assertTrue(text, ComposeNodes.click(root, text));
        idle();
    }

    /** A finger's tap at the row's own place on the screen. */
    private static void tap(View root, String text) {
        assertTrue(text, ComposeNodes.tap(root, text));
        idle();
    }

    /** The window on top: the open dialog (choices, icon packs). */
    private static View dialog() {
        List<View> roots = windows();
        // Fails if only the activity's own window is open.
        assertTrue(roots.toString(), roots.size() > 1);
        return roots.get(roots.size() - 1);
    }

    /** The root views of the open windows, the top one last. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            // WindowManagerGlobal and its mViews field are hidden platform members, reached by
            // reflection. The list is copied, so windows that open or close later do not change
            // the returned result.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            // Any reflective lookup failure turns into an AssertionError, so the test fails at
            // this point.
            throw new AssertionError(e);
        }
    }

    @Test
    public void opensWithTitleAndRows() {
        SettingsActivity a = open();
        List<String> texts = texts(a);
        // Every row must be present at once, which relies on the tall screen qualifier set on the
        // class.
        assertTrue(texts.contains("Settings"));
        for (String row : new String[] {"Theme", "Narrow title", "Rows in the panel", "Icon size", "Icon pack",
                "Themed icons", "Force themed icons", "Open and close animation", "Animation duration",
                "Widget icon size", "Widget without background", "Legacy shortcut"}) {
            assertTrue(row, texts.contains(row));
        }
    }

    @Test
    public void themeRowShowsAndStoresTheTheme() {
        // Preferences.putInt takes the value first, and getInt takes the default first. A stored
        // theme of 1 shows "Light", and picking "Dark" must store 2.
        Preferences.putInt(1, app(), "theme");
        SettingsActivity a = open();
        assertTrue(texts(a).contains("Light"));
        // The theme row is opened by a touch at its position rather than by its click action.
        tap(root(a), "Theme");
        click(dialog(), "Dark");
        assertEquals(2, Preferences.getInt(0, app(), "theme"));
    }

    @Test
    public void choiceRowsStoreTheirInts() {
        // A stored 2 shows "Large". Choices map to ints by their order: "Extra large" stores 3,
        // "Small" stores 0, and the animation "Fade" stores 3.
        Preferences.putInt(2, app(), "iconSize");
        SettingsActivity a = open();
        assertTrue(texts(a).contains("Large"));
        click(root(a), "Icon size");
        click(dialog(), "Extra large");
        // Each default given to getInt differs from the expected value, so an unwritten key fails:
        // 1 against 3, 1 against 0, and 0 against 3.
        assertEquals(3, Preferences.getInt(1, app(), "iconSize"));
        click(root(a), "Widget icon size");
        click(dialog(), "Small");
        assertEquals(0, Preferences.getInt(1, app(), "widgetIconSize"));
        click(root(a), "Open and close animation");
        click(dialog(), "Fade");
        assertEquals(3, Preferences.getInt(0, app(), "animation"));
        // The animation row's summary shows the new choice after recomposing.
        assertTrue(texts(a).contains("Fade"));
    }

    @Test
    public void switchRowsStoreTheirBooleans() {
        // legacyShortcut starts true, so at least one switch is flipped from true to false.
        PreferenceManager.of(app()).edit().putBoolean("legacyShortcut", true).commit();
        SettingsActivity a = open();
        String[][] rows = {{"Narrow title", "narrowTitle"}, {"Widget without background", "noBgWidget"},
                {"Legacy shortcut", "legacyShortcut"}, {"Themed icons", "themedIcon"},
                {"Force themed icons", "forceThemedIcon"}};
        // Each switch is tapped once and must invert its stored boolean, whatever that was before.
        for (String[] row : rows) {
            boolean before = Preferences.getBoolean(app(), row[1]);
            tap(root(a), row[0]);
            assertEquals(row[1], !before, Preferences.getBoolean(app(), row[1]));
        }
        assertFalse(Preferences.getBoolean(app(), "legacyShortcut"));
    }

    @Test
    public void slidersStoreRowsAndAnimationDuration() {
        // A stored rowNum of 4 shows "4" on its slider. The unset animation duration shows "100%".
        Preferences.putInt(4, app(), "rowNum");
        SettingsActivity a = open();
        assertTrue(texts(a).toString(), texts(a).contains("4"));
        assertTrue(texts(a).contains("100%"));
        // Slider 0 is the row count and slider 1 the animation duration in percent, by their order
        // in the semantics tree.
        assertTrue(setProgress(root(a), 0, 5f));
        assertTrue(setProgress(root(a), 1, 150f));
        idle();
        // The defaults 3 and 100 differ from the set values 5 and 150, so a value that was never
        // stored fails.
        assertEquals(texts(a).toString(), 5, Preferences.getInt(3, app(), "rowNum"));
        assertEquals(150, Preferences.getInt(100, app(), "animationDuration"));
        assertTrue(texts(a).contains("150%"));
    }

    @Test
    public void iconPackPickerListsPacksAndNone() {
        // Registers one resolver answer for the themes intent, so the picker finds exactly one
        // pack.
        installIconPack("com.example.pack", "Round Pack");
        SettingsActivity a = open();
        assertTrue(texts(a).contains("None"));
        click(root(a), "Icon pack");
        List<String> listed = ComposeNodes.texts(dialog());
        assertTrue(listed.contains("None"));
        assertTrue(listed.contains("Round Pack"));
        click(dialog(), "Round Pack");
        // Choosing the pack stores its package name. Choosing "None" later stores an empty string,
        // which the null default tells apart from a removed key.
        assertEquals("com.example.pack", PreferenceManager.of(app()).getString("iconPack", null));
        assertTrue(texts(a).contains("Round Pack"));
        click(root(a), "Icon pack");
        click(dialog(), "None");
        assertEquals("", PreferenceManager.of(app()).getString("iconPack", null));
    }

    @Test
    public void unpaidOpensPurchaseAndPaidShowsPurchased() {
        SettingsActivity a = open();
        // Unpaid, the screen shows "Purchase", and clicking the row titled with the app name
        // starts PurchaseActivity.
        assertTrue(texts(a).contains("Purchase"));
        click(root(a), "Folder in Folder");
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
        // The first screen is destroyed before the purchase is owned, so the reopened screen reads
        // the paid state fresh.
        controller.pause().stop().destroy();

        TestSupport.ownPurchase("lifetime");
        a = open();
        assertTrue(texts(a).contains("Purchased"));
        // Once paid, the row shows "Purchased" and has no click action, so ComposeNodes.click
        // returns false.
        assertFalse(ComposeNodes.click(root(a), "Folder in Folder"));
    }

    @Test
    public void backupAndRestoreAskFirst() {
        SettingsActivity a = open();
        assertTrue(texts(a).toString(), texts(a).contains("BACKUP AND RESTORE"));
        assertTrue(texts(a).contains(app().getString(R.string.backup_restore_summary)));
        // Counts the windows first, so the check after "No" proves the dialog closed.
        int shown = windows().size();
        click(root(a), "Backup");
        assertTrue(ComposeNodes.texts(dialog()).contains(app().getString(R.string.create_backup_file)));
        click(dialog(), app().getString(android.R.string.no));
        assertEquals(shown, windows().size());
        click(root(a), "Restore");
        assertTrue(ComposeNodes.texts(dialog()).contains(app().getString(R.string.select_backup_file)));
    }

    /** Confirms the backup or restore row's dialog and hands the system picker's result in, as the host would. */
    private static Intent pick(SettingsActivity a, int row, Uri file) {
        // row is a string resource id, used as the row's own text.
        click(root(a), app().getString(row));
        click(dialog(), app().getString(android.R.string.yes));
        // The picker may be started after background work, so this waits until a start-for-result
        // is recorded.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // Delivers RESULT_OK with the chosen Uri as data, the same way the system picker's answer
        // arrives.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        return picker;
    }

    /** A zip of the given entries: name, content, name, content, ... */
    private static byte[] zip(String... entries) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            // Entries come in name and content pairs; an odd count runs past the array at
            // entries[i + 1].
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                out.write(entries[i + 1].getBytes());
            }
        }
        return bytes.toByteArray();
    }

    private static void waitForToast(int text, Object... args) {
        // The expected text is formatted with the given args. Toasts come after background work,
        // hence the wait.
        String expected = app().getString(text, args);
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backupWritesFoldersAndSettingsToTheChosenFile() throws Exception {
        // Writes root/0 with a shortcut, then the root's own list naming folder "0".
        TestSupport.folder(new File(TestSupport.root(), "0"), TestSupport.shortcut("3", "Notes"));
        TestSupport.folder(TestSupport.root(), "0");
        Preferences.putInt(2, app(), "theme");
        // The target sits beside filesDir rather than inside it, so it is not part of the tree
        // being backed up.
        File file = new File(app().getFilesDir().getParentFile(), "picked.zip");
        Intent picker = pick(open(), R.string.backup, Uri.fromFile(file));
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        waitForToast(R.string.backup_success);
        List<String> entries = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.add(e.getName());
            }
        }
        // The zip must hold a "prefs" entry plus an "items" entry for each folder, with paths
        // relative to the root.
        assertTrue(entries.toString(), entries.containsAll(List.of("prefs", "root/items", "root/0/items")));
    }

    @Test
    public void backupFailureShowsItsMessage() {
        // Writing into a directory that does not exist fails. The toast is backup_failed formatted
        // with the error text, so only its prefix, formatted with an empty argument, is compared.
        pick(open(), R.string.backup, Uri.fromFile(new File("/no-such-dir/picked.zip")));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(app().getString(R.string.backup_failed, "")));
    }

    /** A backup as an older version wrote it: the theme as a string. */
    @Test
    public void restoreBringsBackSettingsAndFoldersAndReopensTheRoot() throws Exception {
        File file = new File(app().getFilesDir().getParentFile(), "old.zip");
        // The prefs JSON stores the theme as the string "2", which must come back as the int 2.
        // root/items holds one shortcut.
        Files.write(file.toPath(), zip("prefs", "{\"FolderInFolder\":true,\"theme\":\"2\",\"rowNum\":4,\"iconPack\":\"com.example.pack\"}",
                "root/items", new JSONObject().put("items", new JSONArray().put(TestSupport.shortcut("3", "Notes"))).toString()));
        // The root already holds "Mail", which the restore must replace.
        TestSupport.folder(TestSupport.root(), TestSupport.shortcut("4", "Mail"));
        SettingsActivity a = open();
        pick(a, R.string.restore, Uri.fromFile(file));
        waitForToast(R.string.restore_success);
        assertEquals(2, Preferences.getInt(0, app(), "theme"));
        assertEquals(4, Preferences.getInt(3, app(), "rowNum"));
        assertEquals("com.example.pack", PreferenceManager.of(app()).getString("iconPack", null));
        // "restored" becomes 1 after a successful restore; the failing restore test expects 0.
        assertEquals(1, Preferences.getInt(0, app(), "restored"));
        // A fresh panel on the root lists only "Notes", so the restore replaced the existing items
        // rather than merging them.
        MainActivity panel = TestSupport.panel(TestSupport.openPath(TestSupport.root()));
        assertEquals(1, panel.adapter.getCount());
        assertEquals("Notes", ((Item) panel.adapter.getItem(0)).getLabel(app()));
    }

    @Test
    public void restoreOfAFileThatIsNoBackupChangesNothing() throws Exception {
        // A plain text file is no zip at all, which gives no_backup_available.
        File text = new File(app().getFilesDir().getParentFile(), "note.txt");
        Files.write(text.toPath(), "hello".getBytes());
        TestSupport.folder(TestSupport.root(), TestSupport.shortcut("4", "Mail"));
        SettingsActivity a = open();
        pick(a, R.string.restore, Uri.fromFile(text));
        waitForToast(R.string.no_backup_available);
        File broken = new File(app().getFilesDir().getParentFile(), "broken.zip");
        // A valid zip cut to its first 40 bytes starts like a zip but cannot be read through,
        // which gives restore_failed.
        Files.write(broken.toPath(), java.util.Arrays.copyOf(zip("prefs", "{\"FolderInFolder\":true,\"theme\":2}"), 40));
        pick(a, R.string.restore, Uri.fromFile(broken));
        waitForToast(R.string.restore_failed);
        // The root's items file is still there and "restored" is still 0, so neither failed
        // restore touched anything.
        assertTrue(new File(TestSupport.root(), "items").isFile());
        assertEquals(0, Preferences.getInt(0, app(), "restored"));
    }

    @Test
    public void cancellingARestoreStopsItWithoutAFailureMessage() throws Exception {
        File file = new File(app().getFilesDir().getParentFile(), "slow.zip");
        Files.write(file.toPath(), zip("prefs", "{\"FolderInFolder\":true,\"rowNum\":5}"));
        // The latch blocks the content stream until cancel has been clicked, so the restore is
        // still waiting to read when it is cancelled.
        CountDownLatch cancelled = new CountDownLatch(1);
        Uri slow = Uri.parse("content://slow/backup.zip");
        // Robolectric's content resolver shadow serves this Uri from the supplier, so opening it
        // blocks on the latch.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(slow, () -> {
            try {
                cancelled.await();
                return new FileInputStream(file);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        SettingsActivity a = open();
        int shown = windows().size();
        pick(a, R.string.restore, slow);
        idle();
        // Clicks cancel in the dialog that is open during the restore, then releases the stream.
        click(dialog(), app().getString(android.R.string.cancel));
        cancelled.countDown();
        // Waits until the dialog window is gone. No toast may appear, and rowNum keeps its default
        // 3 rather than the backup's 5.
        waitFor(() -> windows().size() == shown);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(3, Preferences.getInt(3, app(), "rowNum"));
    }

    @Test
    public void backupRestoresOnAFreshInstall() throws Exception {
        File tools = TestSupport.folder(new File(TestSupport.root(), "0"), TestSupport.shortcut("3", "Notes"));
        new FileItem(tools).setCustomLabel(app(), "Tools");
        TestSupport.folder(TestSupport.root(), "0");
        Preferences.putInt(3, app(), "iconSize");
        PreferenceManager.of(app()).edit().putBoolean("themedIcon", true).commit();
        File file = new File(app().getFilesDir().getParentFile(), "roundtrip.zip");
        pick(open(), R.string.backup, Uri.fromFile(file));
        waitForToast(R.string.backup_success);
        // The backup screen is destroyed before the data is wiped, so the restore runs on a fresh
        // screen.
        controller.pause().stop().destroy();

        // Imitates a fresh install by clearing the preferences and deleting the files and cache
        // trees. The backup file sits outside both.
        PreferenceManager.of(app()).edit().clear().commit();
        DensityUtils.deleteTree(app().getFilesDir());
        DensityUtils.deleteTree(app().getCacheDir());
        pick(open(), R.string.restore, Uri.fromFile(file));
        waitForToast(R.string.restore_success);
        assertEquals(3, Preferences.getInt(1, app(), "iconSize"));
        assertTrue(Preferences.getBoolean(app(), "themedIcon"));
        // The custom label "Tools" on folder "0" must survive the round trip.
        assertEquals("Tools", new FileItem(new File(TestSupport.root(), "0")).getLabel(app()));
    }

    @Test
    public void colorRowPicksCustomAndDefault() {
        SettingsActivity a = open();
        click(root(a), "Themed icon colour");
        click(dialog(), "Custom");
        // The custom value is typed as ARGB hex and must be stored as the int 0xFF336699.
        assertTrue(setText(dialog(), "#FF336699"));
        click(dialog(), "OK");
        assertEquals(0xFF336699, Preferences.getInt(0, app(), "themedIconFg"));
        assertTrue(texts(a).contains("#FF336699"));
        click(root(a), "Themed icon colour");
        // "#12345" has only five hex digits. After OK, the stored colour must stay unchanged.
        assertTrue(setText(dialog(), "#12345"));
        click(dialog(), "OK");
        assertEquals(0xFF336699, Preferences.getInt(0, app(), "themedIconFg"));
        click(root(a), "Themed icon colour");
        click(dialog(), "Default");
        click(dialog(), "OK");
        // "Default" stores 0, read with a default of 1 so that a removed key would fail.
        assertEquals(0, Preferences.getInt(1, app(), "themedIconFg"));
        assertFalse(texts(a).contains("#FF336699"));
    }

    /** Types text into the first text field of the window, as the keyboard would. */
    private static boolean setText(View root, String text) {
        // Collects every node across the window's view tree that has a set-text action, and uses
        // the first.
        List<SemanticsNode> fields = new ArrayList<>();
        collect(root, SemanticsActions.INSTANCE.getSetText(), fields);
        // The action stored under SetText takes an AnnotatedString and returns whether it was
        // applied.
        AccessibilityAction<Function1<AnnotatedString, Boolean>> action = (AccessibilityAction<Function1<AnnotatedString, Boolean>>)
                SemanticsConfigurationKt.getOrNull(fields.get(0).getConfig(), SemanticsActions.INSTANCE.getSetText());
        // Empty span lists make this plain text. The result is returned after idling, so the field
        // has recomposed.
        boolean done = action.getAction().invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
        idle();
        return done;
    }

    /** Moves the index-th slider of the screen to value, as a drag would. */
    private static boolean setProgress(View root, int index, float value) {
        List<SemanticsNode> sliders = new ArrayList<>();
        collect(root, SemanticsActions.INSTANCE.getSetProgress(), sliders);
        AccessibilityAction<Function1<Float, Boolean>> action = (AccessibilityAction<Function1<Float, Boolean>>)
                SemanticsConfigurationKt.getOrNull(sliders.get(index).getConfig(), SemanticsActions.INSTANCE.getSetProgress());
        // Unlike setText this does not idle, so callers idle before reading the result.
        return action.getAction().invoke(value);
    }

    /**
     * Walks the view tree depth first. Each Compose root found adds, in tree order, every
     * semantics node whose config has the given action. That order is what the slider index in
     * setProgress relies on.
     */
    private static void collect(View v, SemanticsPropertyKey<?> action, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) {
            for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(((ViewRootForTest) v).getSemanticsOwner(), true, true)) {
                if (SemanticsConfigurationKt.getOrNull(n.getConfig(), action) != null) {
                    out.add(n);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), action, out);
            }
        }
    }

    private static void installIconPack(String packageName, String label) {
        // A minimal ResolveInfo whose application carries the given label as its non-localized
        // label, the text the picker is expected to list.
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = app;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), info);
    }
}
