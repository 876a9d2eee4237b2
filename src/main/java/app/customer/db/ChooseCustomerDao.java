/*
 * Room queries for the customers a salesman has chosen, newest first by time, plus insert, delete,
 * a time refresh and a full table wipe. A nested helper fills in a default limit before calling
 * the limited finder.
 */
package app.customer.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.renvarel.collect.room.entity.ChooseCustomerBean;

import java.util.List;

@Dao
public interface ChooseCustomerDao {
    public static final class ChooseCustomerDaoDefaults {
        // Applies the default limit of 10 when bit 2 of the mask marks the limit as omitted
        public static List findBySalesmanWithLimitDefaults(final ChooseCustomerDao dao, int salesmanId, int limit, int mask, Object handler) {
            // A non-null handler always throws; otherwise mask 2 with limit 0 queries 10 rows, and
            // mask 0 with limit 3 queries 3.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLimitSearchRecord");
            } else {
                if ((mask & 2) != 0) {
                    limit = 10;
                }
                return dao.findBySalesmanWithLimit(salesmanId, limit);
            }
        }
    }

    @Query("SELECT *FROM tab_choose_customer where salesmanId = :salesmanId ORDER By time DESC LIMIT :limit ")
    List<ChooseCustomerBean> findBySalesmanWithLimit(int salesmanId,int limit);
    @Query("SELECT *FROM tab_choose_customer where salesmanId = :salesmanId ORDER By time DESC")
    List<ChooseCustomerBean> findBySalesman(int salesmanId);
    @Insert
    void insert(ChooseCustomerBean user);
    @Delete
    void delete(ChooseCustomerBean... user);
    /**
     * Only time changes, on rows that match both salesmanId and userId; when no row matches,
     * nothing happens.
     */
    @Query("UPDATE tab_choose_customer set time=:time WHERE salesmanId=:salesmanId AND userId=:userId ")
    void updateTime(int salesmanId,int userId,long time);
    @Query("DELETE FROM tab_choose_customer")
    void deleteAll();
}
