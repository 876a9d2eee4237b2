/*
 * Stores and reads manufacturer search records in the search_manufacturer_record table of a Room
 * database, scoped per salesman by salesmanId and per record by uid. The constructor builds three
 * reusable statements once: an insert that writes all eleven columns, a delete that matches on
 * uid, and an update that rewrites one record's time. Each write method wraps its statement in its
 * own transaction, which commits only if the statement finishes without throwing. Both read
 * methods filter by salesmanId and sort by time, newest first. They turn each cursor row back into
 * a bean, mapping SQL NULL to Java null for every column except time.
 */
package app.customer.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvarel.collect.room.entity.SearchManufacturerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements SearchManufacturerDao against one RoomDatabase; the instance holds no row data of its
 * own, only the database and the prepared statement helpers built in the constructor.
 */
public final class SearchManufacturerDaoImpl implements SearchManufacturerDao {
    /**
     * Database that every query, statement and transaction in this class runs against.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused by insert; it binds every column of a bean into the eleven
     * placeholders of its INSERT.
     */
    public final EntityInsertionAdapter<SearchManufacturerBean> __insertionAdapterOfSearchManufacturerBean;

    /**
     * Used by delete; it binds only the bean's uid, so the other fields of a bean passed for
     * deletion are ignored.
     */
    public final EntityDeletionOrUpdateAdapter<SearchManufacturerBean> __deletionAdapterOfSearchManufacturerBean;

