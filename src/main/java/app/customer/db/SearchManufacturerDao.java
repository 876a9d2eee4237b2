/*
 * Declares Room access to the manufacturer search history, kept per salesman and listed newest
 * time first.
 */
package app.customer.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.renvarel.collect.room.entity.SearchManufacturerBean;

import java.util.List;

@Dao
public interface SearchManufacturerDao {
    @Query("SELECT *FROM search_manufacturer_record where salesmanId = :salesmanId ORDER By time DESC LIMIT :limit ")
    List<SearchManufacturerBean> getLimitSearchRecord(int salesmanId, int limit);
    @Query("SELECT *FROM search_manufacturer_record where salesmanId = :salesmanId ORDER By time DESC")
    List<SearchManufacturerBean> getRecordsBySalesman(int salesmanId);
    @Insert
    void insert(SearchManufacturerBean... beans);
    @Delete
    void delete(SearchManufacturerBean... beans);
    /**
     * Changes only the time of the one salesman's record with this uid, so that record moves to
     * the top of both finders without being inserted again.
     */
    @Query("UPDATE search_manufacturer_record  SET time =:time where salesmanId=:salesmanId AND uid=:uid")
    void updateTime(int salesmanId, int uid, long time);
}
