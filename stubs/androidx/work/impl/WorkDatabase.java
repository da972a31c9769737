/*
 * Stands in for WorkManager's database: a table of work items (id, name, state) kept in Android's
 * SQLite, read and changed through the access object that v() gives.
 */
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import unnamed.TransactionalDatabase;

public class WorkDatabase extends TransactionalDatabase {
    private final WorkItems workItems = new WorkItems();

    public WorkDatabase(SQLiteDatabase database) {
        super(database);
        database.execSQL("CREATE TABLE IF NOT EXISTS work (id TEXT PRIMARY KEY, name TEXT, state TEXT NOT NULL)");
    }

    public WorkItems v() {
        return workItems;
    }

    // The access object of the work table.
    public final class WorkItems {
        public ArrayList<String> workIdsFor(String name) {
            return ids("SELECT id FROM work WHERE name = ?", name);
        }

        public ArrayList<String> enqueuedIds() {
            return ids("SELECT id FROM work WHERE state = ?", "ENQUEUED");
        }

        public void markCancelled(String id) {
            database.execSQL("UPDATE work SET state = ? WHERE id = ?", new Object[] {"CANCELLED", id});
        }

        private ArrayList<String> ids(String sql, String arg) {
            ArrayList<String> ids = new ArrayList<>();
            try (Cursor cursor = database.rawQuery(sql, new String[] {arg})) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            }
            return ids;
        }
    }
}
