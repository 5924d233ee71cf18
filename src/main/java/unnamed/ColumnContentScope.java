/*
 * Supplies one shared, stateless scope object; the private constructor keeps INSTANCE the only
 * one.
 */
package unnamed;

/**
 * The receiver of BackupRestoreContent's section lambda (a Column's scope); nothing is read from
 * it, so one instance serves.
 */
public final class ColumnContentScope {
    public static final ColumnContentScope INSTANCE = new ColumnContentScope();

    private ColumnContentScope() {
    }
}
