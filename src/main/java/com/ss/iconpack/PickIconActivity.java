/*
 * Lets the user choose an icon from an installed icon pack and returns it as a resource Uri.
 * onCreate wires a pack list and an icon grid to two adapters, registers in
 * InstalledPackages.activities and calls InstalledPackages.loadPackages, which answers through
 * onPackagesLoaded. A chosen pack goes through selectPack, which replaces the static
 * IconPickState.current and fills its names on a worker thread. Progress and completion come back
 * on the main-looper handler through an ActionHelper. The loading field marks the newest such
 * load, and refreshList defers list changes while it is set. pickIcon turns a tapped name into the
 * result and finishes.
 */
package com.ss.iconpack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ss.folderinfolder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ActionHelper;
import unnamed.IconPickState;
import unnamed.IconProvider;
import unnamed.InstalledPackages;
import unnamed.PackageComparator;
import unnamed.PackageLoader;
import unnamed.PackagesListener;

/**
 * Picks one icon out of an installed icon pack: lists the packs (InstalledPackages), shows the
 * icons of the chosen one, and returns the tapped icon as the result's data, an
 * "android.resource://pack/drawable/name" Uri, the same way an image picker returns its image.
 */
public final class PickIconActivity extends AppCompatActivity implements PackagesListener {

    public TextView progressText;
    public ListView packList;
    public GridView iconGrid;
    public TextView emptyText;

    /**
     * The pack list changed while icons were loading; applied when the load finishes.
     */
    public boolean refreshPending;

    /**
     * The state whose icons are loading now; null when no load runs.
     */
    public IconPickState loading;

