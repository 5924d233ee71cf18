/*
 * Runs a floating bottom panel that shows one folder's items in a grid and lets the user open,
 * multi-select, edit, copy or cut, paste and drag them. onCreate binds the inflated layout, and
 * initViews resolves the start folder and wires the buttons, drag controller, swipe tracker and
 * badge and preference listeners. setFolder then has the folder handler load its items and
 * refreshes the toolbar and empty text. Every touch passes through dispatchTouchEvent, which moves
 * the drag overlay built by startDrag and asks onDragOver and updateDropTarget what lies under the
 * pointer. On release it reorders the list, or moves an item into the current folder. revealPanel
 * and dismissPanel animate the panel in and out, and onStart/onStop and initViews/onDestroy
 * register and release the shared badge listeners in matching pairs.
 */
package com.ss.folderinfolder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.Status;
import com.ss.launcher.counter.NotiListener;
import com.ss.view.AnimateGridView;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionRunnable;
import unnamed.ActivityRunnable;
import unnamed.AnimEndListener;
import unnamed.AnimListener;
import unnamed.AnimationCallback;
import unnamed.AnimationUpdater;
import unnamed.AttachListener;
import unnamed.AutoScroller;
import unnamed.BackCallback;
import unnamed.BadgeManager;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.CallbackDispatcher;
import unnamed.CallbackHandle;
import unnamed.CallbackLink;
import unnamed.CallbackLists;
import unnamed.ClickListener;
import unnamed.ColorMixer;
import unnamed.DefaultIcon;
import unnamed.DensityUtils;
import unnamed.DeviceColors;
import unnamed.DeviceUtils;
import unnamed.DialogBuilder;
import unnamed.DismissListener;
import unnamed.DragController;
import unnamed.DragState;
import unnamed.DragTargets;
import unnamed.DropTarget;
import unnamed.EditConfirmListener;
import unnamed.ErrorUtils;
import unnamed.FileItem;
import unnamed.FileOperationHandler;
import unnamed.FileUtils;
import unnamed.FolderFactory;
import unnamed.FolderListener;
import unnamed.HighlightDrawable;
import unnamed.IconClickListener;
import unnamed.IconUtils;
import unnamed.IconView;
import unnamed.Item;
import unnamed.ItemAdapter;
import unnamed.ItemCollection;
import unnamed.LayoutCompat;
import unnamed.ListenerRegistry;
import unnamed.MainBinding;
import unnamed.MainExecutor;
import unnamed.NotificationListener;
import unnamed.PendingTask;
import unnamed.PlayLogger;
import unnamed.PrefChangeListener;
import unnamed.PrefListener;
import unnamed.PreferenceManager;
import unnamed.Preferences;
import unnamed.PurchaseListener;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.RevealListener;
import unnamed.ReviewClient;
import unnamed.ReviewCompletion;
import unnamed.ReviewErrors;
import unnamed.ReviewException;
import unnamed.ReviewRequest;
import unnamed.ReviewService;
import unnamed.ReviewTask;
import unnamed.ReviewTaskListener;
import unnamed.ScrollListener;
import unnamed.SelectionCallback;
import unnamed.ServiceBinder;
import unnamed.ServiceConnectTask;
import unnamed.ShortcutResultHandler;
import unnamed.StatusBars;
import unnamed.SwipeGestureTracker;
import unnamed.TaskExecutors;
import unnamed.TaskQueue;
import unnamed.TaskSource;
import unnamed.ThemeAttrs;
import unnamed.TouchListener;
import unnamed.ViewFinder;
import unnamed.WidgetUpdater;

