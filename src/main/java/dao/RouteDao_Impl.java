/*
 * Stores and reads location fixes in location_points, on top of the route queries inherited from
 * RouteDaoImpl. One insertion adapter binds the seventeen columns of a LocationPoint in the order
 * of the INSERT's column list, and each insert runs in its own transaction and returns the new row
 * id. The one-shot read and the LiveData read both pick the row with the largest time, break ties
 * by the largest id, and map that row through the shared queryLast. Room's invalidation tracker
 * reruns the LiveData query whenever location_points changes.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing.dao.RouteDaoImpl;
import app.route2.LocationPoint;

import d1.w_2;

import java.util.concurrent.Callable;

/**
 * Room-style implementation of {@link RouteDao}: the route operations of {@link RouteDaoImpl} and
 * the current location in `location_points`.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RouteDao_Impl extends RouteDaoImpl implements RouteDao {
  // This is the same database that the inherited route code reaches through the w_2 built in the
  // constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocationPoint> __insertionAdapterOfLocationPoint;

  public RouteDao_Impl(RoomDatabase __db) {
    super(new w_2(__db));
    this.__db = __db;
    // The adapter is built once per DAO, so Room can reuse its compiled statement across inserts.
    this.__insertionAdapterOfLocationPoint = new EntityInsertionAdapter<LocationPoint>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes any constraint clash throw and undo this statement instead of replacing
        // or skipping the row.
        return "INSERT OR ABORT INTO `location_points` (`id`,`createdAt`,`updatedAt`,`time`,`latitude`,`longitude`,`altitude`,`bearing`,`accuracy`,`distance`,`duration`,`speed`,`distanceTotal`,`durationTotal`,`speedAvr`,`speedMax`,`pointCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationPoint value) {
        // Each ? is bound by its 1-based position, so this order must follow the column list in
        // createQuery; a null id is stored as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // createdAt and updatedAt pass through g0_2.g first, and a null result is stored as NULL.
        final Long _tmp = g0_2.g(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = g0_2.g(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        stmt.bindLong(4, value.getTime());
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindDouble(7, value.getAltitude());
        stmt.bindDouble(8, value.getBearing());
        stmt.bindDouble(9, value.getAccuracy());
        stmt.bindDouble(10, value.getDistance());
        stmt.bindLong(11, value.getDuration());
        stmt.bindDouble(12, value.getSpeed());
        stmt.bindDouble(13, value.getDistanceTotal());
        stmt.bindLong(14, value.getDurationTotal());
        stmt.bindDouble(15, value.getSpeedAvr());
        stmt.bindDouble(16, value.getSpeedMax());
        stmt.bindLong(17, value.getPointCount());
      }
    };
  }

  @Override
  public long insertLocation(final LocationPoint point) {
    // Room refuses to run this blocking insert inside a suspending transaction, and the explicit
    // transaction makes the insert commit or roll back as one unit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // transaction back.
      long _result = __insertionAdapterOfLocationPoint.insertAndReturnId(point);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocationPoint getLastLocation() {
    __db.assertNotSuspendingTransaction();
    // Sorting by time and then by id keeps the pick stable when two fixes share a timestamp: of
    // the rows (time 100, id 3) and (time 100, id 5), id 5 is returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location_points ORDER BY time DESC, id DESC LIMIT 1", 0);
    try {
      return queryLast(_statement);
    } finally {
      // The statement goes back to Room's pool whether or not the query throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<LocationPoint> observeLastLocation() {
    // The statement is acquired once and reused each time the LiveData reruns its query, so it is
    // not released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM location_points ORDER BY time DESC, id DESC LIMIT 1", 0);
    // The false argument runs the query outside a transaction; Room calls call() again whenever
    // location_points is invalidated while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"location_points"}, false, new Callable<LocationPoint>() {
      @Override
      public LocationPoint call() {
        return queryLast(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Both reads share this mapper, and it returns null when the table has no rows.
  private LocationPoint queryLast(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The id is read as null when its column holds NULL; the other columns are read directly,
      // and the two timestamps pass through g0_2.f.
      return new LocationPoint(
          _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
          g0_2.f(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt"))),
          g0_2.f(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt"))),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "latitude")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "longitude")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "altitude")),
          _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "bearing")),
          _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy")),
          _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "distance")),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "duration")),
          _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "speed")),
          _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTotal")),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "durationTotal")),
          _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "speedAvr")),
          _cursor.getFloat(CursorUtil.getColumnIndexOrThrow(_cursor, "speedMax")),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "pointCount")));
    } finally {
      // Closing the cursor in finally frees it even when the mapping throws.
      _cursor.close();
    }
  }
}
