/*
 * Implements the task-customer DAO by hand on Room's runtime. Three adapters hold the insert,
 * delete-by-uid and update-by-uid statements, and two of them draw their values from one shared
 * row builder, so column order is kept in one place besides the SQL. Each batch write runs in a
 * single transaction, and both finders share one cursor loop that builds beans through the
 * constructor.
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

import com.renvarel.collect.room.entity.ChooseTaskCustomerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ChooseTaskCustomerDaoImpl implements ChooseTaskCustomerDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChooseTaskCustomerBean> __insertionAdapterOfChooseTaskCustomerBean;

  public final EntityDeletionOrUpdateAdapter<ChooseTaskCustomerBean> __deletionAdapterOfChooseTaskCustomerBean;

  public final EntityDeletionOrUpdateAdapter<ChooseTaskCustomerBean> __updateAdapterOfChooseTaskCustomerBean;

  public ChooseTaskCustomerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChooseTaskCustomerBean = new EntityInsertionAdapter<ChooseTaskCustomerBean>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders, bound from the first nine entries of columns(v, false).
        return "INSERT OR ABORT INTO `tab_task_choose_customer` (`uid`,`id`,`name`,`region`,`address`,`label`,`time`,`fromWhere`,`salesmanId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseTaskCustomerBean v) {
        SimpleSQLiteQuery.bind(stmt, columns(v, false));
      }
    };
    this.__deletionAdapterOfChooseTaskCustomerBean = new EntityDeletionOrUpdateAdapter<ChooseTaskCustomerBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tab_task_choose_customer` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseTaskCustomerBean v) {
        SimpleSQLiteQuery.bind(stmt, new Object[]{v.getUid()});
      }
    };
    this.__updateAdapterOfChooseTaskCustomerBean = new EntityDeletionOrUpdateAdapter<ChooseTaskCustomerBean>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values, then the WHERE uid. The bean's uid fills both, so the
        // matched row keeps its uid.
        return "UPDATE OR ABORT `tab_task_choose_customer` SET `uid` = ?,`id` = ?,`name` = ?,`region` = ?,`address` = ?,`label` = ?,`time` = ?,`fromWhere` = ?,`salesmanId` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChooseTaskCustomerBean v) {
        SimpleSQLiteQuery.bind(stmt, columns(v, true));
      }
    };
  }

  /**
   * Builds the ten values in statement order, with uid repeated last for the update's WHERE. For
   * insert, copyOf keeps indices 0 to 8 and drops that trailing uid. For example, a bean with uid
   * 7 binds 7 once on insert and twice, first and tenth, on update. Changing either SQL column
   * list means changing this array in step.
   */
  private static Object[] columns(ChooseTaskCustomerBean v, boolean withKey) {
    final Object[] row = {v.getUid(), v.getId(), v.getName(), v.getRegion(), v.getAddress(), v.getLabel(), v.getTime(), v.getFromWhere(), v.getSalesmanId(), v.getUid()};
    return withKey ? row : java.util.Arrays.copyOf(row, 9);
  }

  /**
   * All beans go in one transaction: if any insert hits a conflict, INSERT OR ABORT throws,
   * setTransactionSuccessful is skipped and none of the batch is kept.
   */
  @Override
  public void insertTasks(ChooseTaskCustomerBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChooseTaskCustomerBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each bean rewrites the row with its uid; a uid not in the table changes nothing, and the whole
   * batch commits or rolls back together.
   */
  @Override
  public void updateTasks(ChooseTaskCustomerBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChooseTaskCustomerBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by uid only, with all beans in one transaction; an empty array commits with no change.
   */
  @Override
  public void deleteTasks(ChooseTaskCustomerBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfChooseTaskCustomerBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySalesmanAndFromWhere(int salesmanId, String fromWhere) {
    // Runs as one statement in its own transaction; a null fromWhere binds SQL NULL and so matches
    // no row.
    DaoStatements.execute(__db, "DELETE FROM tab_task_choose_customer WHERE salesmanId = ? AND fromWhere = ?", salesmanId, fromWhere);
  }

  @Override
  public List<ChooseTaskCustomerBean> findBySalesmanAndFromWhereWithLimit(int salesmanId, String fromWhere, int limit) {
    // Newest time first, at most limit rows; a negative limit returns all matching rows.
    return query("SELECT * FROM tab_task_choose_customer WHERE salesmanId = ? AND fromWhere = ? ORDER BY time DESC LIMIT ?", salesmanId, fromWhere, limit);
  }

  @Override
  public List<ChooseTaskCustomerBean> findBySalesmanAndFromWhere(int salesmanId, String fromWhere) {
    return query("SELECT * FROM tab_task_choose_customer WHERE salesmanId = ? AND fromWhere = ? ORDER BY time DESC", salesmanId, fromWhere);
  }

  /**
   * Columns are read in the constructor's parameter order (uid, id, name, region, address, label,
   * time, fromWhere, salesmanId), so reordering that constructor means reordering these reads.
   */
  private List<ChooseTaskCustomerBean> query(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, new SimpleSQLiteQuery(sql, args), false, null);
    try {
      final List<ChooseTaskCustomerBean> _result = new ArrayList<ChooseTaskCustomerBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ChooseTaskCustomerBean(
            DaoStatements.getInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "region")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "address")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "label")),
            _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fromWhere")),
            DaoStatements.getInt(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "salesmanId"))));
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
