/*
 * Room database implementation for five tables at schema version 1: it creates, drops, validates
 * and empties them and hands out five lazily built DAOs. createOpenHelper wraps a RoomOpenHelper
 * delegate into the configured SQLite helper factory. Room calls createAllTables for a new file,
 * onValidateSchema to check the schema, and onOpen on each open. onOpen stores the database and
 * starts invalidation tracking. The DAOs share this instance, and clearAllTables must not run on
 * the main thread.
 */
package com.renvarel.collect.room;

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.customer.db.ChooseCustomerCityFilterDao;
import app.customer.db.ChooseCustomerCityFilterDaoImpl;
import app.customer.db.ChooseCustomerDao;
import app.customer.db.ChooseCustomerDaoImpl;
import app.customer.db.ChooseTaskCustomerDao;
import app.customer.db.ChooseTaskCustomerDaoImpl;
import app.customer.db.SearchDao;
import app.customer.db.SearchDaoImpl;
import app.customer.db.SearchManufacturerDao;
import app.customer.db.SearchManufacturerDaoImpl;

/**
 * Every DAO accessor returns one shared instance per database object, created on first use.
 */
public final class AppDataBase_Impl extends AppDataBase {

    /**
     * volatile lets the unlocked first read in each accessor see a DAO that another thread
     * published inside the synchronized block.
     */
    public volatile SearchManufacturerDao _searchManufacturerDao;

    public volatile ChooseCustomerDao _chooseCustomerDao;

    public volatile ChooseCustomerCityFilterDao _chooseCustomerCityFilterDao;

    public volatile ChooseTaskCustomerDao _chooseTaskCustomerDao;

    public volatile SearchDao _searchDao;

