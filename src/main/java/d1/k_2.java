/*
 * A Room delete/update adapter with short hooks: subclasses supply the SQL through c and bind an
 * entity through e.
 */
package d1;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import g1.f_2;

/** {@link EntityDeletionOrUpdateAdapter} under a short name: c() gives the SQL, e() binds. */
public abstract class k_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public k_2(w_2 database) {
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

    /**
     * Returns the row count reported by Room's handle for this one entity; it is zero when no row
     * matched.
     */
    public int f(T entity) {
        return handle(entity);
    }
}
