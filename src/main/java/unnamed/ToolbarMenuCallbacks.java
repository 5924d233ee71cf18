/*
 * Menu callbacks bound to a Toolbar. Item selection is never consumed. A menu mode change asks
 * each registered provider's host to prepare its menu, unless the overflow menu is showing.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuCallbacks implements MenuItemCallback, MenuModeCallback {

	public final Toolbar toolbar;

	public ToolbarMenuCallbacks(Toolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
		return false;
	}

	@Override
	public final void onMenuModeChange(MenuModel menu) {
		Toolbar toolbar = this.toolbar;
		OverflowMenuPresenter menuPresenter = toolbar.k.D;
		// While the overflow menu is open, the providers are left alone.
		if (menuPresenter != null && menuPresenter.isOverflowShowing()) {
			return;
		} else {
			// CopyOnWriteArrayList iterates over a snapshot, so providers added or removed during
			// prepareMenu do not break the loop.
			for (MenuProviderEntry provider : ((CopyOnWriteArrayList<MenuProviderEntry>) toolbar.Q.n))
				provider.host.prepareMenu();
			return;
		}
	}
}