    /**
     * Builds the SQLite open helper: the delegate supplies schema creation, dropping, validation
     * and open hooks, and the configuration's factory creates the actual helper for the configured
     * database name.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 is the schema version; getAutoMigrations returns none, so any move away from
        // version 1 depends on migrations supplied elsewhere in the configuration.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS keeps a repeated call from failing on tables that already exist.
                // Each table has a single INTEGER primary key, which SQLite treats as the rowid,
                // so a row inserted with a null key gets the next id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `search_manufacturer_record` (`uid` INTEGER, `goodsId` INTEGER, `shortNameDiv` TEXT, `nameDiv` TEXT, `manufacturerDiv` TEXT, `shortName` TEXT, `name` TEXT, `manufacturer` TEXT, `cacheType` INTEGER, `salesmanId` INTEGER, `time` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tab_choose_customer` (`address` TEXT, `enterprise` TEXT, `userId` INTEGER, `invoice` TEXT, `legalEntity` TEXT, `loginAccount` TEXT, `mobile` TEXT, `shippingAddress` TEXT, `salesmanId` INTEGER, `time` INTEGER NOT NULL, `uid` INTEGER, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tab_choose_customer_city_filter` (`uid` INTEGER, `salesmanId` INTEGER, `provinceId` INTEGER, `province` TEXT, `cityId` INTEGER, `city` TEXT, `areaId` INTEGER, `area` TEXT, `time` INTEGER NOT NULL, `fromWhere` TEXT, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `tab_task_choose_customer` (`uid` INTEGER, `id` TEXT, `name` TEXT, `region` TEXT, `address` TEXT, `label` TEXT, `time` INTEGER NOT NULL, `fromWhere` TEXT, `salesmanId` INTEGER, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `search_record` (`id` INTEGER, `user_id` INTEGER, `content` TEXT, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table holds one row with id 42 carrying the identity hash. The same
                // string is given to RoomOpenHelper below, which compares it with the stored row
                // when the file is opened.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '553bf84969c1604de365e54552a071f4')");
            }

            // Drops only the five entity tables, not the master table, and then tells every
            // registered callback that a destructive migration happened. A null callback list
            // skips that step.
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `search_manufacturer_record`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tab_choose_customer`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tab_choose_customer_city_filter`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `tab_task_choose_customer`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `search_record`");
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Runs after the tables are created for a new file; it only forwards to the registered
            // callbacks, in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            // mDatabase is stored before the invalidation tracker is initialised and before
            // callbacks run, so both can use the open database.
            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                AppDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            // Removes Room's full-text-search sync triggers before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected layout of each table and compares it with what TableInfo.read
            // finds in the file, in the same order the tables are created. The first mismatch
            // returns a failed result naming the table and entity class with both layouts, and
            // later tables are not checked. In each Column, the boolean is NOT NULL and the next
            // int is the column's position in the primary key (1 for the key, 0 otherwise); null
            // means no default value.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(11);
                // For example, uid here is nullable with key position 1 and time is NOT NULL with
                // 0, matching the CREATE TABLE statement above.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, (String) null, 1));
                hashMap.put("goodsId", new TableInfo.Column("goodsId", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("shortNameDiv", new TableInfo.Column("shortNameDiv", "TEXT", false, 0, (String) null, 1));
                hashMap.put("nameDiv", new TableInfo.Column("nameDiv", "TEXT", false, 0, (String) null, 1));
                hashMap.put("manufacturerDiv", new TableInfo.Column("manufacturerDiv", "TEXT", false, 0, (String) null, 1));
                hashMap.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, (String) null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
                hashMap.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, (String) null, 1));
                hashMap.put("cacheType", new TableInfo.Column("cacheType", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("salesmanId", new TableInfo.Column("salesmanId", "INTEGER", false, 0, (String) null, 1));
                hashMap.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String) null, 1));
                // The two empty sets mean no foreign keys and no indices are expected for this
                // table; the same holds for the other four.
                TableInfo tableInfo = new TableInfo("search_manufacturer_record", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "search_manufacturer_record");
                if (!tableInfo.equals(read)) {
                    // The message puts the expected layout after "Expected:" and the layout read
                    // from disk after "Found:".
                    return new RoomOpenHelper.ValidationResult(false, "search_manufacturer_record(com.renvarel.collect.room.entity.SearchManufacturerBean).\n Expected:\n" + tableInfo + "\n" + " Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(11);
                hashMap2.put("address", new TableInfo.Column("address", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("enterprise", new TableInfo.Column("enterprise", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, (String) null, 1));
                hashMap2.put("invoice", new TableInfo.Column("invoice", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("legalEntity", new TableInfo.Column("legalEntity", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("loginAccount", new TableInfo.Column("loginAccount", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("shippingAddress", new TableInfo.Column("shippingAddress", "TEXT", false, 0, (String) null, 1));
                hashMap2.put("salesmanId", new TableInfo.Column("salesmanId", "INTEGER", false, 0, (String) null, 1));
                hashMap2.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String) null, 1));
                hashMap2.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, (String) null, 1));
                TableInfo tableInfo2 = new TableInfo("tab_choose_customer", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "tab_choose_customer");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "tab_choose_customer(com.renvarel.collect.room.entity.ChooseCustomerBean).\n Expected:\n" + tableInfo2 + "\n" + " Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(10);
                hashMap3.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, (String) null, 1));
                hashMap3.put("salesmanId", new TableInfo.Column("salesmanId", "INTEGER", false, 0, (String) null, 1));
                hashMap3.put("provinceId", new TableInfo.Column("provinceId", "INTEGER", false, 0, (String) null, 1));
                hashMap3.put("province", new TableInfo.Column("province", "TEXT", false, 0, (String) null, 1));
                hashMap3.put("cityId", new TableInfo.Column("cityId", "INTEGER", false, 0, (String) null, 1));
                hashMap3.put("city", new TableInfo.Column("city", "TEXT", false, 0, (String) null, 1));
                hashMap3.put("areaId", new TableInfo.Column("areaId", "INTEGER", false, 0, (String) null, 1));
                hashMap3.put("area", new TableInfo.Column("area", "TEXT", false, 0, (String) null, 1));
                hashMap3.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String) null, 1));
                hashMap3.put("fromWhere", new TableInfo.Column("fromWhere", "TEXT", false, 0, (String) null, 1));
                TableInfo tableInfo3 = new TableInfo("tab_choose_customer_city_filter", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "tab_choose_customer_city_filter");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "tab_choose_customer_city_filter(com.renvarel.collect.room.entity.ChooseCustomerCityFilterBean).\n Expected:\n" + tableInfo3 + "\n" + " Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(9);
                hashMap4.put("uid", new TableInfo.Column("uid", "INTEGER", false, 1, (String) null, 1));
                hashMap4.put("id", new TableInfo.Column("id", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("region", new TableInfo.Column("region", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("address", new TableInfo.Column("address", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("label", new TableInfo.Column("label", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String) null, 1));
                hashMap4.put("fromWhere", new TableInfo.Column("fromWhere", "TEXT", false, 0, (String) null, 1));
                hashMap4.put("salesmanId", new TableInfo.Column("salesmanId", "INTEGER", false, 0, (String) null, 1));
                TableInfo tableInfo4 = new TableInfo("tab_task_choose_customer", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "tab_task_choose_customer");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "tab_task_choose_customer(com.renvarel.collect.room.entity.ChooseTaskCustomerBean).\n Expected:\n" + tableInfo4 + "\n" + " Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(4);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
                hashMap5.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, (String) null, 1));
                hashMap5.put("content", new TableInfo.Column("content", "TEXT", false, 0, (String) null, 1));
                hashMap5.put("time", new TableInfo.Column("time", "INTEGER", true, 0, (String) null, 1));
                TableInfo tableInfo5 = new TableInfo("search_record", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "search_record");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_record(com.renvarel.collect.room.entity.SearchBean).\n Expected:\n" + tableInfo5 + "\n" + " Found:\n" + read5);
                }
                // Reached only when all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, (String) null);
            }
        }, "553bf84969c1604de365e54552a071f4", "ecb0264ad5e3291856905f87f99b0b92");
        // The RoomOpenHelper becomes the SQLite callback, so creation, upgrade and open events
        // pass through it to the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name).callback(openHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * Tracks changes to the five tables by name. The two empty maps mean there are no shadow
     * tables and no views to watch.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "search_manufacturer_record", "tab_choose_customer", "tab_choose_customer_city_filter", "tab_task_choose_customer", "search_record");
    }

    /**
     * Empties all five tables in one transaction, so either every DELETE commits or none does. The
     * finally block ends the transaction even when a DELETE throws.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `search_manufacturer_record`");
            writableDatabase.execSQL("DELETE FROM `tab_choose_customer`");
            writableDatabase.execSQL("DELETE FROM `tab_choose_customer_city_filter`");
            writableDatabase.execSQL("DELETE FROM `tab_task_choose_customer`");
            writableDatabase.execSQL("DELETE FROM `search_record`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction in SQLite, so it is skipped when an outer
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the first call finds the field null, takes the lock, creates
     * the DAO and stores it. Later calls return the field without locking. Two threads racing on
     * the first call still get the same instance, because the null check is repeated under the
     * lock. The four other accessors follow the same pattern.
     */
    @Override
    public SearchManufacturerDao searchManufacturerDao() {
        SearchManufacturerDao searchManufacturerDao;
        if (this._searchManufacturerDao != null) {
            return this._searchManufacturerDao;
        }
        synchronized (this) {
            if (this._searchManufacturerDao == null) {
                this._searchManufacturerDao = new SearchManufacturerDaoImpl(this);
            }
            searchManufacturerDao = this._searchManufacturerDao;
        }
        return searchManufacturerDao;
    }

