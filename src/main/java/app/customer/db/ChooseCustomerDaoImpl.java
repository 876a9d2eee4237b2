/*
 * Implements the customer-history DAO by hand on Room's runtime. Two adapters hold the insert and
 * delete-by-uid statements; every write runs inside a transaction that commits only if no
 * exception escapes, and the two finders share one cursor-to-bean loop. Rows are returned newest
 * time first for one salesman, so the most recently chosen customers come first.
 */
package app.customer.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvarel.collect.room.entity.ChooseCustomerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChooseCustomerDaoImpl implements ChooseCustomerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChooseCustomerBean> __insertionAdapterOfChooseCustomerBean;

  public final EntityDeletionOrUpdateAdapter<ChooseCustomerBean> __deletionAdapterOfChooseCustomerBean;

  public ChooseCustomerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert binds eleven values, and their order must match the column list in createQuery;
    // adding a column means changing both the SQL and the array below.
    this.__insertionAdapterOfChooseCustomerBean = new EntityInsertionAdapter<ChooseCustomerBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tab_choose_customer` (`address`,`enterprise`,`userId`,`invoice`,`legalEntity`,`loginAccount`,`mobile`,`shippingAddress`,`salesmanId`,`time`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseCustomerBean v) {
        // SimpleSQLiteQuery.bind binds by position starting at 1, and a null getter value becomes
        // SQL NULL.
        SimpleSQLiteQuery.bind(stmt, new Object[]{v.getAddress(), v.getEnterprise(), v.getUserId(), v.getInvoice(), v.getLegalEntity(),
            v.getLoginAccount(), v.getMobile(), v.getShippingAddress(), v.getSalesmanId(), v.getTime(), v.getUid()});
      }
    };
    // Deletes match on uid alone, so a bean whose other fields differ from the stored row still
    // removes it; a null uid matches nothing, because = NULL is never true in SQL.
    this.__deletionAdapterOfChooseCustomerBean = new EntityDeletionOrUpdateAdapter<ChooseCustomerBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tab_choose_customer` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseCustomerBean v) {
        SimpleSQLiteQuery.bind(stmt, new Object[]{v.getUid()});
      }
    };
  }

  /**
   * INSERT OR ABORT throws on a constraint conflict; the exception skips setTransactionSuccessful,
   * so endTransaction rolls the insert back and the exception reaches the caller.
   */
  @Override
  public void insert(ChooseCustomerBean user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChooseCustomerBean.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All beans are deleted in one transaction, one statement per bean by uid; an empty array
   * commits with no change.
   */
  @Override
  public void delete(ChooseCustomerBean... user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChooseCustomerBean.handleMultiple(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Arguments are passed in placeholder order, with time first although the method takes it last;
   * a row whose salesmanId or userId is NULL is never updated.
   */
  @Override
  public void updateTime(int salesmanId, int userId, long time) {
    DaoStatements.execute(__db, "UPDATE tab_choose_customer set time=? WHERE salesmanId=? AND userId=? ", time, salesmanId, userId);
  }

  /**
   * Clears the table for every salesman, not just one.
   */
  @Override
  public void deleteAll() {
    DaoStatements.execute(__db, "DELETE FROM tab_choose_customer");
  }

  /**
   * Newest time first, at most limit rows; in SQLite a negative LIMIT means no limit, so -1
   * returns the same rows as findBySalesman.
   */
  @Override
  public List<ChooseCustomerBean> findBySalesmanWithLimit(int salesmanId, int limit) {
    return query("SELECT *FROM tab_choose_customer where salesmanId = ? ORDER By time DESC LIMIT ? ", salesmanId, limit);
  }

  @Override
  public List<ChooseCustomerBean> findBySalesman(int salesmanId) {
    return query("SELECT *FROM tab_choose_customer where salesmanId = ? ORDER By time DESC", salesmanId);
  }

  /**
   * Maps each row to a bean by column name; getColumnIndexOrThrow throws if a column is missing,
   * and the finally block closes the cursor even when mapping fails.
   */
  private List<ChooseCustomerBean> query(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, new SimpleSQLiteQuery(sql, args), false, null);
    try {
      final List<ChooseCustomerBean> _result = new ArrayList<ChooseCustomerBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChooseCustomerBean _item = new ChooseCustomerBean();
        _item.setAddress(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "address")));
        _item.setEnterprise(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise")));
        // Integer columns go through DaoStatements.getInt, so SQL NULL comes back as null.
        _item.setUserId(DaoStatements.getInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
        _item.setInvoice(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "invoice")));
        _item.setLegalEntity(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "legalEntity")));
        _item.setLoginAccount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "loginAccount")));
        _item.setMobile(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mobile")));
        _item.setShippingAddress(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "shippingAddress")));
        _item.setSalesmanId(DaoStatements.getInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId")));
        _item.setTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
        _item.setUid(DaoStatements.getInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "uid")));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * No type converters are needed, because every column is read as a string, integer or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
