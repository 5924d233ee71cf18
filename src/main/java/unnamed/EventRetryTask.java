/*
 * Counts one more attempt for a batch of stored events, drops events that reached 16 attempts, and
 * schedules the next upload request. Inside one transaction it increments num_attempts for the
 * given ids, then counts the events at or past the limit per transport and reports those counts as
 * dropped for max retries. Only after that does it delete those events, since counting after the
 * delete would find none. The next request time is saved on every run, even when the id list is
 * empty.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * A task to increase the number of attempts of events with the given ids
 */
public final class EventRetryTask implements EventTask {
    public final UploadContext provider;
    public final Iterable eventIds;
    public final TransportKey backoffPolicy;
    public final long delayMillis;

    public EventRetryTask(UploadContext provider, Iterable eventIds, TransportKey backoffPolicy, long delayMillis) {
        this.provider = provider;
        this.eventIds = eventIds;
        this.backoffPolicy = backoffPolicy;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object execute() {
        UploadContext uploadContext = this.provider;
        SqlEventStore store = (SqlEventStore) uploadContext.eventStore;
        Iterable iterable = this.eventIds;
        // An empty id list skips all database work but still falls through to schedule the next
        // request.
        if (iterable.iterator().hasNext()) {
            String idList = SqlEventStore.toInList(iterable);
            String updateSql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ".concat(idList);
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(updateSql).execute();
                // Grouping by transport gives one dropped count per transport name, so each
                // recordDropped call is attributed correctly.
                String countSql = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
                Cursor cursor = database.rawQuery(countSql, null);
                try {
                    while (cursor.moveToNext()) {
                        int count = cursor.getInt(0);
                        String transportName = cursor.getString(1);
                        store.recordDropped(count, DropReason.MAX_RETRIES_REACHED, transportName);
                    }
                } finally {
                    cursor.close();
                }
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                // Without this mark endTransaction rolls back, undoing the increment and the
                // delete together.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // The next request is due delayMillis after the current clock time, for example 1000 +
        // 30000 = 31000 ms.
        store.saveNextRequest(new NextRequest(((LegacyStore) uploadContext.clock).getTime() + this.delayMillis, this.backoffPolicy));
        return null;
    }
}
