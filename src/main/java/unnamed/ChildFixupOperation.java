/*
 * Replays a recorded FixupList into a separate SlotTable and then moves the resulting content into
 * the table being written. execute reads the anchor from object argument 0, the source table from
 * 1 and the fixup list from 2. The writer on the source table is closed with true only after every
 * fixup ran; on any throwable it is closed with false and the throwable is rethrown before the
 * move happens.
 */
package unnamed;

public final class ChildFixupOperation extends SlotOperation {

    public static final ChildFixupOperation DEFAULT;

    @Override
    public final void execute(OperationArgs childFixupOperations, NodeApplier _applier, SlotWriter _slotTable, RememberManager _rememberManager, ErrorContext _errorContext) {

        SlotTable composition = (SlotTable) childFixupOperations.getObject(1);
        SlotAnchor composer = (SlotAnchor) childFixupOperations.getObject(0);
        FixupList fixups = (FixupList) childFixupOperations.getObject(2);

        SlotWriter playback = composition.openWriter();

        try {

            // The error context is wrapped only when the caller supplied one; otherwise the fixups
            // run with null.
            DragState errorContext = _errorContext != null ? new DragState(_errorContext, _slotTable, (byte) 10) : null;

            // Leftover pending operations mean an insert was opened but never finished, so
            // execution fails before any fixup runs.
            if (!fixups.pendingOperations.isEmpty()) {

                String message = "FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?";

                RuntimeErrors.fail(message);
            }

            fixups.operations.executeAll(_applier, playback, _rememberManager, errorContext);
        }
        catch (Throwable throwable) {

            playback.close(false);

            throw throwable;
        }

        playback.close(true);

        // The move is bracketed by beginInsert and endInsert and takes the group starting at the
        // anchor's current index in the source table.
        _slotTable.beginInsert();

        // Acts as a null check on the anchor before its index is looked up.
        composer.getClass();

        _slotTable.moveFrom(composition, composition.anchorIndex(composer));

        _slotTable.endInsert();
    }

    static {

        DEFAULT = new ChildFixupOperation(0, 3, 1);
    }

    public ChildFixupOperation(int localArgCount, int opCount, int intLiteralCount) {

        super(localArgCount, opCount, intLiteralCount);
    }
}
