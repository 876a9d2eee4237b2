/*
 * Implements the search-history DAO by hand on Room's runtime. One adapter inserts a record inside
 * a transaction, both deletes run through DaoStatements, and the finder reads records newest id
 * first. Column indices are resolved once before the read loop, and nullable columns come back as
 * null.
 */
package app.customer.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvarel.collect.room.entity.SearchBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchDaoImpl implements SearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SearchBean> __insertionAdapterOfSearchBean;

  public SearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchBean = new EntityInsertionAdapter<SearchBean>(__db) {
      @Override
      public String createQuery() {
        // All four columns are bound, including id; a bean whose id is null binds SQL NULL.
        return "INSERT OR ABORT INTO `search_record` (`id`,`user_id`,`content`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchBean value) {
        SimpleSQLiteQuery.bind(stmt, new Object[]{value.getId(), value.getUserId(), value.getContent(), value.getTime()});
      }
    };
  }

  /**
   * INSERT OR ABORT throws on a conflict; the transaction is then not marked successful, so
   * nothing is written.
   */
  @Override
  public void insert(SearchBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserAndContent(int userId, String content) {
    // Removes every record of this user whose content equals the given text exactly; a null
    // content matches nothing.
    DaoStatements.execute(__db, "DELETE FROM search_record WHERE user_id = ? AND content = ?", userId, content);
  }

  @Override
  public void deleteAllBySalesman(int userId) {
    // Removes every record whose user_id equals the argument.
    DaoStatements.execute(__db, "DELETE FROM search_record WHERE user_id = ?", userId);
  }

  @Override
  public List<SearchBean> findRecordsWithLimit(int userId, int limit) {
    __db.assertNotSuspendingTransaction();
    // Highest id first, at most limit rows; a negative limit returns all of the user's records.
    final Cursor _cursor = DBUtil.query(__db, new SimpleSQLiteQuery("SELECT * FROM search_record WHERE user_id = ? ORDER BY id DESC LIMIT ?", new Object[]{userId, limit}), false, null);
    try {
      // Indices are looked up once, before the loop, and throw if a column is missing.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _content = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _time = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<SearchBean> _result = new ArrayList<SearchBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // id and user_id go through getInt so NULL stays null; content is checked with isNull, and
        // time is read with getLong.
        _result.add(new SearchBean(DaoStatements.getInt(_cursor, _id), DaoStatements.getInt(_cursor, _userId),
            _cursor.isNull(_content) ? null : _cursor.getString(_content), _cursor.getLong(_time)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * No type converters are needed, because every column is read as an integer, string or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