    @Override
    public ChooseCustomerDao chooseCustomerDao() {
        ChooseCustomerDao chooseCustomerDao;
        if (this._chooseCustomerDao != null) {
            return this._chooseCustomerDao;
        }
        synchronized (this) {
            if (this._chooseCustomerDao == null) {
                this._chooseCustomerDao = new ChooseCustomerDaoImpl(this);
            }
            chooseCustomerDao = this._chooseCustomerDao;
        }
        return chooseCustomerDao;
    }

    @Override
    public ChooseCustomerCityFilterDao chooseCustomerCityFilterDao() {
        ChooseCustomerCityFilterDao chooseCustomerCityFilterDao;
        if (this._chooseCustomerCityFilterDao != null) {
            return this._chooseCustomerCityFilterDao;
        }
        synchronized (this) {
            if (this._chooseCustomerCityFilterDao == null) {
                this._chooseCustomerCityFilterDao = new ChooseCustomerCityFilterDaoImpl(this);
            }
            chooseCustomerCityFilterDao = this._chooseCustomerCityFilterDao;
        }
        return chooseCustomerCityFilterDao;
    }

    @Override
    public ChooseTaskCustomerDao chooseTaskCustomerDao() {
        ChooseTaskCustomerDao chooseTaskCustomerDao;
        if (this._chooseTaskCustomerDao != null) {
            return this._chooseTaskCustomerDao;
        }
        synchronized (this) {
            if (this._chooseTaskCustomerDao == null) {
                this._chooseTaskCustomerDao = new ChooseTaskCustomerDaoImpl(this);
            }
            chooseTaskCustomerDao = this._chooseTaskCustomerDao;
        }
        return chooseTaskCustomerDao;
    }

    @Override
    public SearchDao searchDao() {
        SearchDao searchDao;
        if (this._searchDao != null) {
            return this._searchDao;
        }
        synchronized (this) {
            if (this._searchDao == null) {
                this._searchDao = new SearchDaoImpl(this);
            }
            searchDao = this._searchDao;
        }
        return searchDao;
    }

    /**
     * No automatic migrations exist for this database, so the spec map is not read.
     */
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * No automatic-migration specs are required, matching the empty migration list above.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each of the five DAO interfaces to the type converters its implementation reports
     * needing, so Room can check them when the database is built.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(SearchManufacturerDao.class, SearchManufacturerDaoImpl.getRequiredConverters());
        hashMap.put(ChooseCustomerDao.class, ChooseCustomerDaoImpl.getRequiredConverters());
        hashMap.put(ChooseCustomerCityFilterDao.class, ChooseCustomerCityFilterDaoImpl.getRequiredConverters());
        hashMap.put(ChooseTaskCustomerDao.class, ChooseTaskCustomerDaoImpl.getRequiredConverters());
        hashMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
