/*
 * Implements the Room database over two tables, `order` and `order_key`, at schema version 1. When
 * Room opens the file, the helper built in createOpenHelper creates both tables on first use and,
 * on later opens, checks that their columns, keys and indices match what is expected here. An
 * invalidation tracker watches both tables so observers learn of writes. The two DAO accessors
 * each build their DAO once per database instance and pass this object in as the DAO's database.
 */
package taxi.sollafen.pack.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.OrderDao;
import dao.OrderDao_Impl;
import dao.OrderKeysDao;
import dao.OrderKeysDao_Impl;

public final class PackDatabase_Impl extends PackDatabase {

    /**
     * Holds the OrderDao built on the first call to orderDao(); volatile so a thread reading it
     * outside the lock sees either null or a fully constructed DAO.
     */
    public volatile OrderDao orderDaoCache;

    /**
     * Lazy cache for orderKeysDao(), with the same visibility rule as orderDaoCache.
     */
    public volatile OrderKeysDao orderKeysDaoCache;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(
                    new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                            @Override
                            public void createAllTables(SupportSQLiteDatabase db) {
                                // The table name is backquoted because ORDER is an SQL keyword; IF
                                // NOT EXISTS lets this run on a file that already has the table
                                // without failing, and only the two eta columns and
                                // packageHandoverDeadline may hold NULL.
                                db.execSQL(
                                    "CREATE TABLE IF NOT EXISTS `order` (`orderId` TEXT NOT NULL, `address` TEXT NOT NULL, `receiver` TEXT NOT NULL, `etaToOrigin` INTEGER, `etaToDestination` INTEGER, `packageHandoverDeadline` INTEGER, `createdAt` INTEGER NOT NULL, `statusInfo` TEXT NOT NULL, `timeslot_id` TEXT NOT NULL, `timeslot_start` INTEGER NOT NULL, `timeslot_end` INTEGER NOT NULL, PRIMARY KEY(`orderId`))"
                                );
                                // order_key uses the same orderId text key as `order`, but no
                                // foreign key links them, so a row in one table can exist without
                                // its match in the other; prev and next may be NULL.
                                db.execSQL(
                                    "CREATE TABLE IF NOT EXISTS `order_key` (`orderId` TEXT NOT NULL, `prev` INTEGER, `next` INTEGER, PRIMARY KEY(`orderId`))"
                                );
                                // room_master_table records the identity hash that Room compares
                                // on later opens; INSERT OR REPLACE on a fixed id keeps a single
                                // row however often this runs, and the value written equals the
                                // first hash string passed to RoomOpenHelper below.
                                db.execSQL(
                                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                                );
                                db.execSQL(
                                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '958d6023a77db1c114055266a05eea47')"
                                );
                            }