    /**
     * One UPDATE statement shared across calls to updateTime; each call must acquire it and hand
     * it back with release.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateTime;

    public SearchManufacturerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Bind positions 1 to 11 must follow the column order written in createQuery below;
        // reordering one without the other writes values into the wrong columns.
        this.__insertionAdapterOfSearchManufacturerBean = new EntityInsertionAdapter<SearchManufacturerBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement __statement, SearchManufacturerBean __entity) {
                // Nullable boxed fields are bound as SQL NULL rather than unboxed, which would
                // throw a NullPointerException for a null value.
                if (__entity.getUid() == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindLong(1, __entity.getUid());
                }
                if (__entity.getGoodsId() == null) {
                    __statement.bindNull(2);
                } else {
                    __statement.bindLong(2, __entity.getGoodsId());
                }
                if (__entity.getShortNameDiv() == null) {
                    __statement.bindNull(3);
                } else {
                    __statement.bindString(3, __entity.getShortNameDiv());
                }
                if (__entity.getNameDiv() == null) {
                    __statement.bindNull(4);
                } else {
                    __statement.bindString(4, __entity.getNameDiv());
                }
                if (__entity.getManufacturerDiv() == null) {
                    __statement.bindNull(5);
                } else {
                    __statement.bindString(5, __entity.getManufacturerDiv());
                }
                if (__entity.getShortName() == null) {
                    __statement.bindNull(6);
                } else {
                    __statement.bindString(6, __entity.getShortName());
                }
                if (__entity.getName() == null) {
                    __statement.bindNull(7);
                } else {
                    __statement.bindString(7, __entity.getName());
                }
                if (__entity.getManufacturer() == null) {
                    __statement.bindNull(8);
                } else {
                    __statement.bindString(8, __entity.getManufacturer());
                }
                if (__entity.getCacheType() == null) {
                    __statement.bindNull(9);
                } else {
                    __statement.bindLong(9, __entity.getCacheType());
                }
                if (__entity.getSalesmanId() == null) {
                    __statement.bindNull(10);
                } else {
                    __statement.bindLong(10, __entity.getSalesmanId());
                }
                // Time has no null branch and is always bound as a long, so every inserted row
                // carries a time value that the read methods can sort by.
                __statement.bindLong(11, __entity.getTime());
            }

            @Override
            public String createQuery() {
                // OR ABORT means a constraint conflict, such as a uid already in the table, makes
                // the insert throw instead of replacing or skipping the existing row.
                return "INSERT OR ABORT INTO `search_manufacturer_record` (`uid`,`goodsId`,`shortNameDiv`,`nameDiv`,`manufacturerDiv`,`shortName`,`name`,`manufacturer`,`cacheType`,`salesmanId`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfSearchManufacturerBean = new EntityDeletionOrUpdateAdapter<SearchManufacturerBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement __statement, SearchManufacturerBean __entity) {
                // With a null uid the statement becomes uid = NULL, which SQL never treats as
                // true, so such a bean deletes nothing.
                if (__entity.getUid() == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindLong(1, __entity.getUid());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `search_manufacturer_record` WHERE `uid` = ?";
            }
        };
        this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder order is time, then salesmanId, then uid; updateTime binds its
                // arguments in exactly that order.
                final String _query = "UPDATE search_manufacturer_record  SET time =? where salesmanId=? AND uid=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(SearchManufacturerBean... beans) {
        // Fails fast if called from inside a suspending transaction on this database, before any
        // transaction is opened here.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All beans of one call share this transaction. If the third of five beans hits a
            // conflict, setTransactionSuccessful is skipped and the first two inserts roll back as
            // well. An empty call commits nothing.
            __insertionAdapterOfSearchManufacturerBean.insert(beans);
            __db.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is always closed, committing only when it was marked
            // successful above.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(SearchManufacturerBean... beans) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the uid delete once per bean; a bean whose uid matches no row is passed over
            // without error, and the returned count of deleted rows is discarded.
            __deletionAdapterOfSearchManufacturerBean.handleMultiple(beans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateTime(int salesmanId, int uid, long time) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts and must reach release below
        // on every path, or it cannot be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
        int _argIndex = 1;
        // Indexes 1, 2 and 3 match the time, salesmanId and uid placeholders; swapping salesmanId
        // and uid would silently target a different record or none.
        _stmt.bindLong(_argIndex, time);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, salesmanId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
            // When no row has this salesmanId and uid pair, zero rows change and no exception is
            // raised.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, inside finally, so the statement goes back for reuse
            // even if the update threw.
            __preparedStmtOfUpdateTime.release(_stmt);
        }
    }

    @Override
    public List<SearchManufacturerBean> getRecordsBySalesman(int salesmanId) {
        // For one salesman with rows at times 300, 100 and 200, the list comes back as 300, 200,
        // 100; a salesman with no rows gives an empty list.
        final String _sql = "SELECT *FROM search_manufacturer_record where salesmanId = ? ORDER By time DESC";
        // Acquired with room for one bound argument, the salesmanId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, salesmanId);
        __db.assertNotSuspendingTransaction();
        // Queries with no cancellation signal, so the read runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and a missing column
            // throws here instead of returning partial rows.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
            final int _cursorIndexOfShortNameDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "shortNameDiv");
            final int _cursorIndexOfNameDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDiv");
            final int _cursorIndexOfManufacturerDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerDiv");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
            final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Sized from the cursor's row count so the list does not have to grow while rows are
            // added.
            final List<SearchManufacturerBean> _result = new ArrayList<SearchManufacturerBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchManufacturerBean _item;
                final Integer _tmpUid;
                // A NULL column becomes a null Integer or String instead of the 0 or empty value a
                // plain getter would give.
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                }
                final Integer _tmpGoodsId;
                if (_cursor.isNull(_cursorIndexOfGoodsId)) {
                    _tmpGoodsId = null;
                } else {
                    _tmpGoodsId = _cursor.getInt(_cursorIndexOfGoodsId);
                }
                final String _tmpShortNameDiv;
                if (_cursor.isNull(_cursorIndexOfShortNameDiv)) {
                    _tmpShortNameDiv = null;
                } else {
                    _tmpShortNameDiv = _cursor.getString(_cursorIndexOfShortNameDiv);
                }
                final String _tmpNameDiv;
                if (_cursor.isNull(_cursorIndexOfNameDiv)) {
                    _tmpNameDiv = null;
                } else {
                    _tmpNameDiv = _cursor.getString(_cursorIndexOfNameDiv);
                }
                final String _tmpManufacturerDiv;
                if (_cursor.isNull(_cursorIndexOfManufacturerDiv)) {
                    _tmpManufacturerDiv = null;
                } else {
                    _tmpManufacturerDiv = _cursor.getString(_cursorIndexOfManufacturerDiv);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                }
                final Integer _tmpCacheType;
                if (_cursor.isNull(_cursorIndexOfCacheType)) {
                    _tmpCacheType = null;
                } else {
                    _tmpCacheType = _cursor.getInt(_cursorIndexOfCacheType);
                }
                final Integer _tmpSalesmanId;
                if (_cursor.isNull(_cursorIndexOfSalesmanId)) {
                    _tmpSalesmanId = null;
                } else {
                    _tmpSalesmanId = _cursor.getInt(_cursorIndexOfSalesmanId);
                }
                final long _tmpTime;
                // Time is read with no null check into a primitive long, matching the
                // unconditional bind in the insert adapter.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                // Argument order must match the SearchManufacturerBean constructor; these
                // positions are not checked against column names.
                _item = new SearchManufacturerBean(_tmpUid,_tmpGoodsId,_tmpShortNameDiv,_tmpNameDiv,_tmpManufacturerDiv,_tmpShortName,_tmpName,_tmpManufacturer,_tmpCacheType,_tmpSalesmanId,_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the query even when mapping throws, so neither is
            // left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<SearchManufacturerBean> getLimitSearchRecord(int salesmanId, int limit) {
        // Same filter and order as getRecordsBySalesman, capped by LIMIT. With 12 rows and a limit
        // of 5, only the 5 newest come back.
        final String _sql = "SELECT *FROM search_manufacturer_record where salesmanId = ? ORDER By time DESC LIMIT ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, salesmanId);
        _argIndex = 2;
        // SQLite treats a negative LIMIT as no cap and a limit of 0 as no rows, so -1 returns
        // every record of the salesman and 0 an empty list.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsId");
            final int _cursorIndexOfShortNameDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "shortNameDiv");
            final int _cursorIndexOfNameDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "nameDiv");
            final int _cursorIndexOfManufacturerDiv = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturerDiv");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
            final int _cursorIndexOfCacheType = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheType");
            final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final List<SearchManufacturerBean> _result = new ArrayList<SearchManufacturerBean>(_cursor.getCount());
            // Row mapping is the same as in getRecordsBySalesman, so a column added to the bean
            // must be read in both loops.
            while (_cursor.moveToNext()) {
                final SearchManufacturerBean _item;
                final Integer _tmpUid;
                if (_cursor.isNull(_cursorIndexOfUid)) {
                    _tmpUid = null;
                } else {
                    _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                }
                final Integer _tmpGoodsId;
                if (_cursor.isNull(_cursorIndexOfGoodsId)) {
                    _tmpGoodsId = null;
                } else {
                    _tmpGoodsId = _cursor.getInt(_cursorIndexOfGoodsId);
                }
                final String _tmpShortNameDiv;
                if (_cursor.isNull(_cursorIndexOfShortNameDiv)) {
                    _tmpShortNameDiv = null;
                } else {
                    _tmpShortNameDiv = _cursor.getString(_cursorIndexOfShortNameDiv);
                }
                final String _tmpNameDiv;
                if (_cursor.isNull(_cursorIndexOfNameDiv)) {
                    _tmpNameDiv = null;
                } else {
                    _tmpNameDiv = _cursor.getString(_cursorIndexOfNameDiv);
                }
                final String _tmpManufacturerDiv;
                if (_cursor.isNull(_cursorIndexOfManufacturerDiv)) {
                    _tmpManufacturerDiv = null;
                } else {
                    _tmpManufacturerDiv = _cursor.getString(_cursorIndexOfManufacturerDiv);
                }
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpManufacturer;
                if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                    _tmpManufacturer = null;
                } else {
                    _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                }
                final Integer _tmpCacheType;
                if (_cursor.isNull(_cursorIndexOfCacheType)) {
                    _tmpCacheType = null;
                } else {
                    _tmpCacheType = _cursor.getInt(_cursorIndexOfCacheType);
                }
                final Integer _tmpSalesmanId;
                if (_cursor.isNull(_cursorIndexOfSalesmanId)) {
                    _tmpSalesmanId = null;
                } else {
                    _tmpSalesmanId = _cursor.getInt(_cursorIndexOfSalesmanId);
                }
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                // Constructor argument order must match the bean, as in the other read method.
                _item = new SearchManufacturerBean(_tmpUid,_tmpGoodsId,_tmpShortNameDiv,_tmpNameDiv,_tmpManufacturerDiv,_tmpShortName,_tmpName,_tmpManufacturer,_tmpCacheType,_tmpSalesmanId,_tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and query are released in finally, as in getRecordsBySalesman.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps directly to an integer, long or string, so
     * no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
