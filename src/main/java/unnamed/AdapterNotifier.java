/*
 * Runnable that acts on an AppPickerDialog's adapter according to a type code: code 0 schedules a
 * code-3 notifier through setUpdateCallback when the adapter exists, and every other code calls
 * notifyDataSetChanged on it.
 */
package unnamed;

public final class AdapterNotifier implements Runnable {
    public final byte type;
    public final AppPickerDialog owner;

    public AdapterNotifier(AppPickerDialog parent, byte b0) {
        this.type = b0;
        this.owner = parent;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Only code 0 checks for a null adapter; the other codes call it directly.
                if (this.owner.adapter != null) {
                    this.owner.setUpdateCallback(new AdapterNotifier(this.owner, (byte)3));
                }

                return;
            case 1:
                this.owner.adapter.notifyDataSetChanged();
				return;
			case 2:
				this.owner.adapter.notifyDataSetChanged();
				return;
            case 3:
                this.owner.adapter.notifyDataSetChanged();
				return;
        }

        this.owner.adapter.notifyDataSetChanged();
    }
}
