/*
 * Implements the city-filter DAO over a RoomDatabase: it builds each SQL statement once in the
 * constructor and binds bean fields to it on each call. Each write (insert, update, delete, bulk
 * delete) runs in its own transaction, which is marked successful only after the statement runs,
 * so a thrown error rolls it back. The two finders bind salesmanId and fromWhere, run the select
 * and look up the column positions once. They then map each row back into a
 * ChooseCustomerCityFilterBean in the same field order the writers use. Pooled statements are
 * handed back in finally blocks, so they are returned on errors too.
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

import com.renvarel.collect.room.entity.ChooseCustomerCityFilterBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChooseCustomerCityFilterDaoImpl implements ChooseCustomerCityFilterDao {
  // Database that every adapter and statement below is tied to, and whose transactions each write
  // method opens and closes.
  public final RoomDatabase __db;

  // Built once and reused for every insert; it binds all ten columns of a bean in table order.
  public final EntityInsertionAdapter<ChooseCustomerCityFilterBean> __insertionAdapterOfChooseCustomerCityFilterBean;

  // Deletes one row per bean by matching its uid only; the bean's other fields play no part.
  public final EntityDeletionOrUpdateAdapter<ChooseCustomerCityFilterBean> __deletionAdapterOfChooseCustomerCityFilterBean;

  // Overwrites all ten columns of the row whose uid matches the bean's uid.
  public final EntityDeletionOrUpdateAdapter<ChooseCustomerCityFilterBean> __updateAdapterOfChooseCustomerCityFilterBean;

  // Shared statement for the bulk delete; each acquire must be paired with a release so later
  // calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteBySalesmanAndFromWhere;

  // Only builds the adapters and the shared statement; no SQL runs until a DAO method is called.
  public ChooseCustomerCityFilterDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChooseCustomerCityFilterBean = new EntityInsertionAdapter<ChooseCustomerCityFilterBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, so insert() skips setTransactionSuccessful
        // and its transaction rolls back.
        return "INSERT OR ABORT INTO `tab_choose_customer_city_filter` (`uid`,`salesmanId`,`provinceId`,`province`,`cityId`,`city`,`areaId`,`area`,`time`,`fromWhere`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseCustomerCityFilterBean value) {
        // Positions 1 to 10 follow the column list above; each nullable field is bound as SQL NULL
        // when its getter returns null.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getSalesmanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSalesmanId());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getProvinceId());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCityId());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAreaId());
        }
        if (value.getArea() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArea());
        }
        // time is a primitive long, so it has no null branch and is always bound.
        stmt.bindLong(9, value.getTime());
        if (value.getFromWhere() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromWhere());
        }
      }
    };
    this.__deletionAdapterOfChooseCustomerCityFilterBean = new EntityDeletionOrUpdateAdapter<ChooseCustomerCityFilterBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose uid is null binds NULL here, and uid = NULL is never true in SQL, so no row
        // is deleted for that bean.
        return "DELETE FROM `tab_choose_customer_city_filter` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseCustomerCityFilterBean value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
      }
    };
    this.__updateAdapterOfChooseCustomerCityFilterBean = new EntityDeletionOrUpdateAdapter<ChooseCustomerCityFilterBean>(__db) {
      @Override
      public String createQuery() {
        // uid appears in both SET and WHERE; binding the same value to both keeps the key
        // unchanged while the other nine columns are overwritten.
        return "UPDATE OR ABORT `tab_choose_customer_city_filter` SET `uid` = ?,`salesmanId` = ?,`provinceId` = ?,`province` = ?,`cityId` = ?,`city` = ?,`areaId` = ?,`area` = ?,`time` = ?,`fromWhere` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseCustomerCityFilterBean value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUid());
        }
        if (value.getSalesmanId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSalesmanId());
        }
        if (value.getProvinceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getProvinceId());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvince());
        }
        if (value.getCityId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCityId());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getAreaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAreaId());
        }
        if (value.getArea() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getArea());
        }
        stmt.bindLong(9, value.getTime());
        if (value.getFromWhere() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromWhere());
        }
        // Position 11 is the WHERE uid; a null uid matches no row, so the update then changes
        // nothing.
        if (value.getUid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUid());
        }
      }
    };
    this.__preparedStmtOfDeleteBySalesmanAndFromWhere = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same text as the interface query, with the named parameters turned into positional ones
        // in declaration order.
        final String _query = "DELETE FROM tab_choose_customer_city_filter where salesmanId = ? AND fromWhere=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ChooseCustomerCityFilterBean bean) {
    // This check runs before the transaction opens, so a call from a suspending transaction is
    // refused before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the row back.
      __insertionAdapterOfChooseCustomerCityFilterBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ChooseCustomerCityFilterBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans are deleted in one transaction, so a failure part way leaves none of them
      // deleted; an empty array runs no delete.
      __deletionAdapterOfChooseCustomerCityFilterBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ChooseCustomerCityFilterBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the transaction still commits with nothing changed.
      __updateAdapterOfChooseCustomerCityFilterBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySalesmanAndFromWhere(int salesmanId, String fromWhere) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the release in finally returns it even if
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySalesmanAndFromWhere.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, salesmanId);
    _argIndex = 2;
    // A null fromWhere binds NULL, and fromWhere=NULL never matches, so nothing is deleted in that
    // case.
    if (fromWhere == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromWhere);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back only once the write has
      // committed or rolled back.
      __preparedStmtOfDeleteBySalesmanAndFromWhere.release(_stmt);
    }
  }

  @Override
  public List<ChooseCustomerCityFilterBean> findBySalesmanAndFromWhereLimited(int salesmanId,
      String fromWhere, int limit) {
    // Example: with eight matching rows and limit 5, the five rows with the largest time come
    // back, newest first; limit 0 gives an empty list.
    final String _sql = "SELECT *FROM tab_choose_customer_city_filter where salesmanId = ? AND fromWhere=? ORDER By time DESC LIMIT ? ";
    // 3 is the number of ? placeholders; the pooled query object is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, salesmanId);
    _argIndex = 2;
    if (fromWhere == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromWhere);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal is attached, so the query cannot be cancelled
    // from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once before the loop; a missing column throws here instead
      // of reading the wrong field.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFromWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWhere");
      // Presized to the cursor's row count; when no rows match, the method returns an empty list,
      // never null.
      final List<ChooseCustomerCityFilterBean> _result = new ArrayList<ChooseCustomerCityFilterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChooseCustomerCityFilterBean _item;
        final Integer _tmpUid;
        // Each nullable column is checked with isNull before getInt or getString, so a SQL NULL
        // becomes a Java null rather than a number.
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        final Integer _tmpSalesmanId;
        if (_cursor.isNull(_cursorIndexOfSalesmanId)) {
          _tmpSalesmanId = null;
        } else {
          _tmpSalesmanId = _cursor.getInt(_cursorIndexOfSalesmanId);
        }
        final Integer _tmpProvinceId;
        if (_cursor.isNull(_cursorIndexOfProvinceId)) {
          _tmpProvinceId = null;
        } else {
          _tmpProvinceId = _cursor.getInt(_cursorIndexOfProvinceId);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final Integer _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final long _tmpTime;
        // time is read straight into a long with no null check, matching the bean's primitive
        // field.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpFromWhere;
        if (_cursor.isNull(_cursorIndexOfFromWhere)) {
          _tmpFromWhere = null;
        } else {
          _tmpFromWhere = _cursor.getString(_cursorIndexOfFromWhere);
        }
        // The argument order must match the bean's constructor; it mirrors the column order the
        // insert adapter binds.
        _item = new ChooseCustomerCityFilterBean(_tmpUid,_tmpSalesmanId,_tmpProvinceId,_tmpProvince,_tmpCityId,_tmpCity,_tmpAreaId,_tmpArea,_tmpTime,_tmpFromWhere);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChooseCustomerCityFilterBean> findBySalesmanAndFromWhere(int salesmanId,
      String fromWhere) {
    // Same row mapping as the limited finder, but every matching row is returned, newest first.
    final String _sql = "SELECT *FROM tab_choose_customer_city_filter where salesmanId = ? AND fromWhere=? ORDER By time DESC";
    // Two placeholders, salesmanId and fromWhere; a null fromWhere yields an empty list because
    // fromWhere=NULL never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, salesmanId);
    _argIndex = 2;
    if (fromWhere == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromWhere);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSalesmanId = CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId");
      final int _cursorIndexOfProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceId");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAreaId = CursorUtil.getColumnIndexOrThrow(_cursor, "areaId");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFromWhere = CursorUtil.getColumnIndexOrThrow(_cursor, "fromWhere");
      final List<ChooseCustomerCityFilterBean> _result = new ArrayList<ChooseCustomerCityFilterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChooseCustomerCityFilterBean _item;
        final Integer _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        }
        final Integer _tmpSalesmanId;
        if (_cursor.isNull(_cursorIndexOfSalesmanId)) {
          _tmpSalesmanId = null;
        } else {
          _tmpSalesmanId = _cursor.getInt(_cursorIndexOfSalesmanId);
        }
        final Integer _tmpProvinceId;
        if (_cursor.isNull(_cursorIndexOfProvinceId)) {
          _tmpProvinceId = null;
        } else {
          _tmpProvinceId = _cursor.getInt(_cursorIndexOfProvinceId);
        }
        final String _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        }
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final Integer _tmpAreaId;
        if (_cursor.isNull(_cursorIndexOfAreaId)) {
          _tmpAreaId = null;
        } else {
          _tmpAreaId = _cursor.getInt(_cursorIndexOfAreaId);
        }
        final String _tmpArea;
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _tmpArea = null;
        } else {
          _tmpArea = _cursor.getString(_cursorIndexOfArea);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final String _tmpFromWhere;
        if (_cursor.isNull(_cursorIndexOfFromWhere)) {
          _tmpFromWhere = null;
        } else {
          _tmpFromWhere = _cursor.getString(_cursorIndexOfFromWhere);
        }
        _item = new ChooseCustomerCityFilterBean(_tmpUid,_tmpSalesmanId,_tmpProvinceId,_tmpProvince,_tmpCityId,_tmpCity,_tmpAreaId,_tmpArea,_tmpTime,_tmpFromWhere);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a type the binding code reads and writes
  // directly, with no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
