/*
 * Shows a dialog that lists applications in a one-column grid with a search box and a
 * not-in-folder check, and loads the list in the background through the scheduler of the
 * BadgeManager instance. onCreateDialog builds the view and restores the selected names from saved
 * state or from the fragment arguments under key "s". It also adds packageObserver to
 * BadgeManager's pendingTasks list. onDismiss removes that observer, cancels the pending load and
 * clears the icons of the grid's item views. setUpdateCallback cancels any load this dialog
 * already scheduled before it schedules a new one.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.ss.view.CheckableImageView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class AppPickerDialog extends BaseDialogFragment {

	/**
	 * Backing list for the grid, handed to the adapter in onCreateDialog.
	 */
	public final ArrayList items = new ArrayList<>();

	/**
	 * A single instance per dialog, so onDismiss can find and remove the same object it added.
	 */
	public final LongPressRunnable packageObserver = new LongPressRunnable(this, (byte) 13);

	public FolderPager appLoader;

	public String searchQuery;

	public AppListAdapter adapter;

	public GridView gridView;

	/**
	 * Load task scheduled most recently. It is null before the first schedule and after dismiss.
	 */
	public ShortcutLoadTask appsListener;

	/**
	 * Names picked so far, saved under key "s" so that a recreated dialog gets them back.
	 */
	public ArrayList selectedNames;

	public CheckableImageView notInFolderCheck;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		appLoader = new FolderPager(getHostActivity(), new AdapterNotifier(this, (byte) 0));
		// The posted task runs later through BadgeManager's handler, not inside onCreateDialog.
		BadgeManager.getInstance((android.content.Context) appLoader.owner).handler.post(new MultiRunnable(appLoader, (byte) 17));
		int i = com.ss.folderinfolder.R.id.gridView;
		View view = View.inflate(getHostContext(), com.ss.folderinfolder.R.layout.dlg_pick_apps, null);
		notInFolderCheck = view.findViewById(com.ss.folderinfolder.R.id.checkNotInFolder);
		this.gridView = view.findViewById(i);
		this.gridView.setNumColumns(1);
		this.gridView.setVerticalFadingEdgeEnabled(true);
		// Saved state wins over the arguments on recreation. With no saved state the arguments
		// must be set, or requireNonNull throws.
		this.selectedNames = (savedInstanceState != null ? savedInstanceState : Objects.requireNonNull(arguments, "supplier.get()")).getStringArrayList("s");
		this.gridView.setAdapter(adapter = new AppListAdapter(this, requireHostContext(), items, (byte) 0));
		// Schedules the first load once the adapter is attached to the grid.
		setUpdateCallback(new AdapterNotifier(this, (byte) 1));
		gridView.setOnItemClickListener(new ItemClickHandler(this, (byte) 1));
		EditText editText = view.findViewById(com.ss.folderinfolder.R.id.editSearch);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
		editText.setOnEditorActionListener(new SearchActionListener(this, editText));
		editText.addTextChangedListener(new SearchTextWatcher(this, (byte) 0));
		notInFolderCheck.setOnClickListener(new ViewClickHandler(this, (byte) 5));
		DialogBuilder dialogBuilder = new DialogBuilder(getHostActivity());
		dialogBuilder.setTitle(com.ss.folderinfolder.R.string.applications);
		dialogBuilder.setView(view);
		dialogBuilder.setPositiveButton(android.R.string.ok, new PurchaseListener(this, (byte) 2));
		dialogBuilder.setNegativeButton(android.R.string.cancel);
		BadgeManager badgeManager = BadgeManager.getInstance(getHostActivity());
		// pendingTasks is read and changed without a lock here and in onDismiss, so both places
		// assert the main thread first.
		BadgeManager.assertMainThread();
		LinkedList pendingTasks = badgeManager.pendingTasks;
		// The contains check stops the observer being added twice when the dialog is created again
		// for the same fragment.
		if (!pendingTasks.contains(packageObserver))
			pendingTasks.add(packageObserver);
		return dialogBuilder.create();
	}

	public final void setUpdateCallback(Runnable runnable) {
		BaseActivity activity = getHostActivity();
		// With no host activity nothing is scheduled, and any earlier task is left as it was.
		if (activity == null) return;
		if (appsListener != null)
			BadgeManager.getInstance(activity).scheduler.cancel(appsListener);
		appsListener = new ShortcutLoadTask(this, activity, runnable);
		BadgeManager.getInstance(activity).scheduler.schedule(appsListener);
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		BadgeManager badgeManager = BadgeManager.getInstance(getHostActivity());
		BadgeManager.assertMainThread();
		LinkedList pendingTasks = badgeManager.pendingTasks;
		if (!pendingTasks.isEmpty()) {
			// remove drops only the first match on each call, so the loop repeats until every copy
			// of the observer is gone.
			while (pendingTasks.remove(packageObserver)) {
			}
		}
		// A load still queued is dropped; one already running no longer publishes.
		if (appsListener != null)
			badgeManager.scheduler.cancel(appsListener);
		appsListener = null;
		super.onDismiss(dialog);
		List<View> views = new LinkedList<>();
		// Each reclaimed view is cast to AppItemView, and its drawable is cleared so the recycled
		// views no longer hold icons.
		gridView.reclaimViews(views);
		for (View next : views)
			((AppItemView) next).icon.setImageDrawable(null);
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putStringArrayList("s", selectedNames);
	}
}