    /**
     * Kept in the order of InstalledPackages.packageInfos, so a list position is also an index
     * into packageInfos; the click listener and indexOf rely on this.
     */
    public final ArrayList<String> packLabels = new ArrayList<>();
    /**
     * A copy of the current state's names that backs the grid; it stays empty while the names are
     * still loading.
     */
    public final ArrayList<String> iconNames = new ArrayList<>();
    public ArrayAdapter<String> packAdapter;
    public IconAdapter iconAdapter;
    /**
     * Bound to the main looper, so the worker thread in selectPack can hand results and progress
     * back to the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The intent the edit dialog's icon starts: the image picker, offered in a chooser together
     * with this activity when an icon pack is installed; null (the plain image picker) otherwise.
     */
    public static Intent createPickIntent(Context context) {
        boolean hasPack = false;
        // The |= keeps the loop going over every action; a single action with at least one
        // resolving activity is enough.
        for (String action : PackageLoader.ICON_PACK_ACTIONS) {
            hasPack |= !context.getPackageManager().queryIntentActivities(new Intent(action), 0).isEmpty();
        }
        if (!hasPack) {
            return null;
        }
        Intent image = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        // A null title leaves the chooser's title to the system.
        Intent chooser = Intent.createChooser(image, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(context, PickIconActivity.class)});
        return chooser;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l_ip_activity_pick_icon);
        // Any exit without a pick reports RESULT_CANCELED; only pickIcon replaces it.
        setResult(Activity.RESULT_CANCELED);
        progressText = findViewById(R.id.textProgress);
        packList = findViewById(R.id.listPacks);
        iconGrid = findViewById(R.id.gridIcons);
        emptyText = findViewById(R.id.textEmpty);

        packAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, packLabels);
        packList.setAdapter(packAdapter);
        packList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped row straight to packageInfos by position. This holds as long as
                // packLabels was built from the same list.
                selectPack(((PackageInfo) InstalledPackages.packageInfos.get(position)).packageName);
            }
        });
        iconAdapter = new IconAdapter();
        iconGrid.setAdapter(iconAdapter);
        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pickIcon(iconNames.get(position));
            }
        });

        InstalledPackages.activities.add(this);
        refreshList();
        // IconPickState.current is static and outlives this instance, so a pack chosen earlier is
        // shown again without reloading. Its names may still be null while its load runs.
        if (IconPickState.current != null) {
            updateSelection();
            updateIconList();
        }
        // The activity is passed both as the context and as the listener.
        InstalledPackages.loadPackages(this, this);
    }

    @Override
    protected final void onDestroy() {
        InstalledPackages.activities.remove(this);
        // Clears the static listener only if it still points here, so a newer instance's
        // registration survives.
        if (InstalledPackages.listener == this) {
            InstalledPackages.listener = null;
        }
        super.onDestroy();
    }

    /**
     * The packs are known: without a chosen pack, the one set for the app icons (or else the
     * first) is shown.
     */
    @Override
    public final void onPackagesLoaded() {
        emptyText.setVisibility(InstalledPackages.packageInfos.isEmpty() ? View.VISIBLE : View.GONE);
        // Runs only when nothing is chosen yet, so a reload of the packs never overrides the
        // user's pick.
        if (IconPickState.current == null && !InstalledPackages.packageInfos.isEmpty()) {
            String pack = unnamed.PreferenceManager.of(this).getString("iconPack", null);
            String first = ((PackageInfo) InstalledPackages.packageInfos.getFirst()).packageName;
            // The saved iconPack preference is used only while that pack is still in the list;
            // otherwise the first pack is chosen.
            selectPack(pack != null && indexOf(pack) >= 0 ? pack : first);
        }
    }

    /**
     * Shows the installed packs again; while icons load the change waits (refreshPending).
     */
    public final void refreshList() {
        // A set loading field means a worker is still filling names, so the rebuild is postponed
        // and only flagged.
        if (loading != null) {
            refreshPending = true;
            return;
        }
        applyPendingRefresh();
    }

    public final void applyPendingRefresh() {
        PackageComparator labels = new PackageComparator(getPackageName(), getPackageManager(), null);
        // The labels are rebuilt from scratch each time, which keeps them aligned with
        // packageInfos.
        packLabels.clear();
        for (Object pi : InstalledPackages.packageInfos) {
            packLabels.add(labels.label((PackageInfo) pi));
        }
        packAdapter.notifyDataSetChanged();
        // The chosen pack's position may have moved, so its check mark is set again.
        updateSelection();
    }

    /**
     * Checks the chosen pack in the list.
     */
    public final void updateSelection() {
        IconPickState state = IconPickState.current;
        // A chosen pack that is no longer installed gives -1, and the list then shows no check.
        int index = state == null ? -1 : indexOf(state.packageName);
        if (index >= 0) {
            packList.setItemChecked(index, true);
        } else {
            packList.clearChoices();
        }
    }

    /**
     * Shows the icons of the chosen pack, once loaded.
     */
    public final void updateIconList() {
        IconPickState state = IconPickState.current;
        iconNames.clear();
        if (state != null && state.names != null) {
            iconNames.addAll(state.names);
        }
        iconAdapter.notifyDataSetChanged();
    }

    public final int indexOf(String packageName) {
        int i = 0;
        for (Object pi : InstalledPackages.packageInfos) {
            if (((PackageInfo) pi).packageName.equals(packageName)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Makes the pack the chosen one and loads its icon names in the background, telling the
     * progress through ActionHelper's onProgress and onLoadFinished.
     */
    public final void selectPack(String packageName) {
        IconPickState state = IconPickState.current;
        // Only a pack whose names are loaded counts as done. Choosing the same pack while its load
        // is still running starts a new load.
        if (state != null && state.packageName.equals(packageName) && state.names != null) {
            updateSelection();
            updateIconList();
            return;
        }
        Resources res;
        try {
            res = getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // A pack uninstalled in the meantime is ignored, and the current choice stays.
            return;
        }
        final IconPickState next = new IconPickState(packageName, res);
        // Made current before the worker starts, so the grid and pickIcon see the new pack at
        // once. The grid stays empty until its names arrive.
        IconPickState.current = next;
        loading = next;
        updateSelection();
        updateIconList();
        final ActionHelper progress = new ActionHelper((Object) this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<String> names = loadIconNames(next, progress);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // names is stored even on a superseded state, since that object belongs to
                        // its own pack. Only the newest load, on an activity that is still alive,
                        // clears loading and reports completion.
                        next.names = names;
                        if (loading == next && !isDestroyed()) {
                            loading = null;
                            progress.onLoadFinished();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The pack's drawables its appfilter names, each once and only those the pack has; progress in
     * percent is posted every tenth.
     */
    public final ArrayList<String> loadIconNames(IconPickState state, final ActionHelper progress) {
        HashMap<String, String> filter = IconProvider.readAppFilter(state.resources, state.packageName);
        // The LinkedHashSet drops names used by several components and keeps first-seen order. A
        // pack without an appfilter gives an empty list and no progress.
        List<String> all = filter == null ? new ArrayList<String>() : new ArrayList<>(new LinkedHashSet<>(filter.values()));
        ArrayList<String> names = new ArrayList<>();
        int reported = 0;
        for (int i = 0; i < all.size(); i++) {
            // getIdentifier returns 0 for a name with no drawable in the pack, so such entries are
            // left out.
            if (drawableId(state, all.get(i)) != 0) {
                names.add(all.get(i));
            }
            // Integer percent, posted in steps of at least 10. For 25 names, i=2 gives 12 and i=5
            // gives 24, and both are posted. 100 is never posted because completion is reported
            // separately.
            final int percent = (i + 1) * 100 / all.size();
            if (percent >= reported + 10 && percent < 100) {
                reported = percent;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            progress.onProgress(percent);
                        }
                    }
                });
            }
        }
        // Sorted by name after filtering, so the grid follows alphabetical order rather than
        // appfilter order.
        java.util.Collections.sort(names);
        return names;
    }

    public static int drawableId(IconPickState state, String name) {
        return state.resources.getIdentifier(name, "drawable", state.packageName);
    }

    /**
     * Returns the icon to the caller, the edit dialog, which copies it like a picked image.
     */
    public final void pickIcon(String name) {
        IconPickState state = IconPickState.current;
        if (state == null) {
            return;
        }
        // name came from loadIconNames, so it resolves to a drawable of this pack.
        Uri uri = Uri.parse("android.resource://" + state.packageName + "/drawable/" + name);
        setResult(Activity.RESULT_OK, new Intent().setData(uri));
        finish();
    }

    public final class IconAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return iconNames.size();
        }

        @Override
        public final Object getItem(int position) {
            return iconNames.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(PickIconActivity.this);
                // Cells are 64 dp tall with a padding of an eighth of that; at density 2.0 this
                // gives 128 px and 16 px.
                int size = (int) (getResources().getDisplayMetrics().density * 64);
                view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int pad = size / 8;
                view.setPadding(pad, pad, pad, pad);
            }
            // The drawable is looked up in the state that is current at bind time, the same one
            // iconNames was copied from.
            IconPickState state = IconPickState.current;
            Drawable d = null;
            if (state != null) {
                try {
                    // Decoded at the density IconProvider picks for its icon size. A missing
                    // resource or an OutOfMemoryError leaves the cell blank instead of failing the
                    // grid.
                    d = state.resources.getDrawableForDensity(drawableId(state, iconNames.get(position)),
                            IconProvider.densityFor(IconProvider.iconSize), null);
                } catch (Resources.NotFoundException | OutOfMemoryError e) {
                    d = null;
                }
            }
            view.setImageDrawable(d);
            return view;
        }
    }
}
