package d1;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * The Room database as the DAOs reach it, under a short name; every call is handed on
 * to the real {@link RoomDatabase}.
 */
public final class w_2 {
    public final RoomDatabase db;

    /** The invalidation tracker of the database. */
    public final Tracker e;

    public w_2(RoomDatabase db) {
        this.db = db;
        // The tracker is wrapped once here, so every Tracker call reaches the database's own
        // tracker.
        this.e = new Tracker(db.getInvalidationTracker());
    }

    public void a() {
        // Unless main-thread queries are allowed, this throws when called on the main thread.
        db.assertNotMainThread();
    }

    public void b() {
        db.assertNotSuspendingTransaction();
    }

    public void i() {
        // i(), n() and j() must run in that order with j() in a finally block, and calling j()
        // without n() rolls the transaction back.
        db.beginTransaction();
    }

    public void n() {
        db.setTransactionSuccessful();
    }

    public void j() {
        db.endTransaction();
    }

    /** {@link InvalidationTracker} under a short name. */
    public static final class Tracker {
        private final InvalidationTracker tracker;

        Tracker(InvalidationTracker tracker) {
            this.tracker = tracker;
        }

        public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            // The LiveData recomputes through computeFunction when any named table changes, and
            // only while it is observed.
            return tracker.createLiveData(tableNames, inTransaction, computeFunction);
        }
    }
}
