/*
 * A Room insertion adapter with short hooks: subclasses supply the SQL through c and bind an
 * entity through e.
 */
package d1;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import g1.f_2;

/** {@link EntityInsertionAdapter} under a short name: c() gives the SQL, e() binds an entity. */
public abstract class l_2<T> extends EntityInsertionAdapter<T> {
    public l_2(w_2 database) {
        super(database.db);
    }

    public abstract String c();

    public abstract void e(f_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(new f_2(statement), entity);
    }

    public void f(T entity) {
        insert(entity);
    }

    /**
     * Returns the new row id from insertAndReturnId; f performs the same insert but discards the
     * id.
     */
    public long g(T entity) {
        return insertAndReturnId(entity);
    }
}
