/*
 * Stores `Route` objects as rows of the SQLite `routes` table and reads them back, implementing
 * `PurchaseDao` on a single database object. The constructor builds an insert adapter, an update
 * adapter and three fixed statements over that database and keeps them in final fields. The
 * insert, update, delete and clear methods use them inside one shared frame of database calls.
 * Each reader composes its SQL, takes a `Cursor`, finds the 27 column indices by name and rebuilds
 * one `Route` per row. The synchronous readers do this at call time, while the `LiveData` readers
 * wrap the same work in a `Callable` passed to `database.e.b`. The `tracking`, `navigate` and
 * `favorite` flags are written as 1 or 0 and tested with `= 1` or `<> 1`, and `clearTracking` and
 * `clearNavigating` reset the first two in bulk.
 */
package app.billing.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;

import app.route2.Route;
import app.route2.RoutePoint;

import d1.b0_2;
import d1.k_2;
import d1.l_2;
import d1.w_2;
import d1.y_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public class RouteDaoImpl implements PurchaseDao {
  // Shared by every helper and query in this class. The constructor hands the same `__db` to both
  // adapters and all three statements, and the synchronous methods call `b()` on it before
  // touching data. The observed methods reach its `e` member to wrap their callables, and
  // `insertRoutePoint` passes its `db` field to a new `HistoryDaoImpl`. It is final and set once
  // in the constructor.
  public final w_2 database;

  // Binds a `Route` into the INSERT OR REPLACE statement. It is used only by `insertRoute`.
  public final l_2<Route> insertAdapter;

  // Binds a `Route` into the UPDATE OR ABORT statement, matching rows by `id`. It is used only by
  // `updateRoute`.
  public final k_2<Route> updateAdapter;

  // Holds a single-parameter DELETE on `id`. The id is bound on each use in `deleteRoute`.
  public final b0_2 deleteByIdStatement;

  // Holds the parameterless UPDATE that resets the tracking flag. `clearTracking` takes a
  // statement from it with `a()` and hands it back through `d` on each call. Because it matches
  // `tracking = 1` exactly, it resets the rows the adapters wrote with `tracking` true, which they
  // write as 1.
  public final b0_2 clearTrackingStatement;

  // Holds the parameterless UPDATE that resets the navigate flag, the counterpart of
  // `clearTrackingStatement` for the `navigate` column. `clearNavigating` is its only user here,
  // taking a statement from it with `a()` and giving it back with `d` in finally.
  public final b0_2 clearNavigatingStatement;

  // Builds every helper up front from `__db`, so each one exists once per DAO and is reused by all
  // later calls. Nothing here touches the table, since the SQL in each `c()` is only returned when
  // asked for. The order of the assignments does not matter because no helper refers to another.
  public RouteDaoImpl(w_2 __db) {
    this.database = __db;
    // The insert adapter is an anonymous `l_2` for `Route` that supplies two pieces: its SQL text
    // from `c()` and the per-entity binding in `e`. The update adapter below follows the same
    // shape on `k_2`.
    this.insertAdapter = new l_2<Route>(__db) {
      @Override
      public String c() {
        // Lists 27 columns and 27 placeholders in one order, so placeholder n takes whatever `e`
        // binds at slot n: slot 1 is `id`, slot 13 `visibility`, slot 27 `pointCount`. OR REPLACE
        // makes SQLite delete any row that the new one conflicts with on a unique or primary key
        // and store the new row in its place, instead of failing.
        return "INSERT OR REPLACE INTO `routes` (`id`,`createdAt`,`updatedAt`,`time`,`tracking`,`navigate`,`favorite`,`type`,`name`,`text`,`icon`,`address`,`visibility`,`latitude`,`longitude`,`boundsLatitudeMin`,`boundsLatitudeMax`,`boundsLongitudeMin`,`boundsLongitudeMax`,`distance`,`duration`,`speed`,`distanceTotal`,`durationTotal`,`speedAvr`,`speedMax`,`pointCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity into slots 1 to 27 in column order. Fields whose Java type can hold null
      // (`id`, the two dates after conversion, the five strings) branch between `r` and a value
      // call. Primitive fields go straight in because they always have a value. Adding, removing
      // or reordering a column in `c()` means shifting the slot numbers here to match.
      @Override
      public void e(g1.f_2 statement, Route entity) {
        // A route that has no id yet takes the `r` branch for slot 1; only a non-null id is passed
        // to `E`.
        if (entity.id == null) {
          statement.r(1);
        } else {
          statement.E(1, entity.id);
        }
        Long _tmp;
        // The entity keeps `createdAt` as a `Date`, while the column gets the `Long` that `g0_2.g`
        // returns for it. That `Long` is null-checked before use, so a null result goes to `r` the
        // same way a null id does.
        _tmp = g0_2.g(entity.createdAt);
        if (_tmp == null) {
          statement.r(2);
        } else {
          statement.E(2, _tmp);
        }
        Long _tmp_1;
        // `updatedAt` goes through the same `g0_2.g` conversion into slot 3. The readers below
        // reverse it with `g0_2.f`, which takes the column's `Long`, or null, and returns the
        // `Date` given to the `Route` constructor.
        _tmp_1 = g0_2.g(entity.updatedAt);
        if (_tmp_1 == null) {
          statement.r(3);
        } else {
          statement.E(3, _tmp_1);
        }
        // `time` is a primitive long on the entity, so slot 4 has no null branch and is always
        // given a number.
        statement.E(4, entity.time);
        final int _tmp_2;
        // The three flags are written as integers, true as 1 and false as 0, through the same `E`
        // call used for longs. The queries depend on these two values. `tracking = 1` and
        // `navigate = 1` find the flagged row, `tracking <> 1` excludes it, and `favorite = 1`
        // selects favorites. For example, a route with `tracking` true gets 1 in slot 5.
        _tmp_2 = entity.tracking ? 1 : 0;
        statement.E(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.navigate ? 1 : 0;
        statement.E(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.favorite ? 1 : 0;
        statement.E(7, _tmp_4);
        // Slots 8 to 12 hold the five nullable strings. `type` drives most reads: six query
        // methods filter on `type = 'POINT'` or `type = 'ROUTE'`, and a NULL type equals neither.
        // A route stored with a null or other type therefore stays in the table but is returned
        // only by the id and flag lookups.
        if (entity.type == null) {
          statement.r(8);
        } else {
          statement.k(8, entity.type);
        }
        if (entity.name == null) {
          statement.r(9);
        } else {
          // `name` matters to `getPointsInBounds`, whose `name <> ''` test is not true for a NULL
          // name. A point written here with a null name therefore never appears in a bounds
          // search.
          statement.k(9, entity.name);
        }
        if (entity.text == null) {
          statement.r(10);
        } else {
          statement.k(10, entity.text);
        }
        if (entity.icon == null) {
          statement.r(11);
        } else {
          statement.k(11, entity.icon);
        }
        if (entity.address == null) {
          statement.r(12);
        } else {
          statement.k(12, entity.address);
        }
        // `visibility` is a primitive int, so like `time` it has no null branch.
        statement.E(13, entity.visibility);
        // Slots 14 to 19 carry the doubles in column order: position first, then latitude min and
        // max, then longitude min and max. This follows the column list in `c()`, not the
        // parameter order of any query method.
        statement.s(14, entity.latitude);
        statement.s(15, entity.longitude);
        statement.s(16, entity.boundsLatitudeMin);
        statement.s(17, entity.boundsLatitudeMax);
        statement.s(18, entity.boundsLongitudeMin);
        statement.s(19, entity.boundsLongitudeMax);
        // From slot 20 the metrics follow. The two durations use different calls because their
        // entity types differ: `duration` is a long and goes to `E` at slot 21, while
        // `durationTotal` is a float and goes to `s` at slot 24. `distance`, `speed`,
        // `distanceTotal`, `speedAvr` and `speedMax` are floats passed to `s`.
        statement.s(20, entity.distance);
        statement.E(21, entity.duration);
        statement.s(22, entity.speed);
        statement.s(23, entity.distanceTotal);
        statement.s(24, entity.durationTotal);
        statement.s(25, entity.speedAvr);
        statement.s(26, entity.speedMax);
        // `pointCount` is a long in the last slot, 27, which must equal the number of placeholders
        // in `c()`.
        statement.E(27, entity.pointCount);
      }
    };
    new AtomicBoolean(false);
    // The update adapter is an anonymous `k_2` for `Route`. Its `e` copies the same 27 fields as
    // the insert adapter plus the id once more, so both bodies must be edited together when a
    // column changes.
    this.updateAdapter = new k_2<Route>(__db) {
      @Override
      public String c() {
        // Rewrites every column, `id` included, on the row whose `id` equals the 28th placeholder.
        // OR ABORT makes SQLite stop this one statement on a constraint violation and undo what it
        // had changed, leaving earlier changes as they were.
        return "UPDATE OR ABORT `routes` SET `id` = ?,`createdAt` = ?,`updatedAt` = ?,`time` = ?,`tracking` = ?,`navigate` = ?,`favorite` = ?,`type` = ?,`name` = ?,`text` = ?,`icon` = ?,`address` = ?,`visibility` = ?,`latitude` = ?,`longitude` = ?,`boundsLatitudeMin` = ?,`boundsLatitudeMax` = ?,`boundsLongitudeMin` = ?,`boundsLongitudeMax` = ?,`distance` = ?,`duration` = ?,`speed` = ?,`distanceTotal` = ?,`durationTotal` = ?,`speedAvr` = ?,`speedMax` = ?,`pointCount` = ? WHERE `id` = ?";
      }

      // Slots 1 to 27 are filled exactly as in the insert adapter above, field for field and call
      // for call; only slot 28 is added.
      @Override
      public void e(g1.f_2 statement, Route entity) {
        if (entity.id == null) {
          statement.r(1);
        } else {
          statement.E(1, entity.id);
        }
        Long _tmp;
        _tmp = g0_2.g(entity.createdAt);
        if (_tmp == null) {
          statement.r(2);
        } else {
          statement.E(2, _tmp);
        }
        Long _tmp_1;
        _tmp_1 = g0_2.g(entity.updatedAt);
        if (_tmp_1 == null) {
          statement.r(3);
        } else {
          statement.E(3, _tmp_1);
        }
        statement.E(4, entity.time);
        final int _tmp_2;
        _tmp_2 = entity.tracking ? 1 : 0;
        statement.E(5, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.navigate ? 1 : 0;
        statement.E(6, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.favorite ? 1 : 0;
        statement.E(7, _tmp_4);
        if (entity.type == null) {
          statement.r(8);
        } else {
          statement.k(8, entity.type);
        }
        if (entity.name == null) {
          statement.r(9);
        } else {
          statement.k(9, entity.name);
        }
        if (entity.text == null) {
          statement.r(10);
        } else {
          statement.k(10, entity.text);
        }
        if (entity.icon == null) {
          statement.r(11);
        } else {
          statement.k(11, entity.icon);
        }
        if (entity.address == null) {
          statement.r(12);
        } else {
          statement.k(12, entity.address);
        }
        statement.E(13, entity.visibility);
        statement.s(14, entity.latitude);
        statement.s(15, entity.longitude);
        statement.s(16, entity.boundsLatitudeMin);
        statement.s(17, entity.boundsLatitudeMax);
        statement.s(18, entity.boundsLongitudeMin);
        statement.s(19, entity.boundsLongitudeMax);
        statement.s(20, entity.distance);
        statement.E(21, entity.duration);
        statement.s(22, entity.speed);
        statement.s(23, entity.distanceTotal);
        statement.s(24, entity.durationTotal);
        statement.s(25, entity.speedAvr);
        statement.s(26, entity.speedMax);
        statement.E(27, entity.pointCount);
        // Slot 28 gets the same id as slot 1, so the WHERE clause finds the row by the route's own
        // id and the SET writes that id back unchanged. For example, a route with id 7 updates the
        // row with id 7. If no such row exists, the UPDATE matches nothing and no row is created,
        // unlike with the OR REPLACE insert.
        if (entity.id == null) {
          statement.r(28);
        } else {
          statement.E(28, entity.id);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteByIdStatement = new b0_2(__db) {
      @Override
      public String c() {
        // There is no conflict clause and only one `?`. The number bound there in `deleteRoute`
        // picks the row to remove, and an id with no row leaves the table unchanged.
        String _query = "DELETE FROM routes WHERE id = ?";
        return _query;
      }
    };
    this.clearTrackingStatement = new b0_2(__db) {
      @Override
      public String c() {
        // Limits the SET to rows where the flag is 1, so rows already at 0 are left alone, and a
        // run on a table with no tracking row changes nothing. Afterwards `getTrackingRoute` and
        // `observeTrackingRoute` match no row until one is written with the flag set.
        String _query = "UPDATE routes SET tracking = 0 where tracking = 1";
        return _query;
      }
    };
    this.clearNavigatingStatement = new b0_2(__db) {
      @Override
      public String c() {
        // Same form as the tracking reset, but on `navigate`. It touches only rows holding 1, so
        // running it twice in a row changes nothing the second time.
        String _query = "UPDATE routes SET navigate = 0 where navigate = 1";
        return _query;
      }
    };
  }

  // Writes one route through `insertAdapter` and returns the long that `g` yields. The database
  // calls follow the order shared by the insert, update, delete and clear methods: `b()`, `a()`,
  // then `i()` before the try, `n()` as the last step inside it, and `j()` in finally. An
  // exception from `g` therefore skips `n()` but still reaches `j()` before it propagates.
  @Override
  public long insertRoute(final Route route) {
    database.b();
    database.a();
    database.i();
    try {
      // Because the SQL is INSERT OR REPLACE, a route whose id already names a row replaces that
      // whole row instead of failing. This method therefore also serves to overwrite a stored
      // route completely.
      long _result = insertAdapter.g(route);
      // Reached only after `g` returns normally; an exception from the insert skips it and goes
      // straight to `j()` in finally.
      database.n();
      return _result;
    } finally {
      database.j();
    }
  }

  // Resets the tracking flag across the table. A statement is taken from `clearTrackingStatement`
  // with `a()` before the database calls, and its `n()` is the only use of it inside the try.
  // Finally runs `j()` and then gives the statement back through `d`, so it returns to its holder
  // on success and on failure alike.
  @Override
  public void clearTracking() {
    database.b();
    final g1.f_2 _stmt = clearTrackingStatement.a();
    database.a();
    database.i();
    try {
      _stmt.n();
      database.n();
    } finally {
      database.j();
      clearTrackingStatement.d(_stmt);
    }
  }

  // Applies `updateAdapter` to one route in the same `b()`, `a()`, `i()`, try, `n()`, finally
  // `j()` order as `insertRoute`. It returns nothing, so whether the route's id matched a row is
  // not reported to the caller. A route with an unknown id leaves the table as it was.
  @Override
  public void updateRoute(final Route route) {
    database.b();
    database.a();
    database.i();
    try {
      // With OR ABORT, a constraint violation stops just this UPDATE and undoes its own changes.
      // If that surfaces as an exception, it skips `n()` and reaches `j()` in finally.
      updateAdapter.f(route);
      database.n();
    } finally {
      database.j();
    }
  }

  // Runs the navigate reset, setting `navigate = 0` wherever it was 1. After it,
  // `observeNavigationRoute` and `getNavigationRoute` find no row until one is flagged again.
  @Override
  public void clearNavigating() {
    database.b();
    // Same sequence as `clearTracking`; the two methods differ only in which statement holder they
    // take from and give back to.
    final g1.f_2 _stmt = clearNavigatingStatement.a();
    database.a();
    database.i();
    try {
      _stmt.n();
      database.n();
    } finally {
      database.j();
      clearNavigatingStatement.d(_stmt);
    }
  }

  // Removes the route with the given id. The id goes into slot 1 of a statement taken from
  // `deleteByIdStatement` before any database call, and the delete then runs inside the shared
  // try/finally frame. The statement is handed back through `d` last. A primitive `long` cannot be
  // null, so unlike `observeById` there is no null branch, and an id with no row deletes nothing
  // and returns normally.
  @Override
  public void deleteRoute(final long id) {
    database.b();
    final g1.f_2 _stmt = deleteByIdStatement.a();
    int _argIndex = 1;
    _stmt.E(_argIndex, id);
    database.a();
    database.i();
    try {
      // If the DELETE throws, `database.n()` is skipped, while `j()` and then `d` still run in
      // finally.
      _stmt.n();
      database.n();
    } finally {
      database.j();
      deleteByIdStatement.d(_stmt);
    }
  }

  // Reads every 'POINT' row not flagged as tracking, newest `createdAt` first, as a plain list
  // built on the calling thread. Every call returns a new `ArrayList`, which is empty, not null,
  // when nothing matches.
  @Override
  public List<Route> getPoints() {
    // `tracking <> 1` leaves out the flagged row. The adapters store `createdAt` as a number, so
    // DESC sorts by that number. A row whose `createdAt` is NULL comes last, because SQLite treats
    // NULL as smaller than any value.
    final String _sql = "SELECT * FROM routes WHERE type = 'POINT' and tracking <> 1 ORDER BY createdAt DESC";
    // The second argument to `y_2.h` equals the number of `?` in the SQL: 0 here, 1 in the id and
    // timestamp queries, and 4 in `getPointsInBounds`.
    final y_2 _statement = y_2.h(_sql, 0);
    // `database.b()` comes before the cursor in every synchronous reader, while the callables of
    // the `LiveData` methods go straight to `f1.c_2.b`.
    database.b();
    // The cursor is closed in finally and `_statement.l()` follows it, so both steps run even if
    // building a `Route` throws halfway through the rows.
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      // Each column's index is looked up by name once, before the loop, and the same 27 indices
      // serve every row. The code therefore does not rely on the column order that `SELECT *`
      // produces.
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
      final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
      final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
      final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
      final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
      final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
      final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
      final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
      final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
      final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
      final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
      final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
      final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
      final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
      final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
      final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
      final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
      final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
      final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
      final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
      // The list is created with room for exactly the cursor's row count, and the loop adds one
      // item per row, so it never has to grow.
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      // `moveToNext` starts before the first row, so the loop visits each row once and does not
      // run at all on an empty result.
      while (_cursor.moveToNext()) {
        final Route _item;
        final Long _tmpId;
        // Columns whose `Route` field can be null (`id`, the dates and the strings) are checked
        // with `isNull` first, so a NULL column becomes a null field. The primitive columns after
        // them are read without a check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        // The raw `createdAt` number, or null when the column is NULL, is passed to `g0_2.f` to
        // get the `Date` for the constructor; `updatedAt` below follows the same path.
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = g0_2.f(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = g0_2.f(_tmp_1);
        final long _tmpTime;
        // `time` is read with no `isNull` check because its field is a primitive long, matching
        // the unconditional write in the adapters.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpTracking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
        // A flag reads as true for any nonzero integer. Since the adapters write only 1 or 0, a
        // stored 1 gives true and 0 gives false, matching what was saved.
        _tmpTracking = _tmp_2 != 0;
        final boolean _tmpNavigate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
        _tmpNavigate = _tmp_3 != 0;
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpVisibility;
        // `visibility` and the six coordinate columns are primitives on the entity: one int, then
        // doubles for the position and the bounds box. They are read in the same order the
        // adapters wrote them.
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpBoundsLatitudeMin;
        _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
        final double _tmpBoundsLatitudeMax;
        _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
        final double _tmpBoundsLongitudeMin;
        _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
        final double _tmpBoundsLongitudeMax;
        _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
        final float _tmpDistance;
        // The metrics come back with the types the adapters used: floats for `distance`, `speed`,
        // `distanceTotal`, `durationTotal`, `speedAvr` and `speedMax`, and longs for `duration`
        // and `pointCount`.
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpDistanceTotal;
        _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
        final float _tmpDurationTotal;
        _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
        final float _tmpSpeedAvr;
        _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
        final float _tmpSpeedMax;
        _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
        final long _tmpPointCount;
        _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
        // The constructor takes the 27 values in table column order, `id` first and `pointCount`
        // last. Several neighbouring arguments share a type: six doubles in a row, then five
        // floats after `duration`. Swapping two of them would still compile but would put values
        // into the wrong fields.
        _item = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // Returns the newest 'POINT' row, not tracking, created strictly after `createdAfter`, or null
  // when none qualifies.
  @Override
  public Route findPointCreatedAfter(final long createdAfter) {
    // `createdAt > ?` is strict. With `createdAfter` 1000 and points created at 1000, 1200 and
    // 1500, the one at 1000 is skipped, the one at 1500 heads the DESC order, and the LIMIT keeps
    // just that row. A NULL `createdAt` never passes the comparison.
    final String _sql = "SELECT * FROM routes WHERE type = 'POINT' and tracking <> 1 and createdAt > ? ORDER BY createdAt DESC LIMIT 1";
    final y_2 _statement = y_2.h(_sql, 1);
    int _argIndex = 1;
    // The value lands in slot 1 and is compared with the number that `g0_2.g` stored for each
    // route's `createdAt`. Callers must pass a value on that same scale for the comparison to mean
    // anything.
    _statement.E(_argIndex, createdAfter);
    database.b();
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
      final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
      final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
      final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
      final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
      final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
      final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
      final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
      final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
      final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
      final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
      final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
      final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
      final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
      final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
      final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
      final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
      final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
      final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
      final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
      // `_result` is final and set on both branches, so the method returns either a fully built
      // `Route` or null.
      final Route _result;
      // `moveToFirst` is false when no row matched, which leads to the null branch; with LIMIT 1
      // there is at most one row to read.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = g0_2.f(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = g0_2.f(_tmp_1);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpTracking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
        _tmpTracking = _tmp_2 != 0;
        final boolean _tmpNavigate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
        _tmpNavigate = _tmp_3 != 0;
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpBoundsLatitudeMin;
        _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
        final double _tmpBoundsLatitudeMax;
        _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
        final double _tmpBoundsLongitudeMin;
        _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
        final double _tmpBoundsLongitudeMax;
        _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpDistanceTotal;
        _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
        final float _tmpDurationTotal;
        _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
        final float _tmpSpeedAvr;
        _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
        final float _tmpSpeedMax;
        _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
        final long _tmpPointCount;
        _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
        _result = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // Gives a `LiveData` of every 'ROUTE' row, newest first, including one whose tracking flag is
  // set. Nothing is queried at call time. The SQL and its statement are prepared here, and the
  // reading is done by the `Callable` handed to `database.e.b` along with the table name `routes`
  // and `false`.
  @Override
  public LiveData<List<Route>> getRoutes() {
    final String _sql = "SELECT * FROM routes WHERE type = 'ROUTE' ORDER BY createdAt DESC";
    final y_2 _statement = y_2.h(_sql, 0);
    // `routes` is the only table named, and it is also the only table the query reads.
    return database.e.b(new String[]{"routes"}, false, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        // Each run opens a new cursor on the same statement and closes it before returning. Unlike
        // the synchronous readers, this finally leaves the statement alone, so a later run can use
        // it again.
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
          final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
          final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
          final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
          final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
          final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
          final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
          final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
          final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
          final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
          final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
          final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
          final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
          final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
          final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
          final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
          final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
          final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
          final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
          final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
          final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
          final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
          // Every run builds a new list, so each result is a fresh object rather than a change to
          // an earlier list; an empty table gives an empty list.
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Route _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = g0_2.f(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = g0_2.f(_tmp_1);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final boolean _tmpTracking;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
            _tmpTracking = _tmp_2 != 0;
            final boolean _tmpNavigate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
            _tmpNavigate = _tmp_3 != 0;
            final boolean _tmpFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_4 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpBoundsLatitudeMin;
            _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
            final double _tmpBoundsLatitudeMax;
            _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
            final double _tmpBoundsLongitudeMin;
            _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
            final double _tmpBoundsLongitudeMax;
            _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final float _tmpDistanceTotal;
            _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
            final float _tmpDurationTotal;
            _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
            final float _tmpSpeedAvr;
            _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
            final float _tmpSpeedMax;
            _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
            final long _tmpPointCount;
            _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
            _item = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // `_statement.l()`, which the synchronous readers call in their finally blocks, is deferred
      // to here because `call` may run more than once on the same statement.
      @Override
      public void finalize() {
        _statement.l();
      }
    });
  }

  // Watches every 'POINT' row, newest first. Unlike `getPoints`, tracking rows are included
  // here.
  @Override
  public LiveData<List<Route>> getPointRoutes() {
    // Unlike `getPoints`, the query runs inside the callable rather than at call time, and the
    // rows come back through a `LiveData`.
    final String _sql = "SELECT * FROM routes WHERE type = 'POINT' ORDER BY createdAt DESC";
    final y_2 _statement = y_2.h(_sql, 0);
    return database.e.b(new String[]{"routes"}, false, new Callable<List<Route>>() {
      @Override
      public List<Route> call() throws Exception {
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
          final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
          final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
          final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
          final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
          final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
          final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
          final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
          final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
          final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
          final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
          final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
          final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
          final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
          final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
          final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
          final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
          final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
          final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
          final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
          final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
          final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
          // As in `getRoutes`, a run with no matching row yields an empty list rather than null.
          final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Route _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = g0_2.f(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = g0_2.f(_tmp_1);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final boolean _tmpTracking;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
            _tmpTracking = _tmp_2 != 0;
            final boolean _tmpNavigate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
            _tmpNavigate = _tmp_3 != 0;
            final boolean _tmpFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_4 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpBoundsLatitudeMin;
            _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
            final double _tmpBoundsLatitudeMax;
            _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
            final double _tmpBoundsLongitudeMin;
            _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
            final double _tmpBoundsLongitudeMax;
            _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final float _tmpDistanceTotal;
            _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
            final float _tmpDurationTotal;
            _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
            final float _tmpSpeedAvr;
            _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
            final float _tmpSpeedMax;
            _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
            final long _tmpPointCount;
            _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
            _item = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each call of `getPointRoutes` makes one statement with `y_2.h`, and this is the only place
      // that statement reaches `l()`.
      @Override
      public void finalize() {
        _statement.l();
      }
    });
  }

  // Returns 'ROUTE' rows that are favorites and not flagged as tracking, newest first, read
  // synchronously. All three conditions must hold. A favorite route that is also the tracking row
  // is left out until `clearTracking` or an update resets its flag, after which it appears again.
  @Override
  public List<Route> getFavoriteRoutes() {
    // `favorite = 1` matches exactly the rows the adapters wrote with `favorite` true, since they
    // write false as 0.
    final String _sql = "SELECT * FROM routes WHERE type = 'ROUTE' and tracking <> 1 and favorite = 1 ORDER BY createdAt DESC";
    final y_2 _statement = y_2.h(_sql, 0);
    database.b();
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
      final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
      final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
      final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
      final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
      final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
      final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
      final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
      final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
      final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
      final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
      final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
      final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
      final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
      final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
      final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
      final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
      final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
      final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
      final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Route _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = g0_2.f(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = g0_2.f(_tmp_1);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpTracking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
        _tmpTracking = _tmp_2 != 0;
        final boolean _tmpNavigate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
        _tmpNavigate = _tmp_3 != 0;
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpBoundsLatitudeMin;
        _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
        final double _tmpBoundsLatitudeMax;
        _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
        final double _tmpBoundsLongitudeMin;
        _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
        final double _tmpBoundsLongitudeMax;
        _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpDistanceTotal;
        _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
        final float _tmpDurationTotal;
        _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
        final float _tmpSpeedAvr;
        _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
        final float _tmpSpeedMax;
        _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
        final long _tmpPointCount;
        _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
        _item = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // Watches one row by id. The id is bound into slot 1 once, before the `Callable` exists, so
  // every run of the callable reads the same id, and following another route takes another call. A
  // run yields null when the id has no row, for example after `deleteRoute` removed it.
  @Override
  public LiveData<Route> observeById(final Long id) {
    final String _sql = "select * from routes where id = ?";
    final y_2 _statement = y_2.h(_sql, 1);
    int _argIndex = 1;
    // The id is a boxed `Long` here, so a null argument is possible and goes to `r`; every `E`
    // call in this class receives a non-null value.
    if (id == null) {
      _statement.r(_argIndex);
    } else {
      _statement.E(_argIndex, id);
    }
    // As in the other observed methods, only the `routes` table is named, and the `false` argument
    // matches theirs.
    return database.e.b(new String[]{"routes"}, false, new Callable<Route>() {
      @Override
      public Route call() throws Exception {
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
          final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
          final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
          final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
          final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
          final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
          final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
          final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
          final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
          final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
          final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
          final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
          final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
          final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
          final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
          final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
          final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
          final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
          final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
          final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
          final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
          final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
          final Route _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = g0_2.f(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = g0_2.f(_tmp_1);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final boolean _tmpTracking;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
            _tmpTracking = _tmp_2 != 0;
            final boolean _tmpNavigate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
            _tmpNavigate = _tmp_3 != 0;
            final boolean _tmpFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_4 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpBoundsLatitudeMin;
            _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
            final double _tmpBoundsLatitudeMax;
            _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
            final double _tmpBoundsLongitudeMin;
            _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
            final double _tmpBoundsLongitudeMax;
            _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final float _tmpDistanceTotal;
            _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
            final float _tmpDurationTotal;
            _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
            final float _tmpSpeedAvr;
            _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
            final float _tmpSpeedMax;
            _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
            final long _tmpPointCount;
            _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
            _result = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // `l()` on this id's statement happens only here, so the binding made before `database.e.b`
      // holds for every run of the callable.
      @Override
      public void finalize() {
        _statement.l();
      }
    });
  }

  // Synchronous lookup by a primitive id. It reads at most the first matching row, returns null
  // when there is none, and runs the same close-then-`l()` cleanup in finally as the other
  // synchronous readers.
  @Override
  public Route getRoute(final long id) {
    final String _sql = "select * from routes where id = ?";
    final y_2 _statement = y_2.h(_sql, 1);
    int _argIndex = 1;
    _statement.E(_argIndex, id);
    database.b();
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
      final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
      final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
      final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
      final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
      final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
      final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
      final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
      final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
      final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
      final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
      final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
      final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
      final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
      final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
      final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
      final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
      final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
      final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
      final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
      final Route _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = g0_2.f(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = g0_2.f(_tmp_1);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpTracking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
        _tmpTracking = _tmp_2 != 0;
        final boolean _tmpNavigate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
        _tmpNavigate = _tmp_3 != 0;
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpBoundsLatitudeMin;
        _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
        final double _tmpBoundsLatitudeMax;
        _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
        final double _tmpBoundsLongitudeMin;
        _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
        final double _tmpBoundsLongitudeMax;
        _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpDistanceTotal;
        _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
        final float _tmpDurationTotal;
        _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
        final float _tmpSpeedAvr;
        _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
        final float _tmpSpeedMax;
        _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
        final long _tmpPointCount;
        _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
        _result = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes before `l()` is called on its statement, the same order every
      // synchronous reader here follows.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public LiveData<Route> observeNavigationRoute() {
    // LIMIT 1 without ORDER BY leaves it unspecified which row comes back if several have
    // `navigate = 1`. `clearNavigating` clears every such flag.
    final String _sql = "select * from routes where navigate = 1 limit 1";
    final y_2 _statement = y_2.h(_sql, 0);
    // The flag test reads the column that the adapters set to 1 when `Route.navigate` is true.
    // Calling `insertRoute` or `updateRoute` with that field set is what puts a row into this
    // result.
    return database.e.b(new String[]{"routes"}, false, new Callable<Route>() {
      @Override
      public Route call() throws Exception {
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
          final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
          final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
          final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
          final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
          final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
          final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
          final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
          final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
          final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
          final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
          final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
          final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
          final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
          final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
          final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
          final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
          final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
          final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
          final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
          final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
          final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
          final Route _result;
          // Null is the answer both when no row is flagged and when the table is empty.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = g0_2.f(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = g0_2.f(_tmp_1);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final boolean _tmpTracking;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
            _tmpTracking = _tmp_2 != 0;
            final boolean _tmpNavigate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
            _tmpNavigate = _tmp_3 != 0;
            final boolean _tmpFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_4 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpBoundsLatitudeMin;
            _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
            final double _tmpBoundsLatitudeMax;
            _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
            final double _tmpBoundsLongitudeMin;
            _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
            final double _tmpBoundsLongitudeMax;
            _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final float _tmpDistanceTotal;
            _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
            final float _tmpDurationTotal;
            _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
            final float _tmpSpeedAvr;
            _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
            final float _tmpSpeedMax;
            _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
            final long _tmpPointCount;
            _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
            _result = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // `l()` waits until the callable is finalized, so the same statement serves every run of the
      // navigate query.
      @Override
      public void finalize() {
        _statement.l();
      }
    });
  }

  @Override
  public Route getTrackingRoute() {
    // LIMIT 1 without ORDER BY: if more than one row has `tracking = 1`, which row is returned is
    // not defined. `clearTracking` resets all of them.
    final String _sql = "select * from routes where tracking = 1 limit 1";
    final y_2 _statement = y_2.h(_sql, 0);
    database.b();
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
      final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
      final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
      final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
      final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
      final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
      final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
      final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
      final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
      final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
      final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
      final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
      final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
      final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
      final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
      final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
      final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
      final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
      final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
      final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
      final Route _result;
      // When no row is flagged, for example just after `clearTracking`, the cursor is empty and
      // the method returns null.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = g0_2.f(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = g0_2.f(_tmp_1);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpTracking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
        _tmpTracking = _tmp_2 != 0;
        final boolean _tmpNavigate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
        _tmpNavigate = _tmp_3 != 0;
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpBoundsLatitudeMin;
        _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
        final double _tmpBoundsLatitudeMax;
        _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
        final double _tmpBoundsLongitudeMin;
        _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
        final double _tmpBoundsLongitudeMax;
        _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpDistanceTotal;
        _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
        final float _tmpDurationTotal;
        _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
        final float _tmpSpeedAvr;
        _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
        final float _tmpSpeedMax;
        _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
        final long _tmpPointCount;
        _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
        _result = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // Watches the row with `tracking = 1`, using the same query as `getTrackingRoute`.
  @Override
  public LiveData<Route> observeTrackingRoute() {
    // There is no type filter, so a tracking row of type 'POINT' and one of type 'ROUTE' are
    // returned alike; the navigate queries have no type filter either.
    final String _sql = "select * from routes where tracking = 1 limit 1";
    final y_2 _statement = y_2.h(_sql, 0);
    return database.e.b(new String[]{"routes"}, false, new Callable<Route>() {
      @Override
      public Route call() throws Exception {
        final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
          final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
          final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
          final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
          final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
          final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
          final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
          final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
          final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
          final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
          final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
          final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
          final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
          final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
          final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
          final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
          final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
          final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
          final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
          final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
          final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
          final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
          final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
          final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
          final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
          final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
          final Route _result;
          // A run returns null whenever no row holds tracking 1, and a `Route` once some row is
          // written with the flag set.
          if (_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _tmpCreatedAt = g0_2.f(_tmp);
            final Date _tmpUpdatedAt;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = g0_2.f(_tmp_1);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final boolean _tmpTracking;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
            _tmpTracking = _tmp_2 != 0;
            final boolean _tmpNavigate;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
            _tmpNavigate = _tmp_3 != 0;
            final boolean _tmpFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_4 != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final int _tmpVisibility;
            _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpBoundsLatitudeMin;
            _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
            final double _tmpBoundsLatitudeMax;
            _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
            final double _tmpBoundsLongitudeMin;
            _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
            final double _tmpBoundsLongitudeMax;
            _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpSpeed;
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            final float _tmpDistanceTotal;
            _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
            final float _tmpDurationTotal;
            _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
            final float _tmpSpeedAvr;
            _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
            final float _tmpSpeedMax;
            _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
            final long _tmpPointCount;
            _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
            _result = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The tracking query's statement reaches `l()` only when this callable is finalized.
      @Override
      public void finalize() {
        _statement.l();
      }
    });
  }

  // Returns the row with `navigate = 1`, or null, using the same query as `observeNavigationRoute`.
  // Row choice is undefined when several match.
  @Override
  public Route getNavigationRoute() {
    final String _sql = "select * from routes where navigate = 1 limit 1";
    final y_2 _statement = y_2.h(_sql, 0);
    // Reads on the calling thread, so the answer reflects the table at the moment of the call,
    // whereas `observeNavigationRoute` runs the same query inside its callable.
    database.b();
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
      final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
      final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
      final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
      final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
      final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
      final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
      final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
      final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
      final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
      final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
      final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
      final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
      final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
      final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
      final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
      final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
      final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
      final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
      final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
      final Route _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = g0_2.f(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = g0_2.f(_tmp_1);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpTracking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
        _tmpTracking = _tmp_2 != 0;
        final boolean _tmpNavigate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
        _tmpNavigate = _tmp_3 != 0;
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpBoundsLatitudeMin;
        _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
        final double _tmpBoundsLatitudeMax;
        _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
        final double _tmpBoundsLongitudeMin;
        _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
        final double _tmpBoundsLongitudeMax;
        _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpDistanceTotal;
        _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
        final float _tmpDurationTotal;
        _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
        final float _tmpSpeedAvr;
        _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
        final float _tmpSpeedMax;
        _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
        final long _tmpPointCount;
        _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
        _result = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // Returns named 'POINT' rows whose `latitude` and `longitude` fall inside a box, newest first.
  // Both ends of each range are inclusive. With latitude 10 to 20 and longitude 30 to 40, a point
  // at (20, 35) is returned and one at (20.5, 35) is not. A minimum above its maximum matches no
  // row, and rows with the tracking flag are not excluded.
  @Override
  public List<Route> getPointsInBounds(final double latitudeMin, final double longitudeMin,
      final double latitudeMax, final double longitudeMax) {
    // Only each row's `latitude` and `longitude` columns are compared with the box; its stored
    // bounds columns take no part. A NULL `name` fails the `<>` test because a comparison with
    // NULL is never true.
    final String _sql = "SELECT * FROM routes WHERE type = 'POINT' AND name <> '' AND latitude >= ? AND latitude <= ? AND longitude >= ? AND longitude <= ? ORDER BY createdAt DESC";
    final y_2 _statement = y_2.h(_sql, 4);
    int _argIndex = 1;
    // Slots follow the order of `?` in the SQL: latitude min, latitude max, longitude min,
    // longitude max. That differs from the parameter order (latitude min, longitude min, latitude
    // max, longitude max), so changing either list means pairing all four bind calls again.
    _statement.s(_argIndex, latitudeMin);
    _argIndex = 2;
    _statement.s(_argIndex, latitudeMax);
    _argIndex = 3;
    _statement.s(_argIndex, longitudeMin);
    _argIndex = 4;
    _statement.s(_argIndex, longitudeMax);
    database.b();
    final Cursor _cursor = f1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfCreatedAt = f1.b_2.a(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = f1.b_2.a(_cursor, "updatedAt");
      final int _cursorIndexOfTime = f1.b_2.a(_cursor, "time");
      final int _cursorIndexOfTracking = f1.b_2.a(_cursor, "tracking");
      final int _cursorIndexOfNavigate = f1.b_2.a(_cursor, "navigate");
      final int _cursorIndexOfFavorite = f1.b_2.a(_cursor, "favorite");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      final int _cursorIndexOfName = f1.b_2.a(_cursor, "name");
      final int _cursorIndexOfText = f1.b_2.a(_cursor, "text");
      final int _cursorIndexOfIcon = f1.b_2.a(_cursor, "icon");
      final int _cursorIndexOfAddress = f1.b_2.a(_cursor, "address");
      final int _cursorIndexOfVisibility = f1.b_2.a(_cursor, "visibility");
      final int _cursorIndexOfLatitude = f1.b_2.a(_cursor, "latitude");
      final int _cursorIndexOfLongitude = f1.b_2.a(_cursor, "longitude");
      final int _cursorIndexOfBoundsLatitudeMin = f1.b_2.a(_cursor, "boundsLatitudeMin");
      final int _cursorIndexOfBoundsLatitudeMax = f1.b_2.a(_cursor, "boundsLatitudeMax");
      final int _cursorIndexOfBoundsLongitudeMin = f1.b_2.a(_cursor, "boundsLongitudeMin");
      final int _cursorIndexOfBoundsLongitudeMax = f1.b_2.a(_cursor, "boundsLongitudeMax");
      final int _cursorIndexOfDistance = f1.b_2.a(_cursor, "distance");
      final int _cursorIndexOfDuration = f1.b_2.a(_cursor, "duration");
      final int _cursorIndexOfSpeed = f1.b_2.a(_cursor, "speed");
      final int _cursorIndexOfDistanceTotal = f1.b_2.a(_cursor, "distanceTotal");
      final int _cursorIndexOfDurationTotal = f1.b_2.a(_cursor, "durationTotal");
      final int _cursorIndexOfSpeedAvr = f1.b_2.a(_cursor, "speedAvr");
      final int _cursorIndexOfSpeedMax = f1.b_2.a(_cursor, "speedMax");
      final int _cursorIndexOfPointCount = f1.b_2.a(_cursor, "pointCount");
      final List<Route> _result = new ArrayList<Route>(_cursor.getCount());
      // Each matching row becomes one `Route`, in the DESC order of `createdAt`, with no limit on
      // how many are returned.
      while (_cursor.moveToNext()) {
        final Route _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = g0_2.f(_tmp);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = g0_2.f(_tmp_1);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpTracking;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTracking);
        _tmpTracking = _tmp_2 != 0;
        final boolean _tmpNavigate;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNavigate);
        _tmpNavigate = _tmp_3 != 0;
        final boolean _tmpFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_4 != 0;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final int _tmpVisibility;
        _tmpVisibility = _cursor.getInt(_cursorIndexOfVisibility);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final double _tmpBoundsLatitudeMin;
        _tmpBoundsLatitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMin);
        final double _tmpBoundsLatitudeMax;
        _tmpBoundsLatitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLatitudeMax);
        final double _tmpBoundsLongitudeMin;
        _tmpBoundsLongitudeMin = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMin);
        final double _tmpBoundsLongitudeMax;
        _tmpBoundsLongitudeMax = _cursor.getDouble(_cursorIndexOfBoundsLongitudeMax);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final float _tmpSpeed;
        _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        final float _tmpDistanceTotal;
        _tmpDistanceTotal = _cursor.getFloat(_cursorIndexOfDistanceTotal);
        final float _tmpDurationTotal;
        _tmpDurationTotal = _cursor.getFloat(_cursorIndexOfDurationTotal);
        final float _tmpSpeedAvr;
        _tmpSpeedAvr = _cursor.getFloat(_cursorIndexOfSpeedAvr);
        final float _tmpSpeedMax;
        _tmpSpeedMax = _cursor.getFloat(_cursorIndexOfSpeedMax);
        final long _tmpPointCount;
        _tmpPointCount = _cursor.getLong(_cursorIndexOfPointCount);
        _item = new Route(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpTime,_tmpTracking,_tmpNavigate,_tmpFavorite,_tmpType,_tmpName,_tmpText,_tmpIcon,_tmpAddress,_tmpVisibility,_tmpLatitude,_tmpLongitude,_tmpBoundsLatitudeMin,_tmpBoundsLatitudeMax,_tmpBoundsLongitudeMin,_tmpBoundsLongitudeMax,_tmpDistance,_tmpDuration,_tmpSpeed,_tmpDistanceTotal,_tmpDurationTotal,_tmpSpeedAvr,_tmpSpeedMax,_tmpPointCount);
        _result.add(_item);
      }
      // An empty list, not null, comes back when no named point lies in the box.
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // A point of a route is written to `routes_points` through the points DAO of the same database.
  @Override
  public long insertRoutePoint(final RoutePoint point) {
    // A new `HistoryDaoImpl` is built on `database.db` for every call, and its `insert` result is
    // returned as is. The `b()`, `a()`, `i()`, `n()`, `j()` sequence used by the other writes here
    // is not run in this method.
    return new HistoryDaoImpl(database.db).insert(point);
  }
}