/**
 * Serves as the grid's click and long-click listener, as the DropTarget the drag controller calls,
 * and as both preference listeners, so one instance handles grid input, drops and setting changes.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, DropTarget, SharedPreferences.OnSharedPreferenceChangeListener, PrefListener {
    public static final int DEFAULT_FLAGS = 0;

    public MainBinding binding;
    public ItemAdapter adapter;
    /**
     * Time in ms of the last openItem call that returned true; onStop posts the toolbar hide only
     * if the activity stops within 2000 ms of it.
     */
    public long lastActionTime;
    /**
     * Folder being shown; replaced only through setFolder, which moves this activity's listener
     * from the old handler to the new one.
     */
    public FileOperationHandler currentFolder;
    /**
     * Cached start path; once getStartPath has set it, later calls return it without reading the
     * intent again.
     */
    public String currentPath;
    /**
     * Items backing the adapter; the drop code in dispatchTouchEvent edits this same list and
     * writes its order back through setItems.
     */
    public final ArrayList items = new ArrayList<>();
    public final PrefChangeListener prefChangeListener = new PrefChangeListener();

    /**
     * Drag state shared by startDrag and dispatchTouchEvent; initViews binds it to this activity
     * and marks it finished, meaning no drag is active.
     */
    public final DragController dragController = new DragController();

    /**
     * Passed to every loadItems call and shut down in onDestroy.
     */
    public final TaskQueue disposables = new TaskQueue();
    public boolean isStarted;
    /**
     * Initialised in initViews and fed every touch event from dispatchTouchEvent.
     */
    public final SwipeGestureTracker gestureDetector = new SwipeGestureTracker();
    /**
     * Its data list holds pending copy or cut items; a non-empty list switches updateToolbar into
     * paste mode.
     */
    public final ItemCollection clipboard = new ItemCollection((byte) 0);

    /**
     * Current enter and exit animators; revealPanel and dismissPanel check both before starting a
     * new one.
     */
    public Animator showAnimator, hideAnimator;
    /**
     * Added once to BadgeManager's pendingTasks in initViews and removed in onDestroy.
     */
    public final FolderListener folderListener = new FolderListener(this, (byte) 1);
    /**
     * Added to BadgeManager's pendingRequests in onStart and removed in onStop.
     */
    public final FolderListener resumeRunnable = new FolderListener(this, (byte) 2);
    /**
     * Posted 2000 ms ahead by onStop and removed again by onStart.
     */
    public final ActionRunnable hideToolbarRunnable = new ActionRunnable(this, (byte) 8);
    /**
     * Reset before each edit dialog opens.
     */
    public boolean nameEdited;
    public String editedName;
    /**
     * Real display size, filled in initViews and used by updateGridSize to cap the row count.
     */
    public final Point screenSize = new Point();

    /* widgets and shortcuts */
    public final Class[] widgetProviders = new Class[]{MyAppWidgetProvider2x2.class, MyAppWidgetProvider3x3.class};

    public final ShortcutResultHandler reviewCallback = new ShortcutResultHandler(this);
    /**
     * Root background captured in initViews and put back by setOverlayVisibility.
     */
    public Drawable originalBackground;
    /**
     * Last colour applied by setStatusBarColor.
     */
    public int statusColor;

    /* drag-n-drop */
    public final Rect tmpRect = new Rect();
    /**
     * Latest pointer position in raw screen coordinates, written by onDragOver and read by
     * updateDropTarget.
     */
    public int touchX, touchY;
    /**
     * Adapter position under the pointer, or -1 for none; together with hoverIsDroppable and
     * hoverOverButton it forms the hover state updateDropTarget compares against to skip moves
     * that change nothing.
     */
    public int hoverPosition = -1;
    public boolean hoverIsDroppable = false;
    public boolean hoverOverButton = false;
    /**
     * Posted by scheduleLongPress and removed by cancelHover.
     */
    public final FolderListener longPressRunnable = new FolderListener(this, (byte) 0);
    /**
     * True while longPressRunnable is posted, so scheduleLongPress never stacks a second post.
     */
    public boolean longPressPending = false;
    /**
     * Highlight currently on the more button, or null when none is running.
     */
    public HighlightDrawable highlightDrawable;
    /**
     * Handed to the grid as its scroll callback whenever auto-scroll zones are checked during a
     * drag.
     */
    public final ActionRunnable scrollRunnable = new ActionRunnable(this, (byte) 9);

    /**
     * Set only when initViews finds a valid folder; onDestroy uses it to decide whether listeners
     * registered there must be released.
     */
    public DragTargets dragTargets;
    public ResultLauncher resultLauncher;
    public PendingTask pendingTask;
    /**
     * 40 dp converted to pixels in onCreate.
     */
    public int toolbarHeight;
    /**
     * Built in initViews around the subtitle view; it must exist before setFolder runs, because
     * updateToolbar and updateEmptyState read its shown flag.
     */
    public ItemCollection actionBar;

    /**
     * Starts with no pending result, no external launch and no dialog showing; onStop reads all
     * three before posting the toolbar hide.
     */
    public MainActivity() {
        pendingResult = null;
        launchingExternal = false;
        showingDialog = false;
    }

    /**
     * Switches the grid to multiple choice and unchecks every position first, so a caller that
     * checks an item afterwards, as onItemLongClick does, ends with exactly that item checked.
     */
    public final void startMultiSelect() {
        binding.gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        for (int i = 0; i < adapter.getCount(); i++) {
            binding.gridView.setItemChecked(i, false);
        }
        adapter.notifyDataSetChanged();
        binding.gridView.post(new ActionRunnable(this, (byte) 6));
    }

    /**
     * Returns the first checked item in adapter order, or null when nothing is checked; with
     * several checked, the rest are ignored.
     */
    public final Item getCheckedItem() {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (binding.gridView.isItemChecked(i)) {
                return (Item) adapter.getItem(i);
            }
        }
        return null;
    }

    public final boolean isCreateShortcut() {
        // A null action counts as false, which also keeps equals from being called on null.
        return (getIntent().getAction() != null) && getIntent().getAction()
                .equals("android.intent.action.CREATE_SHORTCUT");
    }

    public final boolean isWidgetConfigure() {
        return (getIntent().getAction() != null) && getIntent().getAction()
                .equals("android.appwidget.action.APPWIDGET_CONFIGURE");
    }

    public final boolean isMultiSelecting() {
        // Multi-select mode is held only in the grid's choice mode; clearSelection sets it back to
        // none.
        return binding.gridView.getChoiceMode() == AbsListView.CHOICE_MODE_MULTIPLE;
    }

    /* drag-n-drop */

    public final void scheduleLongPress(long delay) {
        // Only the first request after cancelHover is posted; later calls keep the earlier delay,
        // so a 100 ms request made after a 1000 ms one does not shorten the wait.
        if (!longPressPending) {
            binding.gridView.postDelayed(longPressRunnable, delay);
            longPressPending = true;
        }
    }

    public final void cancelHover() {
        // Removes any pending long-press post and clears the flag, so the next scheduleLongPress
        // posts again.
        binding.gridView.removeCallbacks(longPressRunnable);
        longPressPending = false;
    }

    public final boolean onDragOver(DragState state, int x, int y) {
        // Stores the pointer, recomputes the hover state and reports whether a drop is allowed:
        // always over the back button, otherwise only when a grid position is hovered and the
        // current folder accepts the item.
        Item item = (Item) state.item;
        touchX = x;
        touchY = y;
        updateDropTarget();
        // && binds tighter than ||, so the back button case is accepted without consulting
        // canAccept.
        return hoverOverButton || hoverPosition != -1 && currentFolder.canAccept(item);
    }

    /**
     * Decides whether the pointer is over the back button, over a grid position, and whether that
     * position is a directory to drop into. It then rescales the visible icons and restarts the
     * long-press wait, but only when that triple differs from the stored one.
     */
    public final void updateDropTarget() {
        // Reuses a shared location array from DensityUtils for both screen-position lookups.
        int[] location = DensityUtils.tmpLocation;

        View gridView;
        View backView;
        int position;
        boolean isDir;
        boolean onBack;

        // The back button counts as a target only when the folder does not block drops.
        if (!currentFolder.isDropBlocked(this)) {
            backView = binding.btnBack;
            backView.getLocationOnScreen(location);
            tmpRect.set(location[0], location[1], location[0] + backView.getWidth(), location[1] + backView.getHeight());
            onBack = tmpRect.contains(touchX, touchY);
        } else {
            onBack = false;
        }

        if (!onBack) {
            gridView = binding.gridView;
            gridView.getLocationOnScreen(location);
            tmpRect.set(location[0], location[1], location[0] + gridView.getWidth(), location[1] + gridView.getHeight());
            if (tmpRect.contains(touchX, touchY)) {
                // find target item
                position = binding.gridView.pointToPosition(touchX - tmpRect.left, touchY - tmpRect.top);
                if (position == AdapterView.INVALID_POSITION) {
                    // allows drops to the last item
                    position = Math.max(0, adapter.getCount() - 1);
                    // Empty space maps to the last item, or to 0 with no items: with 5 items it
                    // maps to position 4. It never counts as a directory drop, even when that last
                    // item is a directory.
                    isDir = false;
                } else if (position < items.size() && ((Item) items.get(position)).getType() == -1) {
                    // only dirs are droppable
                    View child = binding
                            .gridView
                            .getChildAt(position - binding.gridView.getFirstVisiblePosition());
                    // Only the right three quarters of a directory cell count as dropping into it.
                    // For a child at left 100 with width 80, the grid-relative x must exceed 120;
                    // the left quarter keeps the position but leaves isDir false.
                    isDir = touchX - tmpRect.left > (child.getLeft() + child.getWidth() / 4);
                } else {
                    // no dir at that position
                    isDir = false;
                }
            } else {
                // neither a button nor a dir target
                position = -1;
                isDir = false;
            }
        } else {
            position = -1;
            isDir = false;
        }

        // Nothing changed since the last call, so the icon scales and the pending long-press timer
        // are left as they are.
        if (onBack == hoverOverButton && isDir == hoverIsDroppable && position == hoverPosition) {
            return;
        }
        hoverOverButton = onBack;
        hoverIsDroppable = isDir;
        hoverPosition = position;
        boolean highlight = false;
        // Only the hovered directory's icon is enlarged to 1.2, and every other visible child is
        // reset to 1.0; the child index i corresponds to adapter position firstVisible + i.
        if (isDir) {
            Item item = (Item) adapter.getItem(position);
            highlight = item.getType() == -1;
        }
        for (int i = 0; i < binding.gridView.getChildCount(); i++) {
            IconView iconView = (IconView) binding.gridView.getChildAt(i);
            if (highlight && hoverPosition - binding.gridView.getFirstVisiblePosition() == i) {
                iconView.setIconScale(1.2f);
            } else {
                iconView.setIconScale(1.0f);
            }
        }
        // Any change in hover state restarts the long-press wait from scratch.
        cancelHover();
    }

    public final boolean isCalledFromHome() {
        // Returns true when the legacy extra or the legacyShortcut preference is set. Otherwise it
        // resolves the default home activity and returns false when there is none or when the
        // calling package is that home app. A caller that did not start this activity for a result
        // has a null calling package, which never matches, so the answer is true.
        if (!getIntent().getBooleanExtra("legacy", false) &&
                !Preferences.getBoolean(this, "legacyShortcut")) {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            PackageManager pm = getPackageManager();
            ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo == null || TextUtils.equals(getCallingPackage(), resolveInfo.activityInfo.packageName)) {
                return false;
            }
        }
        return true;
    }

    public final void setFolder(FileOperationHandler folder) {
        // Ignores a call with the folder already shown. The new handler is stored before the
        // title, item load and toolbar refresh, because updateFolderInfo and updateToolbar read
        // currentFolder.
        FileOperationHandler path = this.currentFolder;
        if (path != folder) {
            if (path != null) {
                // Detaching from the old handler stops it calling back into this activity for a
                // folder no longer shown.
                path.removeListener(this);
            }

            currentFolder = folder;
            binding.title.setText(FolderFactory.getTitle(this, folder));
            updateFolderInfo();

            // Writable folders get the empty-folder hint, read-only ones the plain no-items text.
            if (folder.canWrite()) {
                binding.textEmpty.setText(R.string.empty_text);
            } else {
                binding.textEmpty.setText(R.string.no_items);
            }
            updateToolbar();
            currentFolder.addListener(this);
            binding.gridView.post(new ActionRunnable(this, (byte) 3));
        }
    }

    public final String getStartPath() {
        // Returns the cached path if there is one. Otherwise it reads the path extra, then the
        // intent data, then falls back to the root directory, and caches the result in
        // currentPath.
        if (currentPath != null) {
            return currentPath;
        }

        try {
            String path;

            if (getIntent().hasExtra("com.ss.folderinfolder.MainActivity.extra.PATH")) {
                BadgeManager.getInstance(this);
                // The extra is URL-decoded as UTF-8; a malformed or null value throws and ends up
                // in the catch, which returns the root directory.
                path = URLDecoder.decode(getIntent().getStringExtra("com.ss.folderinfolder.MainActivity.extra.PATH"), "UTF-8");
            } else if (getIntent().getData() != null) {
                // Without the extra, the data string minus its first 31 characters is used; a
                // shorter string throws and also lands in the catch.
                path = getIntent().getDataString().substring(31);
            } else {
                path = null;
            }
            // A missing or empty path falls back to the root directory, which is created on first
            // use and cached in FileUtils.rootDir for later calls.
            if (TextUtils.isEmpty(path)) {
                File root = FileUtils.rootDir;
                if (root == null) {
                    root = FileUtils.getOrCreateDir(this, "root");
                    FileUtils.rootDir = root;
                }
                path = root.getAbsolutePath();
            }
            return this.currentPath = path;
        } catch (Exception e) {
            // Any failure above gets the same root fallback, cached into currentPath like a normal
            // result.
            File file = FileUtils.rootDir;
            if (file == null) {
                file = FileUtils.getOrCreateDir(this, "root");
                FileUtils.rootDir = file;
            }
            return this.currentPath = file.getAbsolutePath();
        }
    }

    public final void cancelAutoScroll() {
        // Stops the hover timer and the grid's pending auto-scroll, then posts ActionRunnable mode
        // 5 to the grid only while the grid is still attached to a window.
        cancelHover();
        AnimateGridView gridView = binding.gridView;
        gridView.removeCallbacks(gridView.autoScroller);
        gridView.autoScrolling = false;
        if (binding.gridView.isAttachedToWindow()) {
            binding.gridView.post(new ActionRunnable(this, (byte) 5));
        }
    }

    public final void startDrag(int position) {
        // Builds a DragState for the item at the position, snapshots its cell into a bitmap and
        // shows that bitmap in a full-screen overlay window, centred on the last down point that
        // dispatchTouchEvent recorded.
        AnimateGridView gridView = binding.gridView;
        View view = gridView.getChildAt(position - gridView.getFirstVisiblePosition());
        Item item = (Item) adapter.getItem(position);
        FileOperationHandler fs = item.getOwner();
        Bitmap bitmap = null;
        fs.loadItems(this, null, disposables, false);
        DragState state = new DragState((byte) 26, false);
        state.item = item;

        // create a drag drawable
        boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
        if (!drawingCacheEnabled) {
            view.setDrawingCacheEnabled(true);
        }
        try {
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
        } catch (OutOfMemoryError | Exception e) {
        }
        if (!drawingCacheEnabled) {
            view.setDrawingCacheEnabled(false);
        }
        // If the cache copy gave nothing, the view is drawn straight into a new ARGB_8888 bitmap;
        // a zero-sized view skips this and the bitmap stays null.
        if (bitmap == null && view.getWidth() > 0 && view.getHeight() > 0) {
            try {
                Canvas canvas = new Canvas();
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                view.draw(canvas);
            } catch (OutOfMemoryError | Exception e) {
                // couldn't create bitmap all ways
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // The state keeps only a weak reference to the drawable; the drag view's setImageDrawable
        // below holds the strong one.
        state.drawableRef = new WeakReference<>(drawable);
        adapter.notifyDataSetChanged();
        Rect rect = DensityUtils.getViewBounds(view);

        // show the drag view in an overlay window
        DragController drag = dragController;
        // Any earlier drag is cancelled before the controller is reused; finished = false marks a
        // drag in progress, which dispatchTouchEvent checks on every event.
        drag.cancel();
        drag.finished = false;
        (drag.container = new RelativeLayout(drag.activity.getApplicationContext())).setOnTouchListener(new TouchListener(drag, (byte) 0));
        drag.dragSource = this;
        drag.dropTarget = this;
        drag.dragView = new ImageView(drag.activity.getApplicationContext());
        drag.dragState = state;
        drag.dragRect = new Rect();
        drag.dragView.setImageDrawable((Drawable) ((WeakReference) state.drawableRef).get());
        drag.dragView.measure(0, 0);
        drag.dragView.setScaleType(ImageView.ScaleType.FIT_XY);
        drag.dragRect.set(rect);
        // The rect is centred on the down point: for a 96 x 96 snapshot and a down point of (500,
        // 800) it spans 452..548 by 752..848.
        drag.dragRect.left = (int) drag.downX - (drag.dragView.getMeasuredWidth() >> 1);
        drag.dragRect.right = (int) drag.downX + (drag.dragView.getMeasuredWidth() >> 1);
        drag.dragRect.top = (int) drag.downY - (drag.dragView.getMeasuredHeight() >> 1);
        drag.dragRect.bottom = (int) drag.downY + (drag.dragView.getMeasuredHeight() >> 1);
        Activity activity = drag.activity;
        if (activity != null) {
            Window window = activity.getWindow();
            // For a non-floating window, the rect is shifted by the decor root's screen position
            // so it lines up with that window's own coordinates.
            if (window != null && !window.isFloating()) {
                try {
                    int[] location = new int[2];
                    window.getDecorView().getRootView().getLocationOnScreen(location);
                    drag.dragRect.offset(-location[0], -location[1]);
                } catch (Exception e) {
                }
            }
        }
        DragController.adjustRect(drag.dragRect);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(drag.dragRect.width(), drag.dragRect.height());
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        Rect dragRect = drag.dragRect;
        params.leftMargin = dragRect.left;
        params.topMargin = dragRect.top;
        params.rightMargin = -dragRect.width();
        params.bottomMargin = -drag.dragRect.height();
        drag.container.addView(drag.dragView, params);
        // Animates from the cell's original bounds to the centred rect over 200 ms.
        Animation animation = DragController.createMoveAnimation(rect, drag.dragRect);
        animation.setDuration(200L);
        animation.setInterpolator(DragController.SHOW_INTERPOLATOR);
        drag.dragView.startAnimation(animation);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.x = 0;
        windowParams.y = 0;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        // Not focusable and not touchable: the overlay only draws, so later moves and the release
        // still arrive at this activity's dispatchTouchEvent.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        Activity host = drag.activity;
        if (host != null) {
            // copy the relevant flags of the host window
            WindowManager.LayoutParams attributes = host.getWindow().getAttributes();
            windowParams.flags |= attributes.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
            windowParams.flags |= attributes.flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
            windowParams.flags |= attributes.flags & WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            windowParams.flags |= attributes.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.P) {
                LayoutCompat.applyCutoutMode(windowParams);
            }
            if (sdk >= Build.VERSION_CODES.R) {
                windowParams.systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        } else {
            windowParams.type = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        }
        windowParams.format = PixelFormat.TRANSLUCENT;
        MainActivity owner = drag.activity;
        (owner != null ? owner.getWindowManager() : (WindowManager) owner.getSystemService(Context.WINDOW_SERVICE)).addView(drag.container, windowParams);
        // moved stays false until the pointer travels past touchSlop, so a long press without
        // movement is not treated as a move.
        drag.moved = false;
    }

    public final int setStatusBarColor(int color) {
        // Applies and stores the colour only when FileUtils.isAtLeastS is set; otherwise it leaves
        // the window alone and returns the previously stored value.
        if (FileUtils.isAtLeastS) {
            Window window = getWindow();
            statusColor = color;
            StatusBars.setStatusColor(window, color);
        }
        return statusColor;
    }

    public final void showEditDialog(Item item, Runnable callback) {
        // Does nothing for a null item. It clears editedName and nameEdited so a previous dialog's
        // state cannot leak in, then opens an edit dialog with the item's label as text, its title
        // as hint and the cursor at the end.
        if (item != null) {
            Drawable cached = null;

            editedName = null;
            nameEdited = false;
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(R.string.edit);
            View view = View.inflate(this, R.layout.dlg_edit_item, null);
            builder.setView(view);
            EditText editText = (EditText) view.findViewById(R.id.editText);
            editText.setText(item.getLabel(this));
            editText.setHint(item.getTitle(this));
            editText.setSelection(editText.getText().length());
            ImageView imageIcon = (ImageView) view.findViewById(R.id.imageIcon);

            if (item.getCustomIcon(this) == null) {
                // use the cached icon if not custom
                cached = BadgeManager.getInstance(this).getCachedIcon(item.getId());
            }
            // An item with a custom icon always shows DefaultIcon here, as does one with no cached
            // icon.
            imageIcon.setImageDrawable(cached == null ? new DefaultIcon(item, this, (byte) 1) : cached);
            imageIcon.setOnClickListener(new IconClickListener(this, item, imageIcon));
            // OK hands the item, the text field and the callback to EditConfirmListener; cancel
            // only closes the dialog.
            builder.setPositiveButton(android.R.string.ok, new EditConfirmListener(this, item, editText, callback));
            builder.setNegativeButton(android.R.string.cancel);
            // The dismiss listener is set on the shown dialog, so it runs however the dialog
            // closes.
            builder.show().setOnDismissListener(new DismissListener(this));
        }
    }

    /* open/hide overlay */

    public final void revealPanel() {
        final View view = binding.root;
        int animation;

        // Either animator still running drops the call, so a reveal cannot start over a running
        // enter or exit animation.
        if ((showAnimator != null) && showAnimator.isRunning()) {
            return;
        }
        if ((hideAnimator != null) && hideAnimator.isRunning()) {
            return;
        }
        setStatusBarColor(Color.TRANSPARENT);
        // A circular reveal cannot start on a detached view, so the call ends after the status bar
        // change.
        if (!view.isAttachedToWindow()) {
            return;
        }

        // The animation preference picks the effect: 1 runs 0.5 to 1, 2 runs 1 to 0 and 3 runs 0
        // to 1, each applied through an AnimationUpdater mode; any other value is a circular
        // reveal.
        animation = Preferences.getInt(0, this, "animation");
        switch (animation) {
            case 1: {
                ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f);
                showAnimator = animator;
                animator.addUpdateListener(new AnimationUpdater(view, (byte) 3));
            } break;
            case 2: {
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
                showAnimator = animator;
                animator.addUpdateListener(new AnimationUpdater(view, (byte) 4));
            } break;
            case 3: {
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                showAnimator = animator;
                animator.addUpdateListener(new AnimationUpdater(view, (byte) 5));
            } break;
            default: {
                // For a 600 x 1000 root the centre is (300, 900) and the end radius is hypot(300,
                // 900), about 948.7; before layout, with height 0, the centre's y falls back to
                // the width.
                int cx = view.getWidth() / 2;
                int cy;
                if (view.getHeight() == 0) {
                    cy = view.getWidth();
                } else {
                    cy = view.getHeight() * 9 / 10;
                }
                showAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, (float) Math.hypot(cx, cy));
            } break;
        }
        // set duration
        showAnimator.setDuration(DeviceUtils.getAnimationDuration(this, 200L) * Preferences.getInt(100, this, "animationDuration") / 100L);
        showAnimator.addListener(new AnimListener(this, (byte) 4));
        showAnimator.start();
    }

    public final void dismissPanel(boolean isCancelable) {
        // Refuses while the exit animation runs; while the reveal runs, it retries later instead
        // of cutting the reveal short.
        if ((hideAnimator != null) && hideAnimator.isRunning()) {
            // animating; disallow dismiss
            return;
        }
        if ((showAnimator != null) && showAnimator.isRunning()) {
            // The retry, ActivityRunnable with the same flag, is posted after a full show
            // duration, not just the time remaining.
            binding.root.postDelayed(new ActivityRunnable(this, isCancelable), showAnimator.getDuration());
            return;
        }
        // The status bar goes transparent and the dim behind the window is cleared before the exit
        // animation starts.
        setStatusBarColor(Color.TRANSPARENT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Unlike revealPanel, the exit animates the whole decor view rather than the root.
        final View view = getWindow().getDecorView();
        if (!view.isAttachedToWindow()) {
            return;
        }

        int cx;
        int cy;
        int animation;

        animation = Preferences.getInt(0, this, "animation");
        switch (animation) {
            case 1: {
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.5f);
                hideAnimator = animator;
                animator.addUpdateListener(new AnimationUpdater(view, (byte) 0));
            } break;

            case 2: {
                // Option 2 runs from 0 up to the decor view's current height.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, view.getHeight());
                hideAnimator = animator;
                animator.addUpdateListener(new AnimationUpdater(view, (byte) 1));
            } break;

            case 3: {
                ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
                hideAnimator = animator;
                animator.addUpdateListener(new AnimationUpdater(view, (byte) 2));
            } break;

            default: {
                // Same centre rule as the reveal without the zero-height fallback; the radius
                // shrinks from hypot(cx, cy) to 0.
                cx = view.getWidth() / 2;
                cy = view.getHeight() * 9 / 10;
                hideAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, (float) Math.hypot(cx, cy), 0);
            } break;
        }

        // set duration
        hideAnimator.setDuration(DeviceUtils.getAnimationDuration(this, 200L) * Preferences.getInt(100, this, "animationDuration") / 100L);
        // AnimEndListener receives the cancel flag and the animated view.
        hideAnimator.addListener(new AnimEndListener(this, isCancelable, view));
        if (!hideAnimator.isStarted()) {
            hideAnimator.start();
        }
    }

    public final void updateEmptyState() {
        // The empty text shows only when not multi-selecting, the action bar is hidden, no drag is
        // running and the item list is empty; any one of these failing hides it.
        if (!isMultiSelecting() && !actionBar.shown && dragController.finished && items.isEmpty()) {
            binding.textEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.textEmpty.setVisibility(View.INVISIBLE);
        }
        // A visible empty text in a writable folder gives the more button a fresh 1500 ms
        // highlight in the secondary colour; the old highlight is stopped first so two never run
        // together.
        if (binding.textEmpty.getVisibility() == View.VISIBLE && currentFolder.canWrite()) {
            // highlight the more button
            if (highlightDrawable != null) {
                highlightDrawable.startTime = 0L;
                highlightDrawable.running = false;
            }
            int color = getColor(R.color.secondary);
            HighlightDrawable drawable = new HighlightDrawable();
            drawable.color = color;
            drawable.duration = 1500L;
            Paint paint = new Paint();
            drawable.paint = paint;
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            drawable.handler = new Handler(Looper.getMainLooper());
            highlightDrawable = drawable;
            binding.btnMore.setBackground(drawable);
            highlightDrawable.startTime = System.currentTimeMillis();
            highlightDrawable.running = true;
            highlightDrawable.invalidateSelf();
            return;
        }
        // Otherwise the more button returns to the theme's selectableItemBackground, and any
        // highlight is stopped and dropped.
        TypedValue attr = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, attr, true);
        binding.btnMore.setBackgroundResource(attr.resourceId);
        if (highlightDrawable != null) {
            highlightDrawable.startTime = 0L;
            highlightDrawable.running = false;
            highlightDrawable = null;
        }
    }

    @Override
    public final void onFolderKeyChanged(String key) {
        // Closes the panel when the changed key begins with d, unless the user is multi-selecting;
        // the key must be non-empty, since substring(0, 1) throws on an empty string.
        if ("d".equals(key.substring(0, 1)) && !isMultiSelecting()) {
            dismissPanel(false);
        }
    }

    public final void updateFolderInfo() {
        // Shows the progress bar and hides the empty text, then asks the folder to load its items
        // with ActionRunnable mode 2 as the callback and disposables, which onDestroy shuts down.
        DensityUtils.setViewVisibility(this, binding.progressBar, View.VISIBLE);
        binding.textEmpty.setVisibility(View.INVISIBLE);
        currentFolder.loadItems(this, new ActionRunnable(this, (byte) 2), disposables, false);
    }

    // shows the app info button only when a single app item is checked
    public final void updateFolderInfoSelection() {
        if (binding.gridView.getCheckedItemCount() == 1) {
            for (int i = 0; i < adapter.getCount(); i++) {
                if (binding.gridView.isItemChecked(i)) {
                    Item item = (Item) adapter.getItem(i);
                    // Type 0 is the only type that shows the app info button; a single checked
                    // item of any other type ends the search and hides it.
                    if (item.getType() == 0) {
                        binding.btnAppInfo.setVisibility(View.VISIBLE);
                        return;
                    }
                    break;
                }
            }
        }
        binding.btnAppInfo.setVisibility(View.GONE);
    }

    public final void updateToolbar() {
        LinkedList list;

        // Sets visibilities for one of three modes: the multi-select toolbar, the normal title bar
        // when the clipboard is empty, or the paste bar when it holds items. Each branch sets
        // title, subtitle, more button, toolbar layout, paste and cancel, so switching modes never
        // leaves a view from the previous mode showing.
        if (isMultiSelecting()) {
            DensityUtils.setViewVisibility(this, binding.title, View.INVISIBLE);
            DensityUtils.setViewVisibility(this, binding.subtitle, View.INVISIBLE);
            DensityUtils.setViewVisibility(this, binding.btnMore, View.INVISIBLE);
            DensityUtils.setViewVisibility(this, binding.layoutToolbar, View.VISIBLE);
            // A cut folder shows the cut icon and the remove button; otherwise the copy icon shows
            // and remove is gone.
            if (currentFolder.isCut()) {
                binding.btnCopyCut.setImageResource(R.drawable.ic_cut);
                binding.btnRemove.setVisibility(View.VISIBLE);
            } else {
                binding.btnCopyCut.setImageResource(R.drawable.ic_copy);
                binding.btnRemove.setVisibility(View.GONE);
            }
            updateFolderInfoSelection();

            // Edit appears only with exactly one item checked.
            binding.btnEdit.setVisibility(binding.gridView.getCheckedItemCount() == 1 ? View.VISIBLE : View.GONE);
            DensityUtils.setViewVisibility(this, binding.btnPaste, View.INVISIBLE);
            DensityUtils.setViewVisibility(this, binding.btnCancel, View.INVISIBLE);
            return;
        }

        list = (LinkedList) clipboard.data;
        if (list.isEmpty()) {
            // Shortcut creation ignores the action bar and always shows the title.
            if (isCreateShortcut()) {
                DensityUtils.setViewVisibility(this, binding.title, View.VISIBLE);
                DensityUtils.setViewVisibility(this, binding.subtitle, View.INVISIBLE);
                DensityUtils.setViewVisibility(this, binding.btnMore, View.VISIBLE);
                DensityUtils.setViewVisibility(this, binding.layoutToolbar, View.INVISIBLE);
                DensityUtils.setViewVisibility(this, binding.btnPaste, View.INVISIBLE);
                DensityUtils.setViewVisibility(this, binding.btnCancel, View.INVISIBLE);
                return;
            }
            // While the action bar is shown, its subtitle takes the title's place.
            if (actionBar.shown) {
                DensityUtils.setViewVisibility(this, binding.title, View.INVISIBLE);
                DensityUtils.setViewVisibility(this, binding.subtitle, View.VISIBLE);
            } else {
                DensityUtils.setViewVisibility(this, binding.title, View.VISIBLE);
                DensityUtils.setViewVisibility(this, binding.subtitle, View.INVISIBLE);
            }
            DensityUtils.setViewVisibility(this, binding.btnMore, View.VISIBLE);
            DensityUtils.setViewVisibility(this, binding.layoutToolbar, View.INVISIBLE);
            DensityUtils.setViewVisibility(this, binding.btnPaste, View.INVISIBLE);
            DensityUtils.setViewVisibility(this, binding.btnCancel, View.INVISIBLE);
            return;
        }
        DensityUtils.setViewVisibility(this, binding.title, View.INVISIBLE);
        DensityUtils.setViewVisibility(this, binding.subtitle, View.INVISIBLE);
        DensityUtils.setViewVisibility(this, binding.btnMore, View.INVISIBLE);
        DensityUtils.setViewVisibility(this, binding.layoutToolbar, View.INVISIBLE);
        DensityUtils.setViewVisibility(this, binding.btnPaste, View.VISIBLE);
        // Paste is shown whenever the clipboard has items but is enabled at full opacity only in a
        // writable folder; elsewhere it is disabled at half opacity.
        if (currentFolder.canWrite()) {
            binding.btnPaste.setEnabled(true);
            binding.btnPaste.setAlpha(1);
        } else {
            binding.btnPaste.setEnabled(false);
            binding.btnPaste.setAlpha(0.5f);
        }
        DensityUtils.setViewVisibility(this, binding.btnCancel, View.VISIBLE);
    }

    public final void clearSelection() {
        // Unchecks every position before switching to CHOICE_MODE_NONE, then refreshes the
        // adapter, toolbar and empty state, which all read the choice mode.
        for (int i = 0; i < adapter.getCount(); i++) {
            binding.gridView.setItemChecked(i, false);
        }
        binding.gridView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        adapter.notifyDataSetChanged();
        updateToolbar();
        updateEmptyState();
    }

    public final void updateGridSize() {
        // iconSize 0, 2 and 3 pick the small, large and extra-large widths; 1 and any other value
        // use the normal width.
        int iconSize = Preferences.getInt(1, this, "iconSize");
        int iconSpace;
        switch (iconSize) {
            case 0:
                iconSpace = getResources().getDimensionPixelSize(R.dimen.item_width_small);
                break;
            case 2:
                iconSpace = getResources().getDimensionPixelSize(R.dimen.item_width_large);
                break;
            case 3:
                iconSpace = getResources().getDimensionPixelSize(R.dimen.item_width_x_large);
                break;
            default:
                iconSpace = getResources().getDimensionPixelSize(R.dimen.item_width_normal);
                break;
        }
        // Columns come from the window width set in initViews: a 900 px window with 200 px items
        // gives 4 columns, and max(1, …) keeps one column when the width is smaller than an item
        // or is not a positive size.
        int w = getWindow().getAttributes().width;
        binding.gridView.setNumColumns(Math.max(1, w / iconSpace));
        int iconHeight = Preferences.getRowHeight(this);

        ViewGroup.LayoutParams lp = binding.gridView.getLayoutParams();
        int rowNum = Preferences.getInt(3, this, "rowNum");
        // The preferred row count, 3 by default, is capped by what fits beside two button heights:
        // a 2000 px screen, 150 px buttons and 300 px rows allow (2000 - 300) / 300 = 5, so 3
        // stays; the grid height is then rows times row height plus vertical padding.
        rowNum = Math.min(rowNum, (screenSize.y - (getResources()
                .getDimensionPixelSize(R.dimen.button_size) << 1)) / iconHeight);
        lp.height = iconHeight * rowNum + binding.gridView.getPaddingTop() + binding.gridView.getPaddingBottom();
        ((ViewGroup) binding.gridView.getParent()).updateViewLayout(binding.gridView, lp);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only the grid is resized; this method does not refresh the window width or screenSize
        // set in initViews.
        super.onConfigurationChanged(newConfig);

        updateGridSize();
    }

    @Override
    public final void onCreate(Bundle savedInstanceEstate) {
        // Recomputes the shared icon colours before super.onCreate, then inflates the layout,
        // checks every required view in turn and builds the binding before handing over to
        // initViews.
        Log.d("FolderInFolder", "MainActivity.onCreate");
        Preferences.applyTheme(this);

        // recompute the icon colors and refresh the icons if they changed
        Context applicationContext = getApplicationContext();
        int theme = Preferences.getInt(0, applicationContext, "theme");
        int baseColor;
        // theme 0 follows the system night mode, with a white base by day and black by night; 1
        // forces white and any other value black.
        if (theme != 0 ? theme == 1 : (applicationContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                != Configuration.UI_MODE_NIGHT_YES) {
            baseColor = Color.WHITE;
        } else {
            baseColor = Color.BLACK;
        }
        int primaryColor;
        // Without dynamic colours the primary colour is plain gray.
        if (DeviceColors.isDynamicAvailable()) {
            primaryColor = ThemeAttrs.getColor(this, R.attr.colorPrimary);
        } else {
            primaryColor = Color.GRAY;
        }
        // Base and primary are mixed with weights 0.1 and 0.25 into two colours kept in IconUtils;
        // a pair differing from the stored one marks the icons as stale.
        int softColor = ColorMixer.mix(0.1F, baseColor, primaryColor);
        int strongColor = ColorMixer.mix(0.25F, baseColor, primaryColor);
        boolean colorsChanged;
        if (softColor == IconUtils.iconStyle && strongColor == IconUtils.iconTint) {
            colorsChanged = false;
        } else {
            IconUtils.iconStyle = softColor;
            IconUtils.iconTint = strongColor;
            colorsChanged = true;
        }
        // From T, with themed icons on, a stored colour with alpha 0 counts as unset and is
        // replaced by the theme's colorPrimary or colorSurfaceVariant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && Preferences.getBoolean(this, "themedIcon")) {
            int fg = Preferences.getInt(0, this, "themedIconFg");
            if (Color.alpha(fg) == 0) {
                fg = ThemeAttrs.getColor(this, R.attr.colorPrimary);
            }
            int bg = Preferences.getInt(0, this, "themedIconBg");
            if (Color.alpha(bg) == 0) {
                bg = ThemeAttrs.getColor(this, R.attr.colorSurfaceVariant);
            }
            if (fg != IconUtils.foregroundColor || bg != IconUtils.backgroundColor) {
                IconUtils.foregroundColor = fg;
                IconUtils.backgroundColor = bg;
                colorsChanged = true;
            }
        }
        // When any colour changed, ActionRunnable mode 0 is posted on the badge handler with a 500
        // ms delay.
        if (colorsChanged) {
            BadgeManager.getInstance(this).handler.postDelayed(new ActionRunnable(this, (byte) 0), 500L);
        }
        super.onCreate(savedInstanceEstate);

        toolbarHeight = (int) DensityUtils.dpToPx(this, 40.0F);

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always names the view about to be looked up, so when a lookup fails the chain
        // falls through holding that ID and the error names the first missing view.
        int missingId = R.id.bgTitle;
        AppCompatImageView bgTitle = (AppCompatImageView) ViewFinder.find(view, R.id.bgTitle);
        if (bgTitle != null) {
            missingId = R.id.btnAppInfo;
            ImageView btnAppInfo = (ImageView) ViewFinder.find(view, R.id.btnAppInfo);
            if (btnAppInfo != null) {
                missingId = R.id.btnBack;
                ImageView btnBack = (ImageView) ViewFinder.find(view, R.id.btnBack);
                if (btnBack != null) {
                    missingId = R.id.btnCancel;
                    ImageView btnCancel = (ImageView) ViewFinder.find(view, R.id.btnCancel);
                    if (btnCancel != null) {
                        missingId = R.id.btnCopyCut;
                        ImageView btnCopyCut = (ImageView) ViewFinder.find(view, R.id.btnCopyCut);
                        if (btnCopyCut != null) {
                            missingId = R.id.btnEdit;
                            ImageView btnEdit = (ImageView) ViewFinder.find(view, R.id.btnEdit);
                            if (btnEdit != null) {
                                missingId = R.id.btnMore;
                                ImageView btnMore = (ImageView) ViewFinder.find(view, R.id.btnMore);
                                if (btnMore != null) {
                                    missingId = R.id.btnPaste;
                                    ImageView btnPaste = (ImageView) ViewFinder.find(view, R.id.btnPaste);
                                    if (btnPaste != null) {
                                        missingId = R.id.btnRemove;
                                        ImageView btnRemove = (ImageView) ViewFinder.find(view, R.id.btnRemove);
                                        if (btnRemove != null) {
                                            missingId = R.id.btnSelect;
                                            TextView btnSelect = (TextView) ViewFinder.find(view, R.id.btnSelect);
                                            if (btnSelect != null) {
                                                missingId = R.id.btnSelectAll;
                                                ImageView btnSelectAll = (ImageView) ViewFinder.find(view, R.id.btnSelectAll);
                                                if (btnSelectAll != null) {
                                                    missingId = R.id.editText;
                                                    EditText editText = (EditText) ViewFinder.find(view, R.id.editText);
                                                    if (editText != null) {
                                                        missingId = R.id.gridView;
                                                        AnimateGridView gridView = (AnimateGridView) ViewFinder.find(view, R.id.gridView);
                                                        if (gridView != null) {
                                                            missingId = R.id.layoutToolbar;
                                                            LinearLayout layoutToolbar = (LinearLayout) ViewFinder.find(view, R.id.layoutToolbar);
                                                            if (layoutToolbar != null) {
                                                                // The inflated root is itself the ConstraintLayout
                                                                // and is passed to the binding twice.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                missingId = R.id.progressBar;
                                                                ProgressBar progressBar = (ProgressBar) ViewFinder.find(view, R.id.progressBar);
                                                                if (progressBar != null) {
                                                                    missingId = R.id.textEmpty;
                                                                    TextView textEmpty = (TextView) ViewFinder.find(view, R.id.textEmpty);
                                                                    if (textEmpty != null) {
                                                                        missingId = R.id.title;
                                                                        TextView title = (TextView) ViewFinder.find(view, R.id.title);
                                                                        if (title != null) {
                                                                            binding = new MainBinding(root, bgTitle, btnAppInfo, btnBack, btnCancel,
                                                                                    btnCopyCut, btnEdit, btnMore, btnPaste, btnRemove,
                                                                                    btnSelect, btnSelectAll, editText, gridView, layoutToolbar,
                                                                                    root, progressBar, textEmpty, title);
                                                                            setContentView(root);
                                                                            initViews(savedInstanceEstate);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Finishes setup once the binding exists: window and back handling, the action bar, the start
     * folder, buttons, drag and drop, the swipe tracker, the grid, the panel window and finally
     * listener registration. actionBar is created before setFolder because setFolder's toolbar and
     * empty-state refreshes read it.
     */
    private void initViews(Bundle savedInstanceEstate) {
        Window window = this.getWindow();

        originalBackground = binding.root.getBackground();
        // From S, when the window manager allows drawing behind the bars, the window blurs what
        // lies behind it, the status bar starts transparent and an attach listener wrapping a
        // RevealListener is added to the decor view; otherwise the root background is made fully
        // opaque.
        if (FileUtils.isAtLeastS && StatusBars.canDrawBehindBars(getWindowManager())) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            // initially make status bar transparent
            setStatusBarColor(Color.TRANSPARENT);
            RevealListener revealListener = new RevealListener(this, (byte) 1);
            getWindow().getDecorView().addOnAttachStateChangeListener(new AttachListener(this, revealListener, (byte) 1));
        } else {
            originalBackground.setAlpha(255);
        }

        updateTitleStyle();

        // keep invisible until the reveal animation runs
        setOverlayVisibility(View.INVISIBLE);
        // A BackCallback mode 2 is wrapped in a link and a handle, the handle is recorded on the
        // callback and added to the dispatcher registry's callback list.
        CallbackDispatcher dispatcher = getCallbackDispatcher();
        BackCallback backCallback = new BackCallback((byte) 2, this, true);
        CallbackLink link = new CallbackLink(backCallback, null);
        CallbackHandle handle = new CallbackHandle(backCallback, link);
        backCallback.handles.add(handle);
        CallbackLists.add(dispatcher.getRegistry().callbacks, handle);

        // initialize action mode
        actionBar = new ItemCollection(binding.subtitle, new SelectionCallback(this));

        FileOperationHandler folder;

        // A restored instance reopens the folder saved in onSaveInstanceState; a fresh one starts
        // from getStartPath.
        if (savedInstanceEstate != null) {
            folder = FolderFactory.fromPath(savedInstanceEstate.getString("com.ss.folderinfolder.MainActivity.extra.CURRENT"));
        } else {
            folder = FolderFactory.fromPath(getStartPath());
        }
        if (folder != null) {
            // init views
            setFolder(folder);
            // Every toolbar button shares ClickListener, with the byte choosing which action it
            // runs.
            binding.btnBack.setOnClickListener(new ClickListener(this, (byte) 9));
            binding.btnMore.setOnClickListener(new ClickListener(this, (byte) 0));
            binding.btnAppInfo.setOnClickListener(new ClickListener(this, (byte) 1));
            binding.btnEdit.setOnClickListener(new ClickListener(this, (byte) 2));
            binding.btnSelectAll.setOnClickListener(new ClickListener(this, (byte) 3));
            binding.btnCopyCut.setOnClickListener(new ClickListener(this, (byte) 4));
            binding.btnRemove.setOnClickListener(new ClickListener(this, (byte) 5));
            binding.btnPaste.setOnClickListener(new ClickListener(this, (byte) 6));
            binding.btnCancel.setOnClickListener(new ClickListener(this, (byte) 7));

            // For shortcut creation or widget configuration the result defaults to
            // RESULT_CANCELED, so leaving without choosing reports a cancel; the select button is
            // shown and the grid's bottom padding grows by one button size.
            if (isCreateShortcut() || isWidgetConfigure()) {
                setResult(Activity.RESULT_CANCELED);
                binding.btnSelect.setVisibility(View.VISIBLE);
                binding.btnSelect.setOnClickListener(new ClickListener(this, (byte) 8));
                // The select-this-folder label is used for widget configuration, and for shortcuts
                // only when isCalledFromHome returns true.
                if (isCalledFromHome() || isWidgetConfigure()) {
                    binding.btnSelect.setText(R.string.select_this_folder);
                }
                binding.gridView.setPadding(binding.gridView.getPaddingLeft(),
                        binding.gridView.getPaddingTop(), binding.gridView.getPaddingRight(),
                        binding.gridView
                                .getPaddingBottom() + getResources()
                                .getDimensionPixelSize(R.dimen.button_size));
            } else {
                // completely remove button
                ViewGroup parent = (ViewGroup) binding.btnSelect.getParent();
                parent.removeView(binding.btnSelect);
            }

            /* init drag-and-drop */
            int touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
            DragTargets targets = new DragTargets((byte) 15, false);
            LinkedList entries = new LinkedList<>();
            targets.entries = entries;
            targets.location = new int[2];
            dragTargets = targets;

            // set drag controller
            DragController drag = dragController;
            drag.activity = this;
            drag.targets = targets;
            drag.touchSlop = touchSlop;
            // finished = true means no drag is active; startDrag clears it.
            drag.finished = true;

            // make main ui a droppable target
            targets.setHost(null);
            // This activity sits at the head of the weak target list, so the MOVE search in
            // dispatchTouchEvent examines it first.
            entries.add(0, new WeakReference(this));

            // create gesture detector
            Handler handler = new Handler(Looper.getMainLooper());
            float swipeHeight = DensityUtils.dpToPx(this, 50.0F);
            // Swipes need 50 dp of travel within the shorter of 150 ms and the double-tap timeout.
            int swipeDuration = Math.min(150, ViewConfiguration.getDoubleTapTimeout());
            gestureDetector.init(this, handler, swipeHeight, swipeDuration, this);

            /* init fields */
            binding.gridView.setVerticalFadingEdgeEnabled(true);
            binding.gridView.setItemIdMapper(new ErrorUtils((byte) 6));
            binding.gridView.setNestedScrollingEnabled(true);
            // The adapter reads the same items list that the drop code edits.
            adapter = new ItemAdapter(this, this, items);
            binding.gridView.setAdapter(adapter);
            binding.gridView.setOnItemClickListener(this);
            binding.gridView.setOnItemLongClickListener(this);
            binding.gridView.setOnScrollListener(new ScrollListener(this, (byte) 2));

            updateToolbar();

            /* init views */

            // get screen size
            Display display = getWindowManager().getDefaultDisplay();
            display.getRealSize(screenSize);
            int maxWidth = getResources().getDimensionPixelSize(R.dimen.panel_max_width);
            int elevation = getResources().getDimensionPixelSize(R.dimen.panel_elevation);
            Window panelWindow = getWindow();
            WindowManager.LayoutParams attr = panelWindow.getAttributes();
            attr.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Panel width is the smaller screen side, capped at panel_max_width, minus six
            // elevations: with a 1080 x 2400 screen, a 1200 px cap and elevation 8 it is 1080 - 48
            // = 1032 px.
            attr.width = Math.min(maxWidth, Math.min(screenSize.x, screenSize.y)) - (elevation << 2) - (elevation << 1);
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Bottom gravity with y = 2 × elevation lifts the panel that far above the bottom
            // edge.
            attr.y = elevation << 1;

            // dimAmount is always set, but the dim flag that uses it is added only from T.
            attr.dimAmount = 0.1f;
            panelWindow.setAttributes(attr);
            panelWindow.setElevation(elevation);
            if (FileUtils.isAtLeastT) {
                // dim background
                panelWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            // Must follow the width assignment above, since updateGridSize divides that width into
            // columns.
            updateGridSize();

            // observe badge changes
            BadgeManager cache = BadgeManager.getInstance(this);
            BadgeManager.assertMainThread();
            // pendingTasks is touched only after the main-thread assertion, and the contains check
            // keeps folderListener from being added twice.
            LinkedList tasks = cache.pendingTasks;
            if (!tasks.contains(folderListener)) {
                tasks.add(folderListener);
            }
            // Both listeners are released in onDestroy, which runs its removals only when
            // dragTargets is set, the same valid-folder case that registered them here.
            BadgeManager.getInstance(this).badgeProvider.addListener(prefChangeListener);
            PreferenceManager.of(this)
                    .registerOnSharedPreferenceChangeListener(this);
            ResultContract contract = new ResultContract((byte) 0);
            resultLauncher = registerForResult(new ShortcutResultHandler(this), contract);
        } else {
            // invalid folder
            Toast.makeText(this, R.string.invalid_folder, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        Log.d("FolderInFolder", "MainActivity.onDestroy");
        super.onDestroy();
        // Shuts down the queue that every loadItems call received.
        disposables.shutdownQueue();
        // release resources
        if (dragTargets != null) {
            dragTargets.setHost(this);

            BadgeManager cache = BadgeManager.getInstance(this);
            BadgeManager.assertMainThread();
            LinkedList tasks = cache.pendingTasks;
            if (!tasks.isEmpty()) {
                // Removes every copy of folderListener; remove returns false once none remain.
                while (tasks.remove(folderListener)) {
                }
            }

            BadgeManager.getInstance(this).badgeProvider.removeListener(prefChangeListener);
            PreferenceManager.of(this).unregisterOnSharedPreferenceChangeListener(this);
            List<View> reclaimed = new LinkedList<>();
            // Reclaimed grid cells have their icon drawables cleared so those views no longer
            // reference them.
            binding.gridView.reclaimViews(reclaimed);
            for (Iterator<View> it = reclaimed.iterator(); it.hasNext(); ) {
                View v = it.next();
                IconView iv = (IconView) v;
                iv.icon.setImageDrawable(null);
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In multi-select a tap toggles a check; unchecking the last item ends multi-select
        // entirely, otherwise the app info and edit buttons are refreshed.
        if (isMultiSelecting()) {
            if (binding.gridView.getCheckedItemCount() == 0) {
                clearSelection();
                return;
            }
            updateFolderInfoSelection();
            binding.btnEdit.setVisibility(binding.gridView.getCheckedItemCount() == 1 ? View.VISIBLE : View.GONE);
            return;
        }
        Item item = (Item) adapter.getItem(position);
        // Types other than -1 and 1 always open; those two open only within the free limit, and
        // past it a purchase prompt naming 3 free folders appears.
        if ((item.getType() != -1 && item.getType() != 1) || withinFreeLimit()) {
            // lastActionTime is stamped only when openItem returns true; onStop uses it to decide
            // on the toolbar hide.
            if (currentFolder.openItem(this, item, view)) {
                //launches another activity
                lastActionTime = System.currentTimeMillis();
            }
            return;
        }
        // free limit exceeded
        showPurchaseDialog(getString(R.string.n_folders_for_free, Integer.valueOf(3)));
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false in multi-select or shortcut mode leaves the long press unconsumed.
        // Otherwise it starts a drag and also enters multi-select with the pressed item checked;
        // moving past the touch slop later clears that selection, so a still press ends in
        // selection and a moving one in a drag.
        if (isMultiSelecting() || isCreateShortcut()) {
            // disallow drag and multi select
            return false;
        }
        try {
            // A NullPointerException from startDrag is swallowed so multi-select still starts.
            startDrag(position);
        } catch (NullPointerException npe) {
            // ignore
        }

        // start multi selection
        startMultiSelect();
        binding.gridView.setItemChecked(position, true);
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Log.d("FolderInFolder", "MainActivity.onNewIntent");
        // A new intent replaces this instance: it finishes and relaunches with the intent, so
        // getStartPath, which caches currentPath, reads the new extras in a fresh activity.
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
    public final void onPause() {
        Log.d("FolderInFolder", "MainActivity.onPause");

        super.onPause();
        // Hides the soft keyboard for whatever view holds focus in this window.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public final void onResume() {
        Log.d("FolderInFolder", "MainActivity.onResume");
        super.onResume();
        // A root that is not visible means the panel has not been revealed yet: from T with a
        // laid-out root it reveals at once, otherwise ActionRunnable mode 1 is posted to the
        // root's queue.
        if (binding.root.getVisibility() != View.VISIBLE) {
            if (FileUtils.isAtLeastT && binding.root.getHeight() > 0) {
                revealPanel();
            } else {
                binding.root.post(new ActionRunnable(this, (byte) 1));
            }
        }
        // The review prompt requires praised to be unset, the app to be installed more than
        // 2592000000 ms (30 days) ago, and a purchase.
        if (!Preferences.getBoolean(this, "praised")) {
            long firstInstalledTime = 0L;
            try {
                firstInstalledTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            }
            if (firstInstalledTime + 2592000000L < System.currentTimeMillis() && BadgeManager.getInstance(this)
                    .badgeProvider.isPurchased()) {
                // request an in-app review
                Context applicationContext = getApplicationContext();
                Context context = applicationContext == null ? this : applicationContext;
                Object[] logArgs = new Object[1];
                ReviewClient client = new ReviewClient(new ReviewService(context));
                ReviewService service = (ReviewService) client.service;
                logArgs[0] = service.packageName;
                PlayLogger logger = ReviewService.logger;
                logger.info("requestInAppReview (%s)", logArgs);
                ReviewTask task;
                // Without a service binder the task is completed at once with an error status
                // built from ReviewErrors for code -1, and its listeners, none yet, are
                // dispatched.
                if (service.binder == null) {
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore",
                                PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrors.messages;
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(errorCode) ? ""
                            : (String) messages.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrors.names.get(errorCode) + ")");
                    Status status = new Status(-1, message);
                    ReviewException exception = new ReviewException(status);
                    task = new ReviewTask();
                    synchronized (task.lock) {
                        task.ensureNotComplete();
                        task.complete = true;
                        task.exception = exception;
                    }
                    ((ItemCollection) task.listeners).dispatch(task);
                } else {
                    // With a binder, a connect task is posted to the binder's handler and the
                    // source's task is used to receive the outcome.
                    TaskSource source = new TaskSource();
                    ServiceBinder binder = service.binder;
                    ReviewRequest request = new ReviewRequest(service, source, source);
                    ServiceConnectTask connectTask = new ServiceConnectTask(binder, source, source, request);
                    binder.getHandler().post(connectTask);
                    task = source.task;
                }
                // ReviewTaskListener is wrapped in a ReviewCompletion on the main-thread executor
                // and queued on the task's listener deque, which is created on first use under its
                // lock.
                ReviewTaskListener listener = new ReviewTaskListener(this, client, (byte) 1);
                MainExecutor executor = TaskExecutors.mainThread;
                ReviewCompletion completion = new ReviewCompletion(executor, listener);
                ItemCollection listeners = (ItemCollection) task.listeners;
                synchronized (listeners.lock) {
                    ArrayDeque queue = (ArrayDeque) listeners.data;
                    if (queue == null) {
                        queue = new ArrayDeque<>();
                        listeners.data = queue;
                    }
                    queue.add(completion);
                }
                // If the task is still open, the completion stays queued on it; if it already
                // completed, as in the no-binder case, dispatch runs again so the completion just
                // added is delivered.
                synchronized (task.lock) {
                    if (!task.complete) {
                        return;
                    }
                }
                ((ItemCollection) task.listeners).dispatch(task);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the folder path under the key that initViews reads back on recreation.
        bundle.putString("com.ss.folderinfolder.MainActivity.extra.CURRENT", currentFolder.getPath());
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // restored finishes the activity, narrowTitle restyles the title and rowNum resizes the
        // grid; the icon and theme keys recreate the activity so onCreate recomputes the icon
        // colours; a null key and any other key are ignored.
        if (key != null) {
            switch (key) {
                case "restored":
                    finish();
                    break;
                case "narrowTitle":
                    updateTitleStyle();
                    break;
                case "rowNum":
                    updateGridSize();
                    break;
                case "iconSize":
                case "theme":
                case "themedIcon":
                case "forceThemedIcon":
                case "themedIconFg":
                case "themedIconBg":
                    recreate();
                    break;
            }
        }
    }

    @Override
    public final void onStart() {
        Log.d("FolderInFolder", "MainActivity.onStart");
        isStarted = true;
        super.onStart();
        // Cancels a toolbar hide posted by onStop if the activity comes back before it fires.
        binding.root.removeCallbacks(hideToolbarRunnable);
        BadgeManager cache = BadgeManager.getInstance(this);
        BadgeManager.assertMainThread();
        // resumeRunnable is added once; only the request that makes the list non-empty attaches
        // the count listener, and onStop undoes this when the list empties again.
        if (!cache.pendingRequests.contains(resumeRunnable)) {
            cache.pendingRequests.add(resumeRunnable);
            if (cache.pendingRequests.size() == 1) {
                ListenerRegistry registry = cache.registry;
                NotificationListener countListener = cache.countListener;
                // Without a count listener the method returns early, though the request has
                // already been added.
                if (countListener == null) {
                    return;
                }
                LinkedList listeners = (LinkedList) registry.listeners;
                if (!listeners.contains(countListener)) {
                    listeners.add(countListener);
                    // resume the notification listener for the first registered listener
                    if (listeners.size() == 1 && NotiListener.suspended) {
                        NotiListener.suspended = false;
                        // The refresh is scheduled only for an existing, connected instance;
                        // otherwise just the suspended flag is cleared.
                        if (NotiListener.instance != null && NotiListener.connected) {
                            NotiListener instance = NotiListener.instance;
                            instance.refresher.schedule(instance.refreshTask);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        Log.d("FolderInFolder", "MainActivity.onStop");
        isStarted = false;
        super.onStop();
        // Hides the action bar, updates every widget provider and syncs pinned shortcuts on each
        // stop.
        actionBar.hide();
        WidgetUpdater.updateAll(this);
        BadgeManager.getInstance(this).syncPinnedShortcuts();

        // The toolbar hide is posted 2000 ms out only when no result is pending, no external
        // launch or dialog is in progress and an item was opened within the last 2000 ms; opening
        // at t and stopping at t + 500 qualifies.
        if ((pendingResult == null) && !launchingExternal && !showingDialog &&
                (System.currentTimeMillis() - lastActionTime) < 2000L) {
            binding.root.postDelayed(hideToolbarRunnable, 2000L);
        }
        BadgeManager cache = BadgeManager.getInstance(this);
        BadgeManager.assertMainThread();
        LinkedList requests = cache.pendingRequests;

        if (!requests.isEmpty()) {
            // Removes every copy of resumeRunnable; when no requests remain the count listener is
            // detached, and if that leaves the registry empty NotiListener is marked suspended,
            // mirroring onStart.
            while (requests.remove(resumeRunnable)) {
            }
            if (requests.isEmpty()) {
                ListenerRegistry registry = cache.registry;
                NotificationListener countListener = cache.countListener;
                LinkedList listeners = (LinkedList) registry.listeners;
                if (countListener != null) {
                    listeners.remove(countListener);
                    if (listeners.isEmpty()) {
                        NotiListener.suspended = true;
                    }
                }
            }
        }
    }

    public final void setOverlayVisibility(int visibility) {
        // Puts back the background captured in initViews and clears the window background so only
        // the root draws.
        binding.root.setVisibility(visibility);
        binding.root.setBackground(originalBackground);
        getWindow().setBackgroundDrawable(null);
    }

    public final void showPurchaseDialog(String message) {
        // Shows a notice with the given message, set only if the builder exposes a message view;
        // No closes, and Purchase runs PurchaseListener mode 0.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.notice);
        TextView messageView = builder.messageView;
        if (messageView != null) {
            messageView.setText(message);
        }
        builder.setNegativeButton(android.R.string.no);
        builder.setPositiveButton(R.string.purchase, new PurchaseListener(this, (byte) 0));
        builder.show();
    }

    public final void updateTitleStyle() {
        // narrowTitle hides the title background and gives the title a fixed small height and
        // small font; otherwise the title wraps its content at the normal size. The subtitle
        // always gets the title's font size.
        binding.bgTitle.setVisibility(Preferences.getBoolean(this, "narrowTitle") ? View.INVISIBLE : View.VISIBLE);
        if (Preferences.getBoolean(this, "narrowTitle")) {
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_font_size_small));
            ViewGroup.LayoutParams lp = binding.title.getLayoutParams();
            lp.height = getResources().getDimensionPixelSize(R.dimen.title_height_small);
            ViewGroup parent = (ViewGroup) binding.title.getParent();
            parent.updateViewLayout(binding.title, lp);
            binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_font_size_small));
        } else {
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_font_size));
            ViewGroup.LayoutParams lp = binding.title.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ViewGroup parent = (ViewGroup) binding.title.getParent();
            parent.updateViewLayout(binding.title, lp);
            binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.title_font_size));
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        SwipeGestureTracker tracker = gestureDetector;
        // The swipe tracker sees every event first, even during a drag; further down its gesture
        // is cancelled while a drag is active, so the drag is not also read as a swipe.
        tracker.onTouchEvent(ev);
        DragController drag = dragController;
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Raw down coordinates are kept for startDrag, which runs later from the long click
            // and centres the drag view on them.
            drag.downX = ev.getRawX();
            drag.downY = ev.getRawY();
        } else if (action == MotionEvent.ACTION_UP) {
            // A release with an active drag re-checks the target at the lift point; a target that
            // refuses, or no target, cancels the drag.
            if (!drag.finished) {
                drag.lastX = ev.getRawX();
                float y = drag.lastY = ev.getRawY();
                DropTarget target = drag.dropTarget;
                if (target != null && ((MainActivity) target).onDragOver(drag.dragState, (int) drag.lastX, (int) y)) {
                    // drop the dragged item
                    Rect[] targetRect = new Rect[1];
                    DragState state = drag.dragState;
                    boolean moved = drag.moved;
                    MainActivity activity = (MainActivity) target;
                    ArrayList list = activity.items;
                    // Accepted drop: the hover timer and auto-scroll stop, and every visible
                    // cell's alpha and icon scale return to 1.
                    activity.cancelHover();
                    AnimateGridView gridView = activity.binding.gridView;
                    gridView.removeCallbacks(gridView.autoScroller);
                    gridView.autoScrolling = false;
                    for (int i = 0; i < activity.binding.gridView.getChildCount(); i++) {
                        View child = activity.binding.gridView.getChildAt(i);
                        child.setAlpha(1.0F);
                        View icon = child.findViewById(R.id.icon);
                        icon.setScaleX(1.0F);
                        icon.setScaleY(1.0F);
                    }
                    drop:
                    {
                        // Over the back button nothing is dropped, and the source only cancels
                        // auto-scroll.
                        if (!activity.hoverOverButton) {
                            // Without movement past the slop the drop changes nothing.
                            if (moved) {
                                Item item = (Item) state.item;
                                // An item not in this list cannot be placed here, so the drop is
                                // abandoned.
                                if (!list.contains(item)) {
                                    drag.dragSource.cancelAutoScroll();
                                } else {
                                    // A directory owned by another folder is renamed into the
                                    // current folder under the first unused hex name, trying 0, 1,
                                    // …, 9, a, …, ff in order; with 0 and 1 taken it becomes 2. If
                                    // all 256 exist or renameTo fails, a failure toast ends the
                                    // drop.
                                    if (item.getType() == -1 && !item.getOwner().equals(activity.currentFolder)) {
                                        // move the directory under an unused name into the current folder
                                        FileItem fileItem = (FileItem) item;
                                        File dir = activity.currentFolder.getFile();
                                        File newFile = null;
                                        for (int n = 0; n < 256; n++) {
                                            File candidate = new File(dir, Integer.toHexString(n));
                                            if (!candidate.exists()) {
                                                newFile = candidate;
                                                break;
                                            }
                                        }
                                        FileItem movedItem;
                                        if (newFile != null && fileItem.file.renameTo(newFile)) {
                                            movedItem = new FileItem(newFile);
                                        } else {
                                            movedItem = null;
                                        }
                                        if (movedItem == null) {
                                            Toast.makeText(activity, R.string.failed, Toast.LENGTH_LONG).show();
                                            drag.dragSource.cancelAutoScroll();
                                            break drop;
                                        }
                                        // The moved entry replaces the original at the same index,
                                        // so the list order is kept.
                                        list.set(list.indexOf(item), movedItem);
                                    }
                                    // An item from another folder is removed from its owner; if
                                    // that fails the list is reloaded from the folder, otherwise
                                    // the current order is saved with setItems and the grid and
                                    // empty state refresh.
                                    FileOperationHandler source = item.getOwner();
                                    if (source != null && !source.equals(activity.currentFolder) && !source.remove(activity, item)) {
                                        Toast.makeText(activity, R.string.failed, Toast.LENGTH_LONG).show();
                                        activity.updateFolderInfo();
                                        drag.dragSource.cancelAutoScroll();
                                    } else {
                                        activity.currentFolder.setItems(activity, list);
                                        activity.adapter.notifyDataSetChanged();
                                        activity.updateEmptyState();
                                    }
                                }
                            }
                        } else {
                            drag.dragSource.cancelAutoScroll();
                        }
                    }
                    if (targetRect[0] != null) {
                        int[] location = new int[2];
                        drag.dragView.getLocationOnScreen(location);
                        Rect from = new Rect(location[0], location[1], location[0] + drag.dragView.getWidth(),
                                location[1] + drag.dragView.getHeight());
                        Rect to = targetRect[0];
                        AnimationSet set = new AnimationSet(true);
                        float scaleX = (float) to.width() / from.width();
                        float scaleY = (float) to.height() / from.height();
                        set.addAnimation(new ScaleAnimation(1.0F, scaleX, 1.0F, scaleY));
                        float dx = to.left - from.left;
                        float dy = to.top - from.top;
                        set.addAnimation(new TranslateAnimation(0.0F, dx, 0.0F, dy));
                        set.setDuration(200L);
                        set.setInterpolator(DragController.DROP_INTERPOLATOR);
                        set.setAnimationListener(new AnimationCallback(drag, (byte) 2));
                        drag.dragView.startAnimation(set);
                    } else {
                        drag.finish();
                    }
                    drag.finished = true;
                } else {
                    drag.cancel();
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (!drag.finished) {
                drag.lastX = ev.getRawX();
                drag.lastY = ev.getRawY();
                // With a touch slop of 24 px and a down x of 500, reaching x 524 marks the drag
                // moved; at that point the action bar hides and the selection left by the long
                // press is cleared.
                if (!drag.moved && (Math.abs(drag.lastX - drag.downX) >= drag.touchSlop
                        || Math.abs(drag.lastY - drag.downY) >= drag.touchSlop)) {
                    MainActivity source = drag.dragSource;
                    source.actionBar.hide();
                    source.clearSelection();
                    drag.moved = true;
                }
                if (drag.moved) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) drag.dragView.getLayoutParams();
                    Rect dragRect = drag.dragRect;
                    // The drag view follows the pointer by offsetting the drag rect by the
                    // distance travelled from the down point.
                    lp.leftMargin = dragRect.left + (int) (drag.lastX - drag.downX);
                    lp.topMargin = dragRect.top + (int) (drag.lastY - drag.downY);
                    drag.container.updateViewLayout(drag.dragView, lp);
                    int x = (int) drag.lastX;
                    int y = (int) drag.lastY;
                    if (!drag.finished) {
                        // find the drop target under the pointer
                        DragTargets targets = drag.targets;
                        // Only the first entry that is still alive, and shown if it is a View, is
                        // examined: a View counts only when the point lies inside its bounds, any
                        // other target always counts. This activity is not a View, so at the head
                        // of the list it is the target whenever it is still alive.
                        int[] location = (int[]) targets.location;
                        DropTarget target = null;
                        Iterator iterator = ((LinkedList) targets.entries).iterator();
                        while (iterator.hasNext()) {
                            DropTarget candidate = (DropTarget) ((WeakReference) iterator.next()).get();
                            if (candidate == null) {
                                continue;
                            }
                            if (candidate instanceof View) {
                                View view = (View) candidate;
                                if (!view.isShown()) {
                                    continue;
                                }
                                view.getLocationOnScreen(location);
                                if (x >= location[0] && y >= location[1] && x <= view.getWidth() + location[0]
                                        && y <= view.getHeight() + location[1]) {
                                    target = candidate;
                                }
                            } else {
                                target = candidate;
                            }
                            break;
                        }
                        // A refused or missing target tints the drag view with a colour filter;
                        // acceptance clears it.
                        boolean accepted;
                        if (target != null) {
                            accepted = ((MainActivity) target).onDragOver(drag.dragState, x, y);
                            if (accepted) {
                                drag.dragView.clearColorFilter();
                            } else {
                                drag.dragView.setColorFilter(2063532032);
                            }
                        } else {
                            accepted = false;
                            drag.dragView.setColorFilter(2063532032);
                        }
                        DropTarget previous = drag.dropTarget;
                        // When the target changes, the previous one restores its grid items,
                        // reloads from its folder and stops hover and auto-scroll; the new one
                        // refreshes its empty state.
                        if (target != previous) {
                            if (previous != null) {
                                MainActivity activity = (MainActivity) previous;
                                activity.binding.gridView.restoreItems();
                                activity.updateFolderInfo();
                                activity.cancelHover();
                                AnimateGridView gridView = activity.binding.gridView;
                                gridView.removeCallbacks(gridView.autoScroller);
                                gridView.autoScrolling = false;
                            }
                            drag.dropTarget = target;
                            if (target != null) {
                                ((MainActivity) target).updateEmptyState();
                            }
                        }
                        // If the drag view no longer shows the state's drawable, it swaps it in,
                        // re-centres the rect on the down point by the drawable's half size (0
                        // once the reference is cleared), and animates from the old bounds with a
                        // 200 ms fade-in.
                        if (drag.dropTarget != null) {
                            Drawable drawable = (Drawable) ((WeakReference) drag.dragState.drawableRef).get();
                            if (drag.dragView.getDrawable() != drawable) {
                                DragState state = drag.dragState;
                                Reference ref = (WeakReference) state.drawableRef;
                                int halfWidth = ref != null && ref.get() != null
                                        ? ((Drawable) ((WeakReference) state.drawableRef).get()).getIntrinsicWidth() >> 1 : 0;
                                int halfHeight = ref != null && ref.get() != null
                                        ? ((Drawable) ((WeakReference) state.drawableRef).get()).getIntrinsicHeight() >> 1 : 0;
                                int[] viewLocation = new int[2];
                                drag.dragView.getLocationOnScreen(viewLocation);
                                Rect from = new Rect(viewLocation[0], viewLocation[1],
                                        drag.dragView.getWidth() + viewLocation[0], drag.dragView.getHeight() + viewLocation[1]);
                                drag.dragView.setImageDrawable(drawable);
                                drag.dragView.measure(0, 0);
                                Rect rect = drag.dragRect;
                                rect.left = (int) drag.downX - halfWidth;
                                rect.top = (int) drag.downY - halfHeight;
                                rect.right = drag.dragView.getMeasuredWidth() + rect.left;
                                rect.bottom = drag.dragView.getMeasuredHeight() + rect.top;
                                DragController.adjustRect(drag.dragRect);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) drag.dragView.getLayoutParams();
                                params.width = drag.dragRect.width();
                                params.height = drag.dragRect.height();
                                Rect newRect = drag.dragRect;
                                params.leftMargin = newRect.left + (int) (drag.lastX - drag.downX);
                                params.topMargin = newRect.top + (int) (drag.lastY - drag.downY);
                                params.rightMargin = -newRect.width();
                                params.bottomMargin = -drag.dragRect.height();
                                drag.container.updateViewLayout(drag.dragView, params);
                                AnimationSet set = DragController.createMoveAnimation(from, drag.dragRect);
                                set.addAnimation(new AlphaAnimation(0.0F, 1.0F));
                                set.setDuration(200L);
                                set.setInterpolator(DragController.SHOW_INTERPOLATOR);
                                drag.dragView.startAnimation(set);
                            }
                            MainActivity activity = (MainActivity) drag.dropTarget;
                            ArrayList list = activity.items;
                            // Hovering is cancelled when the drop is refused and either the spot
                            // is not a droppable directory or the folder does not block drops.
                            // Otherwise a long-press wait starts: 1000 ms over the back button or
                            // a directory, 100 ms anywhere else.
                            if (!accepted && (!activity.hoverIsDroppable || !activity.currentFolder.isDropBlocked(activity))) {
                                activity.cancelHover();
                            } else {
                                if (!activity.hoverOverButton) {
                                    int position = activity.hoverPosition;
                                    if (position == -1 || position >= list.size()
                                            || ((Item) list.get(activity.hoverPosition)).getType() != -1) {
                                        activity.scheduleLongPress(100L);
                                    } else {
                                        activity.scheduleLongPress(1000L);
                                    }
                                } else {
                                    activity.scheduleLongPress(1000L);
                                }
                                // auto scroll near the top or bottom edge
                                AnimateGridView gridView = activity.binding.gridView;
                                ActionRunnable callback = activity.scrollRunnable;
                                int[] gridLocation = gridView.tmpLocation;
                                AutoScroller scroller = gridView.autoScroller;
                                // Edge zones reach half a cell inside the padding: with the grid
                                // at screen y 400, top padding 20 and 200 px cells, y ≤ 520
                                // scrolls up unless the grid is already at the top. Scrolling
                                // starts 700 ms after entering a zone, switching direction
                                // restarts that delay, and leaving both zones stops it.
                                if (gridView.getChildCount() != 0) {
                                    gridView.scrollCallback = callback;
                                    gridView.getLocationOnScreen(gridLocation);
                                    if ((gridView.getFirstVisiblePosition() > 0 || gridView.getChildAt(0).getTop() < 0)
                                            && y <= gridLocation[1] + gridView.getPaddingTop() + gridView.getChildAt(0).getHeight() / 2) {
                                        if (!gridView.autoScrolling) {
                                            gridView.postDelayed(scroller, 700L);
                                            gridView.autoScrolling = true;
                                        } else if (gridView.scrollingDown) {
                                            gridView.removeCallbacks(scroller);
                                            gridView.postDelayed(scroller, 700L);
                                        }
                                        gridView.scrollingDown = false;
                                    } else if (gridView.getLastVisiblePosition() < gridView.getAdapter().getCount() - 1
                                            && y >= gridView.getHeight() + gridLocation[1] - gridView.getPaddingBottom()
                                            - gridView.getChildAt(0).getHeight() / 2) {
                                        if (!gridView.autoScrolling) {
                                            gridView.postDelayed(scroller, 700L);
                                            gridView.autoScrolling = true;
                                        } else if (!gridView.scrollingDown) {
                                            gridView.removeCallbacks(scroller);
                                            gridView.postDelayed(scroller, 700L);
                                        }
                                        gridView.scrollingDown = true;
                                    } else if (gridView.autoScrolling) {
                                        gridView.removeCallbacks(scroller);
                                        gridView.autoScrolling = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture cancels an active drag.
            if (!drag.finished) {
                drag.cancel();
            }
        }
        if (!drag.finished) {
            tracker.cancelGesture();
        }
        // A down event that no view consumes closes the panel.
        boolean handled = super.dispatchTouchEvent(ev);
        if (!handled && (ev.getAction() == MotionEvent.ACTION_DOWN)) {
            dismissPanel(false);
        }
        return handled;
    }

    /** Whether items of type -1 and 1 may open here: once purchased, or while at most 3 exist. */
    public final boolean withinFreeLimit() {
        return BadgeManager.getInstance(this).badgeProvider.isPurchased() || countFreeItems() <= 3;
    }

    /**
     * Counts items of type -1 or 1 in the current list; three such items plus two of other types
     * give 3, which still passes withinFreeLimit, while a fourth blocks opening them until
     * purchase.
     */
    public final int countFreeItems() {
        ArrayList list = items;
        int freeCnt = 0;
        for (int i = 0; i < list.size(); i++) {
            Item item = (Item) list.get(i);
            if ((item.getType() == -1) ||
                    (item.getType() == 1)) {
                freeCnt++;
            }
        }
        return freeCnt;
    }

    /**
     * Dialog fragment showing the usage-access notice; OK runs PurchaseListener mode 1 with this
     * fragment.
     */
    public static class UsageAccessDialog extends BaseDialogFragment {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            DialogBuilder builder = new DialogBuilder(getHostActivity());
            builder.setTitle(R.string.notice);
            TextView messageView = builder.messageView;
            if (messageView != null) {
                messageView.setText(R.string.usage_access_required);
            }
            builder.setPositiveButton(android.R.string.ok, new PurchaseListener(this, (byte) 1));
            return builder.create();
        }
    }
}
