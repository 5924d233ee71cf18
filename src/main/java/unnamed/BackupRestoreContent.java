/*
 * Composable content for a backup and restore section, split over two participants. Participant 0
 * draws an overline label titled backup_restore and passes it a row-scoped lambda: a new instance
 * with participant 1 that holds the same two state holders. Participant 1 builds a list item from
 * backup and restore labels, a summary, two lazily built rounded icons, and click actions
 * remembered in the composer. Each branch skips to its group end when shouldExecute returns false.
 */
package unnamed;

import com.ss.folderinfolder.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class BackupRestoreContent implements Function3 {
    /**
     * 0 picks the column-scoped label branch; any other value picks the row-scoped list-item
     * branch.
     */
    public final byte participant;
    public final MutableState backupState;
    public final MutableState restoreState;

    public BackupRestoreContent(MutableState backupState, MutableState restoreState, byte participant) {
        this.participant = participant;
        this.backupState = backupState;
        this.restoreState = restoreState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three Function3 arguments are the scope, the composer and an int whose bits 0 and 4
        // are tested, in that order.
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.participant) {
            case 0:
                ColumnContentScope columnScope = (ColumnContentScope) obj;
                // Calling getClass on the scope throws NullPointerException if it is null, before
                // anything is composed.
                columnScope.getClass();
                // shouldExecute gets bit 0 and whether (intValue & 17) differs from 16: intValue
                // 16 passes 0 and false, while intValue 17 passes 1 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // The nested lambda gets the same backup and restore holders in constructor
                    // order.
                    ChipComponents.OverlineLabel(null, StringResources.get(R.string.backup_restore, composer), 0.0f, 0.0f, ComposableBlocks.rowScoped(156721857, new BackupRestoreContent(backupState, restoreState, (byte) 1), composer), composer, 24576);
                } else {
                    // When shouldExecute returns false, the group is skipped, so no label, icon or
                    // handler is touched.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached for every participant other than 0, including the 1 created above.
                RowContentScope rowScope = (RowContentScope) obj;
                rowScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // String lookups go through the composer each time this branch runs; only the
                    // icons and handlers are cached.
                    String summary = StringResources.get(R.string.backup_restore_summary, composer);
                    String backupLabel = StringResources.get(R.string.backup, composer);
                    // Icons are built once and kept in static fields; later compositions reuse the
                    // stored VectorIcon instead of rebuilding the path.
                    VectorIcon backupIcon = BackupIcons.backup;
                    if (backupIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Backup", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        PathNodes pathNodes = new PathNodes(Colors.black);
                        IconPathBuilder pathBuilder = new IconPathBuilder((byte) 1);
                        pathBuilder.moveTo(19.0f, 11.0f);
                        pathBuilder.relativeCurveTo(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f);
                        CurveSegment curveTo = new CurveSegment(8.78f, 4.0f, 6.07f, 6.18f, 5.26f, 9.15f);
                        // arrayList is the builder's own node list, so direct adds and builder
                        // calls interleave into one path in call order.
                        ArrayList arrayList = pathBuilder.nodes;
                        arrayList.add(curveTo);
                        arrayList.add(new CurveSegment(2.82f, 9.71f, 1.0f, 11.89f, 1.0f, 14.5f));
                        arrayList.add(new CurveSegment(1.0f, 17.54f, 3.46f, 20.0f, 6.5f, 20.0f));
                        pathBuilder.relativeCurveTo(1.76f, 0.0f, 10.25f, 0.0f, 12.0f, 0.0f);
                        // A zero-length relative line adds a node without moving the current
                        // point.
                        pathBuilder.relativeLineTo(0.0f, 0.0f);
                        pathBuilder.relativeCurveTo(2.49f, -0.01f, 4.5f, -2.03f, 4.5f, -4.52f);
                        arrayList.add(new CurveSegment(23.0f, 13.15f, 21.25f, 11.26f, 19.0f, 11.0f));
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 13.0f);
                        pathBuilder.relativeVerticalLineTo(2.0f);
                        pathBuilder.relativeCurveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        pathBuilder.relativeHorizontalLineTo(0.0f);
                        pathBuilder.relativeCurveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder.relativeVerticalLineTo(-2.0f);
                        pathBuilder.horizontalLineTo(9.21f);
                        pathBuilder.relativeCurveTo(-0.45f, 0.0f, -0.67f, -0.54f, -0.35f, -0.85f);
                        pathBuilder.relativeLineTo(2.79f, -2.79f);
                        pathBuilder.relativeCurveTo(0.2f, -0.2f, 0.51f, -0.2f, 0.71f, 0.0f);
                        pathBuilder.relativeLineTo(2.79f, 2.79f);
                        pathBuilder.relativeCurveTo(0.31f, 0.31f, 0.09f, 0.85f, -0.35f, 0.85f);
                        pathBuilder.horizontalLineTo(13.0f);
                        pathBuilder.close();
                        // The whole node list, both closed subpaths included, becomes one path
                        // paired with the black PathNodes.
                        ImageVectorBuilder.addPath$default(imageVectorBuilder, arrayList, pathNodes);
                        backupIcon = imageVectorBuilder.build();
                        // Storing the result is what makes the null check above false on later
                        // calls.
                        BackupIcons.backup = backupIcon;
                    }
                    String restoreLabel = StringResources.get(R.string.restore, composer);
                    // Same lazy pattern as the backup icon, stored in RestoreIcons.restore.
                    VectorIcon restoreIcon = RestoreIcons.restore;
                    if (restoreIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Rounded.Restore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        PathNodes pathNodes = new PathNodes(Colors.black);
                        IconPathBuilder pathBuilder = new IconPathBuilder((byte) 1);
                        pathBuilder.moveTo(13.25f, 3.0f);
                        pathBuilder.relativeCurveTo(-5.09f, -0.14f, -9.26f, 3.94f, -9.26f, 9.0f);
                        pathBuilder.lineTo(2.2f, 12.0f);
                        pathBuilder.relativeCurveTo(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                        pathBuilder.relativeLineTo(2.79f, 2.8f);
                        pathBuilder.relativeCurveTo(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                        pathBuilder.relativeLineTo(2.79f, -2.8f);
                        pathBuilder.relativeCurveTo(0.32f, -0.31f, 0.09f, -0.85f, -0.35f, -0.85f);
                        pathBuilder.relativeHorizontalLineTo(-1.8f);
                        pathBuilder.relativeCurveTo(0.0f, -3.9f, 3.18f, -7.05f, 7.1f, -7.0f);
                        pathBuilder.relativeCurveTo(3.72f, 0.05f, 6.85f, 3.18f, 6.9f, 6.9f);
                        pathBuilder.relativeCurveTo(0.05f, 3.91f, -3.1f, 7.1f, -7.0f, 7.1f);
                        pathBuilder.relativeCurveTo(-1.61f, 0.0f, -3.1f, -0.55f, -4.28f, -1.48f);
                        pathBuilder.relativeCurveTo(-0.4f, -0.31f, -0.96f, -0.28f, -1.32f, 0.08f);
                        pathBuilder.relativeCurveTo(-0.42f, 0.43f, -0.39f, 1.13f, 0.08f, 1.5f);
                        pathBuilder.relativeCurveTo(1.52f, 1.19f, 3.44f, 1.9f, 5.52f, 1.9f);
                        pathBuilder.relativeCurveTo(5.05f, 0.0f, 9.14f, -4.17f, 9.0f, -9.26f);
                        pathBuilder.relativeCurveTo(-0.13f, -4.69f, -4.05f, -8.61f, -8.74f, -8.74f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.74f, 8.0f);
                        pathBuilder.relativeCurveTo(-0.41f, 0.0f, -0.75f, 0.34f, -0.75f, 0.75f);
                        pathBuilder.relativeVerticalLineTo(3.68f);
                        pathBuilder.relativeCurveTo(0.0f, 0.35f, 0.19f, 0.68f, 0.49f, 0.86f);
                        pathBuilder.relativeLineTo(3.12f, 1.85f);
                        pathBuilder.relativeCurveTo(0.36f, 0.21f, 0.82f, 0.09f, 1.03f, -0.26f);
                        pathBuilder.relativeCurveTo(0.21f, -0.36f, 0.09f, -0.82f, -0.26f, -1.03f);
                        pathBuilder.relativeLineTo(-2.88f, -1.71f);
                        pathBuilder.relativeVerticalLineTo(-3.4f);
                        pathBuilder.relativeCurveTo(0.0f, -0.4f, -0.33f, -0.74f, -0.75f, -0.74f);
                        pathBuilder.close();
                        // Here every node went through builder calls, so the list is read only
                        // once the path is finished.
                        ArrayList arrayList = pathBuilder.nodes;
                        ImageVectorBuilder.addPath$default(imageVectorBuilder, arrayList, pathNodes);
                        restoreIcon = imageVectorBuilder.build();
                        RestoreIcons.restore = restoreIcon;
                    }
                    // The first composition finds the ComposerSlots.EMPTY sentinel, creates the
                    // handler and stores it. Recompositions get the stored instance, so the click
                    // handler keeps its identity.
                    Object rememberedBackup = composer.rememberedValue();
                    SlotValue empty = ComposerSlots.EMPTY;
                    if (rememberedBackup == empty) {
                        rememberedBackup = new StateFactory(backupState, (byte) 14);
                        composer.updateRememberedValue(rememberedBackup);
                    }
                    // The cast assumes the remembered slot holds a Function0; any other stored
                    // object throws ClassCastException.
                    Function0 backupAction = (Function0) rememberedBackup;
                    // The two rememberedValue reads run in a fixed order on every composition, so
                    // each stays paired with the handler stored at the same point.
                    Object rememberedRestore = composer.rememberedValue();
                    if (rememberedRestore == empty) {
                        rememberedRestore = new StateFactory(restoreState, (byte) 15);
                        composer.updateRememberedValue(rememberedRestore);
                    }
                    Function0 restoreAction = (Function0) rememberedRestore;
                    // The backup action pairs with the backup label and the restore action with
                    // the restore label; the icons follow the same order after the summary.
                    ComposeHelpers.ListItemWithIcon(backupLabel, backupAction, restoreLabel, restoreAction, null, summary, backupIcon, restoreIcon, false, false, false, composer, 199728);
                } else {
                    // Skipping also leaves the remembered handlers and cached icons as they were.
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
