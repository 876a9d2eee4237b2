/*
 * Declares Room access to the task-customer history, kept per salesman and per fromWhere value, so
 * one salesman has a separate list for each source. The finders return newest time first, and
 * insert, update and delete each take any number of beans.
 */
package app.customer.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renvarel.collect.room.entity.ChooseTaskCustomerBean;

import java.util.List;

@Dao
public interface ChooseTaskCustomerDao {
    @Query("SELECT * FROM tab_task_choose_customer WHERE salesmanId = :salesmanId AND fromWhere = :fromWhere ORDER BY time DESC LIMIT :limit")
    List<ChooseTaskCustomerBean> findBySalesmanAndFromWhereWithLimit(int salesmanId, String fromWhere, int limit);
    @Query("SELECT * FROM tab_task_choose_customer WHERE salesmanId = :salesmanId AND fromWhere = :fromWhere ORDER BY time DESC")
    List<ChooseTaskCustomerBean> findBySalesmanAndFromWhere(int salesmanId, String fromWhere);
    @Insert
    void insertTasks(ChooseTaskCustomerBean... beans);
    @Update
    void updateTasks(ChooseTaskCustomerBean... beans);
    @Delete
    void deleteTasks(ChooseTaskCustomerBean... beans);
    /**
     * Clears one salesman's list for one fromWhere and leaves the salesman's other lists
     * untouched.
     */
    @Query("DELETE FROM tab_task_choose_customer WHERE salesmanId = :salesmanId AND fromWhere = :fromWhere")
    void deleteBySalesmanAndFromWhere(int salesmanId, String fromWhere);
}
