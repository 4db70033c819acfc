/*
 * Implements the AppDataBase schema for Room: it creates, drops, validates, clears and
 * change-tracks the tables QuateVikReminders, ShortcutWidgetEntity and SmartLocationEntity, and
 * lazily creates one DAO of each kind. Room calls createOpenHelper while building the database.
 * The returned helper runs createAllTables and onCreate on a fresh file, or the registered
 * migrations followed by validateMigration on an older one, and it runs onOpen each time a
 * connection opens. The DAO accessors all share this database object and cache their results in
 * volatile fields under the instance lock.
 */
package taxi.tap30.passenger.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import q1.ShareRideReminderDao;
import q1.ShareRideReminderDaoImpl;
import q1.ShortcutWidgetDao;
import q1.ShortcutWidgetDaoImpl;
import q1.SmartLocationDao;
import q1.SmartLocationDaoImpl;

public final class AppDataBase_Impl extends AppDataBase {

  /**
   * Cached DAO objects, each created on first request by its matching accessor; volatile so the
   * unlocked fast-path read sees a fully constructed object.
   */
  public volatile SmartLocationDao smartLocationDaoInstance;

  public volatile ShareRideReminderDao shareRideReminderDaoInstance;

  public volatile ShortcutWidgetDao shortcutWidgetDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version and must match version = 2 on AppDataBase.
    // The two hash strings are what RoomOpenHelper compares with the hash stored in
    // room_master_table when an existing file is opened, and it refuses a file whose stored hash
    // matches neither.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The ShareRideReminder columns live in the QuateVikReminders table. Its id is a nullable
        // INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a fresh id when null is inserted,
        // whereas the other two tables declare id NOT NULL and need it supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuateVikReminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `number` TEXT NOT NULL, `name` TEXT NOT NULL, `always_remind` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutWidgetEntity` (`id` INTEGER NOT NULL, `smartLocationId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT, `iconId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SmartLocationEntity` (`id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing` REAL, `shortAddress` TEXT NOT NULL, `address` TEXT NOT NULL, `smartLocationType` TEXT NOT NULL, `title` TEXT, `iconId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps the schema identity hash in one fixed row so a later open can
        // detect a schema change; INSERT OR REPLACE keeps it to a single row even if this runs
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9ed27396418fccdad6cc0dd38cd14713\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `QuateVikReminders`");
        _db.execSQL("DROP TABLE IF EXISTS `ShortcutWidgetEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SmartLocationEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and may be null when none were
        // added; each callback is told about creation in the order it was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker is set up on it before user
        // callbacks run, so those callbacks work on a database whose tracker is already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each table's expected shape is rebuilt as columns keyed by name. Column arguments are
        // name, SQLite type, not-null flag and primary-key position, where 0 means not part of the
        // key; for example, id here is (INTEGER, nullable, position 1), matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsShareRideReminder = new HashMap<String, TableInfo.Column>(4);
        _columnsShareRideReminder.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsShareRideReminder.put("number", new TableInfo.Column("number", "TEXT", true, 0));
        _columnsShareRideReminder.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsShareRideReminder.put("always_remind", new TableInfo.Column("always_remind", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareRideReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareRideReminder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareRideReminder = new TableInfo("QuateVikReminders", _columnsShareRideReminder, _foreignKeysShareRideReminder, _indicesShareRideReminder);
        // TableInfo.read inspects the table actually on disk, and equals compares columns, foreign
        // keys and indices. Any difference left by a migration throws and stops the open, with
        // both shapes in the message.
        final TableInfo _existingShareRideReminder = TableInfo.read(_db, "QuateVikReminders");
        if (! _infoShareRideReminder.equals(_existingShareRideReminder)) {
          throw new IllegalStateException("Migration didn't properly handle QuateVikReminders(taxi.tap30.passenger.domain.entity.QuateVikReminder).\n"
                  + " Expected:\n" + _infoShareRideReminder + "\n"
                  + " Found:\n" + _existingShareRideReminder);
        }
        // The same check for ShortcutWidgetEntity: title is its only nullable column, and id is
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsShortcutWidgetEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsShortcutWidgetEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShortcutWidgetEntity.put("smartLocationId", new TableInfo.Column("smartLocationId", "INTEGER", true, 0));
        _columnsShortcutWidgetEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsShortcutWidgetEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsShortcutWidgetEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsShortcutWidgetEntity.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortcutWidgetEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortcutWidgetEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortcutWidgetEntity = new TableInfo("ShortcutWidgetEntity", _columnsShortcutWidgetEntity, _foreignKeysShortcutWidgetEntity, _indicesShortcutWidgetEntity);
        final TableInfo _existingShortcutWidgetEntity = TableInfo.read(_db, "ShortcutWidgetEntity");
        if (! _infoShortcutWidgetEntity.equals(_existingShortcutWidgetEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ShortcutWidgetEntity(taxi.tap30.passenger.domain.entity.ShortcutWidgetEntity).\n"
                  + " Expected:\n" + _infoShortcutWidgetEntity + "\n"
                  + " Found:\n" + _existingShortcutWidgetEntity);
        }
        // SmartLocationEntity allows null only in bearing and title. Tables are checked one by
        // one, and the first mismatch ends validation.
        final HashMap<String, TableInfo.Column> _columnsSmartLocationEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsSmartLocationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSmartLocationEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsSmartLocationEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsSmartLocationEntity.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0));
        _columnsSmartLocationEntity.put("shortAddress", new TableInfo.Column("shortAddress", "TEXT", true, 0));
        _columnsSmartLocationEntity.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsSmartLocationEntity.put("smartLocationType", new TableInfo.Column("smartLocationType", "TEXT", true, 0));
        _columnsSmartLocationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSmartLocationEntity.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartLocationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartLocationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartLocationEntity = new TableInfo("SmartLocationEntity", _columnsSmartLocationEntity, _foreignKeysSmartLocationEntity, _indicesSmartLocationEntity);
        final TableInfo _existingSmartLocationEntity = TableInfo.read(_db, "SmartLocationEntity");
        if (! _infoSmartLocationEntity.equals(_existingSmartLocationEntity)) {
          throw new IllegalStateException("Migration didn't properly handle SmartLocationEntity(taxi.tap30.passenger.domain.entity.SmartLocationEntity).\n"
                  + " Expected:\n" + _infoSmartLocationEntity + "\n"
                  + " Found:\n" + _existingSmartLocationEntity);
        }
      }
    }, "9ed27396418fccdad6cc0dd38cd14713", "16f483a27767a813c18b21bd6bcc1387");
    // The file name comes from the configuration Room filled in from the builder, and
    // RoomOpenHelper is installed as the callback so its create, upgrade and open steps run on the
    // connection.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The configuration's factory picks the SQLite implementation; the helper comes back unopened,
    // and the file is opened only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists every table whose writes notify observers; a table left out here would never trigger a
    // refresh of queries that read it.
    return new InvalidationTracker(this, "QuateVikReminders","ShortcutWidgetEntity","SmartLocationEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting and vacuuming are blocking work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so they commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `QuateVikReminders`");
      _db.execSQL("DELETE FROM `ShortcutWidgetEntity`");
      _db.execSQL("DELETE FROM `SmartLocationEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits if setTransactionSuccessful was reached and rolls back otherwise;
      // being in finally, it never leaves the transaction open.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM compacts
      // it; the returned cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still active, for example when this was called inside another beginTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShareRideReminderDao shareRideReminderDao() {
    // All three accessors use the same pattern: return the cached DAO without locking, or else
    // lock on the database, re-check, and create the DAO once, so concurrent first calls share one
    // object.
    if (shareRideReminderDaoInstance != null) {
      return shareRideReminderDaoInstance;
    } else {
      synchronized(this) {
        if(shareRideReminderDaoInstance == null) {
          shareRideReminderDaoInstance = new ShareRideReminderDaoImpl(this);
        }
        return shareRideReminderDaoInstance;
      }
    }
  }

  @Override
  public ShortcutWidgetDao shortcutWidgetDao() {
    if (shortcutWidgetDaoInstance != null) {
      return shortcutWidgetDaoInstance;
    } else {
      synchronized(this) {
        if(shortcutWidgetDaoInstance == null) {
          shortcutWidgetDaoInstance = new ShortcutWidgetDaoImpl(this);
        }
        return shortcutWidgetDaoInstance;
      }
    }
  }

  @Override
  public SmartLocationDao smartLocationDao() {
    if (smartLocationDaoInstance != null) {
      return smartLocationDaoInstance;
    } else {
      synchronized(this) {
        if(smartLocationDaoInstance == null) {
          smartLocationDaoInstance = new SmartLocationDaoImpl(this);
        }
        return smartLocationDaoInstance;
      }
    }
  }
}
