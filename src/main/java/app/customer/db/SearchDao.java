package app.customer.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.renvarel.collect.room.entity.SearchBean;

import java.util.List;

@Dao
public interface SearchDao {
    /**
     * Newest record first: a repeated search is deleted and inserted again, so it gets the highest id.
     */
    @Query("SELECT * FROM search_record WHERE user_id = :userId ORDER BY id DESC LIMIT :limit")
    List<SearchBean> findRecordsWithLimit(int userId, int limit);
    @Insert
    void insert(SearchBean bean);
    @Query("DELETE FROM search_record WHERE user_id = :userId AND content = :content")
    void deleteByUserAndContent(int userId, String content);
    @Query("DELETE FROM search_record WHERE user_id = :userId")
    void deleteAllBySalesman(int userId);
}
