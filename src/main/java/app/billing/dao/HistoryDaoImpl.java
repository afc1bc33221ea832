/*
 * Reads and writes the routes_points table through Room. Inserts bind a RoutePoint's 23 columns in
 * a fixed order, and two shared statements serve the deletes. Queries either return a list at once
 * or return a LiveData that reruns whenever the named tables change. Three helpers carry the
 * reads: queryList converts every cursor row, queryFirst keeps the first one, and observeList
 * wraps a query in Room's invalidation tracker. Joins with routes select the route flagged
 * tracking = 1 or navigate = 1, and dates pass through g0_2 as epoch milliseconds.
 */
package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.route2.RoutePoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the `routes_points` table, in the form Room generates: the points of the
 * recorded, navigated and saved routes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl implements HistoryDao {
  private final RoomDatabase __db;

  // Holds one compiled INSERT that insert reuses on every call.
  private final EntityInsertionAdapter<RoutePoint> __insertionAdapterOfRoutePoint;

  // Shared statements are acquired and released around each use, so concurrent callers do not bind
  // over each other.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTrolling;

  private final SharedSQLiteStatement __preparedStmtOfDeletePoints;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutePoint = new EntityInsertionAdapter<RoutePoint>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indices below must stay in the same order. OR ABORT makes a
        // row that breaks a constraint throw, which rolls back insert's transaction.
        return "INSERT OR ABORT INTO `routes_points` (`id`,`createdAt`,`updatedAt`,`time`,`latitude`,`longitude`,`altitude`,`bearing`,`accuracy`,`distance`,`duration`,`speed`,`distanceTotal`,`durationTotal`,`speedAvr`,`speedMax`,`pointCount`,`route`,`order`,`radius`,`type`,`name`,`text`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePoint value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // g0_2.g turns the date into epoch milliseconds, for example a Date of 1000 ms stores
        // 1000. A null date stays NULL.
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
        // Numeric fields are primitives and are bound unconditionally; float values such as
        // bearing are widened by bindDouble.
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
        // The owning route's id, which every query and delete in this class filters or joins on.
        stmt.bindLong(18, value.getRoute());
        stmt.bindLong(19, value.getOrder());
        stmt.bindDouble(20, value.getRadius());
        // Only the three text columns and the id and date columns can be NULL.
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getName());
        }
        if (value.getText() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getText());
        }
      }
    };
    this.__preparedStmtOfDeleteTrolling = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every point of one route regardless of time.
        return "DELETE FROM routes_points WHERE route = ?";
      }
    };
    this.__preparedStmtOfDeletePoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN includes both ends. With timeFrom 100 and timeTo 200, points at 100 and at 200
        // are deleted too.
        return "DELETE FROM routes_points WHERE route = ? AND time BETWEEN ? AND ?";
      }
    };
  }

  @Override
  public long insert(final RoutePoint point) {
    // Room throws here if called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRoutePoint.insertAndReturnId(point);
      // Without this mark, endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTrolling(final long routeId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and returned to the pool in finally,
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrolling.acquire();
    _stmt.bindLong(1, routeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTrolling.release(_stmt);
    }
  }

  @Override
  public void deletePoints(final long routeId, final long timeFrom, final long timeTo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePoints.acquire();
    _stmt.bindLong(1, routeId);
    _stmt.bindLong(2, timeFrom);
    _stmt.bindLong(3, timeTo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePoints.release(_stmt);
    }
  }

  @Override
  public List<RoutePoint> getRoutePoints(final long routeId) {
    // Orders by the explicit order first; points sharing an order value follow by time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM routes_points WHERE route = ? ORDER BY `order`, time", 1);
    _statement.bindLong(1, routeId);
    // This statement serves one read, so queryList releases it afterwards.
    return queryList(_statement, true);
  }

  @Override
  public LiveData<List<RoutePoint>> observeById(final Long routeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM routes_points WHERE route = ? ORDER BY `order`, time", 1);
    // A null id binds NULL, and route = NULL matches no row in SQL, so the observed list stays
    // empty.
    if (routeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, routeId);
    }
    // The statement is kept, not released, because the LiveData reruns it on every table change.
    return observeList(_statement, new String[]{"routes_points"});
  }

  @Override
  public RoutePoint getLast() {
    // Picks the newest point across routes with tracking = 1. Equal times fall back to the higher
    // id, and LIMIT 1 returns at most one point.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT p.* FROM routes_points p INNER JOIN routes r ON p.route = r.id WHERE r.tracking = 1 ORDER BY p.time DESC, p.id DESC LIMIT 1", 0);
    return queryFirst(_statement);
  }

  @Override
  public RoutePoint getLast(final long routeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM routes_points WHERE route = ? ORDER BY time DESC, id DESC LIMIT 1", 1);
    _statement.bindLong(1, routeId);
    return queryFirst(_statement);
  }

  @Override
  public RoutePoint getNavigationPoint() {
    // Only the direct call asserts. The LiveData path runs navigationPoint on Room's query
    // executor.
    __db.assertNotSuspendingTransaction();
    return navigationPoint();
  }

  @Override
  public LiveData<RoutePoint> observeCurrentRoute() {
    // Watches routes as well as routes_points, since moving the navigate flag changes the target
    // without touching any point.
    return __db.getInvalidationTracker().createLiveData(new String[]{"routes_points", "routes"}, false, new Callable<RoutePoint>() {
      @Override
      public RoutePoint call() {
        return navigationPoint();
      }
    });
  }

  @Override
  public LiveData<List<RoutePoint>> observeRoutes() {
    // Points of every route with tracking = 1, in the same order as getRoutePoints.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT p.* FROM routes_points p INNER JOIN routes r ON p.route = r.id WHERE r.tracking = 1 ORDER BY p.`order`, p.time", 0);
    return observeList(_statement, new String[]{"routes_points", "routes"});
  }

  @Override
  public LiveData<List<RoutePoint>> observeRouteList() {
    // Same shape as observeRoutes, but selects the route flagged navigate = 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT p.* FROM routes_points p INNER JOIN routes r ON p.route = r.id WHERE r.navigate = 1 ORDER BY p.`order`, p.time", 0);
    return observeList(_statement, new String[]{"routes_points", "routes"});
  }

  // The first point of the route to navigate; a saved point has no points, so its own place is
  // the target.
  private RoutePoint navigationPoint() {
    // A navigated route with points yields its first point by order, then time.
    final RoutePoint _first = queryFirst(RoomSQLiteQuery.acquire("SELECT p.* FROM routes_points p INNER JOIN routes r ON p.route = r.id WHERE r.navigate = 1 ORDER BY p.`order`, p.time LIMIT 1", 0));
    if (_first != null) {
      return _first;
    }
    // Cursor indices below follow this select list: id 0, time 1, latitude 2, longitude 3, type 4,
    // name 5, text 6.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, time, latitude, longitude, type, name, text FROM routes WHERE navigate = 1 LIMIT 1", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No route has navigate = 1, so there is no target.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Builds a point that is not stored: null id, current dates, the route's time, place and
      // texts, and route set to that route's id. All other numbers are fixed literals.
      return new RoutePoint(null, new java.util.Date(), new java.util.Date(), _cursor.getLong(1), _cursor.getDouble(2), _cursor.getDouble(3), 0.0, 0f, -1f, 0f, 0L, 0f, 0f, 0L, 0f, 0f, 0L, _cursor.getLong(0), 0, 0f, _cursor.getString(4), _cursor.getString(5), _cursor.getString(6));
    } finally {
      _cursor.close();
      // The fallback statement is acquired here, so it is released here rather than by queryList.
      _statement.release();
    }
  }

  // Always releases the statement, so each call needs a freshly acquired one.
  private RoutePoint queryFirst(final RoomSQLiteQuery _statement) {
    final List<RoutePoint> _list = queryList(_statement, true);
    return _list.isEmpty() ? null : _list.get(0);
  }

  private List<RoutePoint> queryList(final RoomSQLiteQuery _statement, final boolean release) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count only presizes the list.
      final List<RoutePoint> _result = new ArrayList<RoutePoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_appRoute2RoutePoint(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Observed queries pass false because the same statement is run again on each invalidation.
      if (release) {
        _statement.release();
      }
    }
  }

  private LiveData<List<RoutePoint>> observeList(final RoomSQLiteQuery _statement, final String[] tables) {
    return __db.getInvalidationTracker().createLiveData(tables, false, new Callable<List<RoutePoint>>() {
      @Override
      public List<RoutePoint> call() {
        return queryList(_statement, false);
      }

      @Override
      protected void finalize() {
        // Releases the kept statement only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  private RoutePoint __entityCursorConverter_appRoute2RoutePoint(Cursor cursor) {
    // Indices are found by name for every row, so SELECT p.* through a join works. A missing
    // column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    // Arguments follow RoutePoint's constructor order. Only nullable columns go through isNull,
    // and the two dates are converted back from milliseconds by g0_2.f.
    return new RoutePoint(
        cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId),
        g0_2.f(cursor.isNull(_cursorIndexOfCreatedAt) ? null : cursor.getLong(_cursorIndexOfCreatedAt)),
        g0_2.f(cursor.isNull(_cursorIndexOfUpdatedAt) ? null : cursor.getLong(_cursorIndexOfUpdatedAt)),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time")),
        cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "latitude")),
        cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "longitude")),
        cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "altitude")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "bearing")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "accuracy")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "distance")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duration")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "speed")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "distanceTotal")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "durationTotal")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "speedAvr")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "speedMax")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "pointCount")),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "route")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "order")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "radius")),
        cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType),
        cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
        cursor.isNull(_cursorIndexOfText) ? null : cursor.getString(_cursorIndexOfText));
  }
}
