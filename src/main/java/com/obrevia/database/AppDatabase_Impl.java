/*
 * Defines the SQLite schema of database version 23 for routes, their points and recorded location
 * points, and hands it to Room's open helper. createOpenHelper wires up the create, drop, open and
 * check steps. The check compares each table as the database reports it with the columns parsed
 * from the same CREATE strings used to build it. The invalidation tracker watches the same three
 * tables, clearAllTables empties them, and each of the two DAOs is created lazily once per
 * database instance.
 */
package com.obrevia.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.dao.HistoryDao;
import app.billing.dao.HistoryDaoImpl;

import dao.RouteDao;
import dao.RouteDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The implementation of {@link AppDatabase} in the form Room generates: the schema of version 23
 * (`routes`, `routes_points`, `location_points`), its check after a migration and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Table names in creation order; the drop, clear and invalidation steps all walk this array.
  private static final String[] TABLES = {"routes", "routes_points", "location_points"};

  // Columns shared by routes_points and location_points, spliced into both CREATE statements so
  // the two tables keep the same point fields.
  private static final String POINT_COLUMNS = "`createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `time` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `bearing` REAL NOT NULL, `accuracy` REAL NOT NULL, `distance` REAL NOT NULL, `duration` INTEGER NOT NULL, `speed` REAL NOT NULL, `distanceTotal` REAL NOT NULL, `durationTotal` INTEGER NOT NULL, `speedAvr` REAL NOT NULL, `speedMax` REAL NOT NULL, `pointCount` INTEGER NOT NULL";

  // createAllTables runs these in order. Positions 0, 5 and 8 are the three CREATE TABLE
  // statements that onValidateSchema reads back, so inserting a statement shifts those indexes.
  // The last two rows store the identity hash that Room compares when the database opens.
  private static final String[] CREATE_SQL = {
      "CREATE TABLE IF NOT EXISTS `routes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `time` INTEGER NOT NULL, `tracking` INTEGER NOT NULL, `navigate` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `text` TEXT NOT NULL, `icon` TEXT NOT NULL, `address` TEXT NOT NULL, `visibility` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `boundsLatitudeMin` REAL NOT NULL, `boundsLatitudeMax` REAL NOT NULL, `boundsLongitudeMin` REAL NOT NULL, `boundsLongitudeMax` REAL NOT NULL, `distance` REAL NOT NULL, `duration` INTEGER NOT NULL, `speed` REAL NOT NULL, `distanceTotal` REAL NOT NULL, `durationTotal` REAL NOT NULL, `speedAvr` REAL NOT NULL, `speedMax` REAL NOT NULL, `pointCount` INTEGER NOT NULL)",
      "CREATE INDEX IF NOT EXISTS `index_routes_createdAt` ON `routes` (`createdAt`)",
      "CREATE INDEX IF NOT EXISTS `index_routes_tracking` ON `routes` (`tracking`)",
      "CREATE INDEX IF NOT EXISTS `index_routes_navigate` ON `routes` (`navigate`)",
      "CREATE INDEX IF NOT EXISTS `index_routes_type` ON `routes` (`type`)",
      "CREATE TABLE IF NOT EXISTS `routes_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " + POINT_COLUMNS + ", `route` INTEGER NOT NULL, `order` INTEGER NOT NULL, `radius` REAL NOT NULL, `type` TEXT, `name` TEXT, `text` TEXT, FOREIGN KEY(`route`) REFERENCES `routes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
      "CREATE INDEX IF NOT EXISTS `index_routes_points_createdAt` ON `routes_points` (`createdAt`)",
      "CREATE INDEX IF NOT EXISTS `index_routes_points_route_order` ON `routes_points` (`route`, `order`)",
      "CREATE TABLE IF NOT EXISTS `location_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " + POINT_COLUMNS + ")",
      "CREATE INDEX IF NOT EXISTS `index_location_points_createdAt` ON `location_points` (`createdAt`)",
      "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
      "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a1f0c2b1f3e4d5a8b9c0d1e2f3a4b5c')"
  };

  // Volatile so that a DAO set under the lock is seen by threads taking the unlocked fast path in
  // the getters.
  private volatile RouteDao _routeDao;

  private volatile HistoryDao _historyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 23: a database at another version first goes through migration, then through
    // onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs in array order, so each table is created before the indexes on it.
        for (String _sql : CREATE_SQL) {
          _db.execSQL(_sql);
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped and room_master_table is kept; registered
        // callbacks are then told of the destructive migration.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before any callback runs, so both the callbacks and the tracker see the open
        // database.
        mDatabase = _db;
        // SQLite keeps foreign keys off unless each connection turns them on. Turning them on here
        // makes deleting a route cascade to its routes_points rows.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Lets the invalidation tracker start tracking writes on this connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before migration steps run; none of the tables here is
        // full-text.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Tables are checked in turn and the first mismatch is returned, so a failure names one
        // table. The routes table has no foreign keys.
        final RoomOpenHelper.ValidationResult _routes = check(_db, "routes", CREATE_SQL[0], Collections.<TableInfo.ForeignKey>emptySet(),
            index("index_routes_createdAt", "createdAt"), index("index_routes_tracking", "tracking"),
            index("index_routes_navigate", "navigate"), index("index_routes_type", "type"));
        if (!_routes.isValid) {
          return _routes;
        }
        final Set<TableInfo.ForeignKey> _foreignKeysRoutesPoints = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are referenced table, on-delete, on-update, then child columns and parent
        // columns, so CASCADE here matches ON DELETE CASCADE in CREATE_SQL[5].
        _foreignKeysRoutesPoints.add(new TableInfo.ForeignKey("routes", "CASCADE", "NO ACTION", Arrays.asList("route"), Arrays.asList("id")));
        final RoomOpenHelper.ValidationResult _routesPoints = check(_db, "routes_points", CREATE_SQL[5], _foreignKeysRoutesPoints,
            index("index_routes_points_createdAt", "createdAt"), index("index_routes_points_route_order", "route", "order"));
        if (!_routesPoints.isValid) {
          return _routesPoints;
        }
        // location_points is checked only when both earlier tables match, and its result becomes
        // the overall result.
        return check(_db, "location_points", CREATE_SQL[8], Collections.<TableInfo.ForeignKey>emptySet(),
            index("index_location_points_createdAt", "createdAt"));
      }
    }, "6a1f0c2b1f3e4d5a8b9c0d1e2f3a4b5c", "6a1f0c2b1f3e4d5a8b9c0d1e2f3a4b5c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // The columns an entity table declares, read from its CREATE statement.
  private static Map<String, TableInfo.Column> columns(String createSql) {
    final Map<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>();
    // Takes the text after the first '(' and splits it on ', ', so each column definition becomes
    // one piece. For example, '`latitude` REAL NOT NULL' gives name latitude, type REAL, notNull
    // true and primary key position 0.
    final String _body = createSql.substring(createSql.indexOf('(') + 1);
    for (String _column : _body.split(", ")) {
      // Pieces that do not start with a backtick, such as the FOREIGN KEY clause of routes_points,
      // are skipped. The id piece gives type INTEGER, notNull false and position 1.
      if (_column.startsWith("`")) {
        final String[] _parts = _column.split(" ");
        final String _name = _parts[0].replace("`", "");
        final boolean _primaryKey = _column.contains("PRIMARY KEY");
        _columns.put(_name, new TableInfo.Column(_name, _parts[1], _column.contains("NOT NULL"), _primaryKey ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
      }
    }
    return _columns;
  }

  private static TableInfo.Index index(String name, String... columns) {
    return new TableInfo.Index(name, false, Arrays.asList(columns));
  }

  private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase _db, String table,
      String createSql, Set<TableInfo.ForeignKey> foreignKeys, TableInfo.Index... indices) {
    // The expected table info is built from the same CREATE string used to create the table, then
    // compared with what the database reports for that table.
    final TableInfo _info = new TableInfo(table, columns(createSql), foreignKeys, new HashSet<TableInfo.Index>(Arrays.asList(indices)));
    final TableInfo _existing = TableInfo.read(_db, table);
    if (!_info.equals(_existing)) {
      return new RoomOpenHelper.ValidationResult(false, table + "(app.route2).\n Expected:\n" + _info + "\n Found:\n" + _existing);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // This assertion rejects clearing the tables on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so the order of the DELETEs across routes and
      // routes_points cannot fail partway through the transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // After the transaction ends, a full checkpoint writes the WAL into the main file. VACUUM,
      // which cannot run inside a transaction, runs only when no outer transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RouteDao getRouteDao() {
    // Double-checked creation: the unlocked read returns an existing DAO, and the lock keeps two
    // threads from each creating one.
    if (_routeDao != null) {
      return _routeDao;
    }
    synchronized (this) {
      if (_routeDao == null) {
        _routeDao = new RouteDao_Impl(this);
      }
      return _routeDao;
    }
  }

  @Override
  public HistoryDao getRoutePointDao() {
    // Created lazily in the same way as the route DAO, one per database instance.
    if (_historyDao != null) {
      return _historyDao;
    }
    synchronized (this) {
      if (_historyDao == null) {
        _historyDao = new HistoryDaoImpl(this);
      }
      return _historyDao;
    }
  }
}
