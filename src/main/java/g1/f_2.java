/*
 * Forwards binds and an update to one wrapped SQLite statement; parameter indices start at 1, as
 * in SQLite.
 */
package g1;

import androidx.sqlite.db.SupportSQLiteStatement;

/** {@link SupportSQLiteStatement} under a short name, with the calls the DAOs make. */
public final class f_2 {
    public final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void E(int index, long value) {
        statement.bindLong(index, value);
    }

    public void s(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void k(int index, String value) {
        statement.bindString(index, value);
    }

    public void r(int index) {
        statement.bindNull(index);
    }

    /**
     * Runs the statement and returns how many rows an UPDATE or DELETE changed.
     */
    public int n() {
        return statement.executeUpdateDelete();
    }
}
