/*
 * Builds and opens the billing SQLite database through Room's open-helper machinery and hands out
 * the two stores. createOpenHelper wires a RoomOpenHelper whose delegate creates the LocalProduct
 * and purchase_table tables and records the schema hash in room_master_table. The same delegate
 * forwards create, open and destructive-migration events to any registered callbacks. The TABLES
 * array drives table dropping, the invalidation tracker and clearAllTables, so a new table must be
 * added to it as well as to createAllTables. Each store is built lazily on first request, and each
 * gets its own w_2 over this database.
 */
package com.solvivex.toolkitx.core.billing.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing2.LocalProductDaoImpl;
import app.billing2.ProductStore;
import app.billing2.PurchaseDaoImpl;
import app.billing2.PurchaseStore;

import d1.w_2;

/**
 * The implementation of {@link BillingDatabase} in the form Room generates: the store's products
 * and the purchases, kept on this device.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillingDatabase_Impl extends BillingDatabase {
  private static final String[] TABLES = {"LocalProduct", "purchase_table"};

  // Volatile so the double-checked locking in getProductDao publishes a fully built store to other
  // threads.
  private volatile ProductStore _productStore;

  private volatile PurchaseStore _purchaseStore;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two hash arguments passed after the delegate must equal the hash that createAllTables
    // writes into room_master_table, because Room compares them when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalProduct` (`sku` TEXT NOT NULL, `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`sku` TEXT NOT NULL, `json` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `orderId` TEXT, `purchaseTime` INTEGER NOT NULL, `purchaseState` INTEGER NOT NULL, `purchaseToken` TEXT, `isAcknowledged` INTEGER NOT NULL, `isDisbursed` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2c9b1e7d4a3f5e6b7c8d9e0f1a2b3c4d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          // Only the tables in TABLES are dropped; room_master_table stays, and createAllTables
          // later overwrites its row with INSERT OR REPLACE.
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
        // The open handle is stored before the tracker is initialized and the callbacks run, so
        // both already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }
    }, "2c9b1e7d4a3f5e6b7c8d9e0f1a2b3c4d", "2c9b1e7d4a3f5e6b7c8d9e0f1a2b3c4d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room's check refuses a call on the main thread before any SQL runs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction whether or not the deletes succeeded; the checkpoint
      // flushes the write-ahead log, and VACUUM, which SQLite forbids inside a transaction, is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ProductStore getProductDao() {
    // The unsynchronized read skips the lock once the store exists; the second check inside the
    // lock stops two threads that both saw null from building two stores.
    if (_productStore == null) {
      synchronized (this) {
        if (_productStore == null) {
          _productStore = new LocalProductDaoImpl(new w_2(this));
        }
      }
    }
    return _productStore;
  }

  @Override
  public PurchaseStore getPurchaseDao() {
    if (_purchaseStore == null) {
      synchronized (this) {
        if (_purchaseStore == null) {
          // As in getProductDao, this store gets its own w_2, which points at this same database.
          _purchaseStore = new PurchaseDaoImpl(new w_2(this));
        }
      }
    }
    return _purchaseStore;
  }
}
