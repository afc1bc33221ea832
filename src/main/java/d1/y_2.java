/*
 * Wraps a pooled RoomSQLiteQuery so DAOs can bind arguments and run it as a SupportSQLiteQuery;
 * the order of use is h to acquire, the bind calls, running the query, then l to release.
 */
package d1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** {@link RoomSQLiteQuery} under a short name, with the binding calls the DAOs make. */
public final class y_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private y_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    /**
     * Indexes passed to the bind methods start at 1, as in SQLite.
     */
    public static y_2 h(String sql, int argumentCount) {
        return new y_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void E(int index, long value) {
        query.bindLong(index, value);
    }

    public void s(int index, double value) {
        query.bindDouble(index, value);
    }

    public void k(int index, String value) {
        query.bindString(index, value);
    }

    public void r(int index) {
        query.bindNull(index);
    }

    /**
     * Returns the query to Room's shared pool; the object must not be bound or run afterwards,
     * because the pool may hand it to another caller.
     */
    public void l() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
