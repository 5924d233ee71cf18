/*
 * A Runnable that, when run, resumes the pager's scan inside folder using the stored filter.
 */
package unnamed;

/**
 * Mode 4: a folder of the app picker's scan is loaded; the scan goes on in it.
 */
public final class ScanCallback implements Runnable {
    public final FolderPager pager;
    public final String filter;
    public final Item folder;
    public final byte mode;

    public ScanCallback(FolderPager pager, String filter, Item folder, byte mode) {
        this.pager = pager;
        this.filter = filter;
        this.folder = folder;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // folder must be a FileOperationHandler, or run throws ClassCastException.
        pager.scanFolder((FileOperationHandler) folder, filter);
    }
}
