/*
 * Declares the Room queries for saved customer-city filter rows, picked by salesman and by the
 * fromWhere string with the newest rows first by time, plus insert, update, delete and a bulk
 * delete for one salesman and fromWhere pair.
 */
package app.customer.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renvarel.collect.room.entity.ChooseCustomerCityFilterBean;

import java.util.List;

@Dao
public interface ChooseCustomerCityFilterDao {
    /**
     * LIMIT takes the caller's value as given, so a limit of 0 returns an empty list.
     */
    @Query("SELECT *FROM tab_choose_customer_city_filter where salesmanId = :salesmanId AND fromWhere=:fromWhere ORDER By time DESC LIMIT :limit ")
    List<ChooseCustomerCityFilterBean> findBySalesmanAndFromWhereLimited(int salesmanId, String fromWhere,int limit);
    @Query("SELECT *FROM tab_choose_customer_city_filter where salesmanId = :salesmanId AND fromWhere=:fromWhere ORDER By time DESC")
    List<ChooseCustomerCityFilterBean> findBySalesmanAndFromWhere(int salesmanId,String fromWhere);
    @Insert
    void insert(ChooseCustomerCityFilterBean bean);
    @Update
    void update(ChooseCustomerCityFilterBean bean);
    @Delete
    void delete(ChooseCustomerCityFilterBean... bean);

    @Query("DELETE FROM tab_choose_customer_city_filter where salesmanId = :salesmanId AND fromWhere=:fromWhere")
    void deleteBySalesmanAndFromWhere(int salesmanId, String fromWhere);
}