                            @Override
                            public void dropAllTables(SupportSQLiteDatabase db) {
                                // Only the two app tables are dropped and the master table stays;
                                // each registered callback is then told of the destructive
                                // migration and given the same db handle.
                                db.execSQL("DROP TABLE IF EXISTS `order`");
                                db.execSQL("DROP TABLE IF EXISTS `order_key`");
                                List<? extends RoomDatabase.Callback> _callbacks =
                                    PackDatabase_Impl.this.mCallbacks;
                                if (_callbacks != null) {
                                    for (RoomDatabase.Callback _callback : _callbacks) {
                                        _callback.onDestructiveMigration(db);
                                    }
                                }
                            }

                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                // Runs after createAllTables on a new file and forwards to every
                                // registered callback in list order; a null list means none were
                                // registered.
                                List<? extends RoomDatabase.Callback> _callbacks =
                                    PackDatabase_Impl.this.mCallbacks;
                                if (_callbacks != null) {
                                    for (RoomDatabase.Callback _callback : _callbacks) {
                                        _callback.onCreate(db);
                                    }
                                }
                            }

                            @Override
                            public void onOpen(SupportSQLiteDatabase db) {
                                // mDatabase must be set and the invalidation tracker initialised
                                // before the user callbacks run, so that a callback that queries
                                // or observes through this database finds it ready.
                                PackDatabase_Impl.this.mDatabase = db;
                                internalInitInvalidationTracker(db);
                                List<? extends RoomDatabase.Callback> _callbacks =
                                    PackDatabase_Impl.this.mCallbacks;
                                if (_callbacks != null) {
                                    for (RoomDatabase.Callback _callback : _callbacks) {
                                        _callback.onOpen(db);
                                    }
                                }
                            }

                            @Override
                            public void onPreMigrate(SupportSQLiteDatabase db) {
                                // Removes full-text-search sync triggers so that migration
                                // statements do not fire them.
                                DBUtil.dropFtsSyncTriggers(db);
                            }

                            @Override
                            public void onPostMigrate(SupportSQLiteDatabase db) {}

                            @Override
                            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                                // Builds the expected shape of `order` column by column and
                                // compares it with what TableInfo.read finds in the file; each
                                // Column takes the name, SQL type, NOT NULL flag, primary-key
                                // position (0 when the column is not in the key) and default value
                                // (none here), and the last argument is 1 on every column.
                                final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(
                                    11
                                );
                                // orderId is the only column with primary-key position 1, matching
                                // PRIMARY KEY(`orderId`) in createAllTables.
                                _columnsOrder.put(
                                    "orderId",
                                    new TableInfo.Column("orderId", "TEXT", true, 1, null, 1)
                                );
                                _columnsOrder.put(
                                    "address",
                                    new TableInfo.Column("address", "TEXT", true, 0, null, 1)
                                );
                                _columnsOrder.put(
                                    "receiver",
                                    new TableInfo.Column("receiver", "TEXT", true, 0, null, 1)
                                );
                                // etaToOrigin, etaToDestination and packageHandoverDeadline pass
                                // false for NOT NULL, so they stay nullable, as in the CREATE
                                // statement.
                                _columnsOrder.put(
                                    "etaToOrigin",
                                    new TableInfo.Column("etaToOrigin", "INTEGER", false, 0, null, 1)
                                );
                                _columnsOrder.put(
                                    "etaToDestination",
                                    new TableInfo.Column("etaToDestination", "INTEGER", false, 0, null, 1)
                                );
                                _columnsOrder.put(
                                    "packageHandoverDeadline",
                                    new TableInfo.Column(
                                        "packageHandoverDeadline",
                                        "INTEGER",
                                        false,
                                        0,
                                        null,
                                        1
                                    )
                                );
                                _columnsOrder.put(
                                    "createdAt",
                                    new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1)
                                );
                                _columnsOrder.put(
                                    "statusInfo",
                                    new TableInfo.Column("statusInfo", "TEXT", true, 0, null, 1)
                                );
                                _columnsOrder.put(
                                    "timeslot_id",
                                    new TableInfo.Column("timeslot_id", "TEXT", true, 0, null, 1)
                                );
                                _columnsOrder.put(
                                    "timeslot_start",
                                    new TableInfo.Column("timeslot_start", "INTEGER", true, 0, null, 1)
                                );
                                _columnsOrder.put(
                                    "timeslot_end",
                                    new TableInfo.Column("timeslot_end", "INTEGER", true, 0, null, 1)
                                );
                                // The empty foreign-key and index sets mean the table in the file
                                // must have none either; an index added outside Room would make
                                // the comparison fail.
                                final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
                                final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
                                final TableInfo _infoOrder = new TableInfo(
                                    "order",
                                    _columnsOrder,
                                    _foreignKeysOrder,
                                    _indicesOrder
                                );
                                final TableInfo _existingOrder = TableInfo.read(db, "order");
                                // Any difference fails the open. For example, if the file's
                                // `address` column allowed NULL, the expected and found
                                // descriptions would differ in that column, and the message would
                                // print both in full under the OrderEntity class name.
                                if (!_infoOrder.equals(_existingOrder)) {
                                    return new RoomOpenHelper.ValidationResult(
                                        false,
                                        "order(taxi.sollafen.pack.data.database.model.order.OrderEntity).\n" +
                                        " Expected:\n" +
                                        _infoOrder +
                                        "\n" +
                                        " Found:\n" +
                                        _existingOrder
                                    );
                                }
                                final HashMap<String, TableInfo.Column> _columnsOrderKey = new HashMap<String, TableInfo.Column>(
                                    3
                                );
                                _columnsOrderKey.put(
                                    "orderId",
                                    new TableInfo.Column("orderId", "TEXT", true, 1, null, 1)
                                );
                                _columnsOrderKey.put(
                                    "prev",
                                    new TableInfo.Column("prev", "INTEGER", false, 0, null, 1)
                                );
                                _columnsOrderKey.put(
                                    "next",
                                    new TableInfo.Column("next", "INTEGER", false, 0, null, 1)
                                );
                                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderKey = new HashSet<TableInfo.ForeignKey>(
                                    0
                                );
                                final HashSet<TableInfo.Index> _indicesOrderKey = new HashSet<TableInfo.Index>(0);
                                final TableInfo _infoOrderKey = new TableInfo(
                                    "order_key",
                                    _columnsOrderKey,
                                    _foreignKeysOrderKey,
                                    _indicesOrderKey
                                );
                                final TableInfo _existingOrderKey = TableInfo.read(db, "order_key");
                                // order_key is checked only after `order` has matched, so when
                                // both tables differ, only the `order` mismatch is reported.
                                if (!_infoOrderKey.equals(_existingOrderKey)) {
                                    return new RoomOpenHelper.ValidationResult(
                                        false,
                                        "order_key(taxi.sollafen.pack.data.database.model.order.OrderKeys).\n" +
                                        " Expected:\n" +
                                        _infoOrderKey +
                                        "\n" +
                                        " Found:\n" +
                                        _existingOrderKey
                                    );
                                }
                                // Both tables matched, so the open goes on with no message.
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        },
                        "958d6023a77db1c114055266a05eea47",
                        "b83331a85e4acfe55ef704c6372b635b"
                    ))
                .build()
        );
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so both maps are empty and the tracker watches only the
        // two named tables; a write to either one notifies that table's observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "order", "order_key");
    }

    @Override
    public void clearAllTables() {
        // Fails at once on the main thread, since the deletes, the checkpoint and VACUUM below all
        // block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so a failure in the second rolls back the first
            // and neither table is left partly cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `order`");
            _db.execSQL("DELETE FROM `order_key`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint is run only to fold the write-ahead log back into the main file, so
            // its cursor is closed at once; because it sits in finally, it runs even when a delete
            // failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open after the endTransaction above.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so this list is empty and no specs are required either.
        return new ArrayList<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO reports the type converter classes it needs, keyed by its interface, so Room
        // knows which converters each DAO depends on.
        _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(OrderKeysDao.class, OrderKeysDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public OrderDao orderDao() {
        // Double-checked lazy creation: the unlocked read serves the common case, and the second
        // null check inside the lock stops two racing threads from each building a DAO, so every
        // caller gets the same instance.
        if (orderDaoCache != null) {
            return orderDaoCache;
        } else {
            synchronized (this) {
                if (orderDaoCache == null) {
                    orderDaoCache = new OrderDao_Impl(this);
                }
                return orderDaoCache;
            }
        }
    }

    @Override
    public OrderKeysDao orderKeysDao() {
        // Same double-checked pattern as orderDao(), locking on this database object, so both
        // accessors contend for one lock.
        if (orderKeysDaoCache != null) {
            return orderKeysDaoCache;
        } else {
            synchronized (this) {
                if (orderKeysDaoCache == null) {
                    orderKeysDaoCache = new OrderKeysDao_Impl(this);
                }
                return orderKeysDaoCache;
            }
        }
    }
}
