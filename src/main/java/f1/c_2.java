/*
 * Runs a query on the db field of the given object through Room's DBUtil, passing the copy flag
 * and cancellation signal unchanged.
 */
package f1;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import d1.w_2;

/** {@link DBUtil} under a short name. */
public final class c_2 {
    private c_2() {
    }

    public static Cursor b(w_2 database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database.db, query, maybeCopy, signal);
    }
}
