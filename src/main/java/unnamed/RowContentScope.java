/*
 * A stateless marker object; the private constructor keeps INSTANCE as the only instance.
 */
package unnamed;

/**
 * The receiver of BackupRestoreContent's row lambda (a Row's scope); nothing is read from it, so
 * one instance serves (ComposableBlocks.rowScoped passes it).
 */
public final class RowContentScope {
    public static final RowContentScope INSTANCE = new RowContentScope();

    private RowContentScope() {
    }
}
