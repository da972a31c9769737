/*
 * A database kept in Android's SQLite whose changes callers group into transactions: begin, mark
 * successful, end. A transaction ended without being marked successful is rolled back.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class TransactionalDatabase {
    protected final SQLiteDatabase database;

    protected TransactionalDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
