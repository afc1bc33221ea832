package d1;

import androidx.room.SharedSQLiteStatement;

import g1.f_2;

/** {@link SharedSQLiteStatement} under a short name: c() gives the SQL, a() and d() share it. */
public abstract class b0_2 extends SharedSQLiteStatement {
    public b0_2(w_2 database) {
        super(database.db);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public f_2 a() {
        return new f_2(acquire());
    }

    /**
     * Each a() must be paired with d() on the same f_2, or the shared statement stays held.
     */
    public void d(f_2 statement) {
        release(statement.statement);
    }
}
