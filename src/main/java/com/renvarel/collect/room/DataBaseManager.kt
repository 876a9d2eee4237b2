/*
 * Wraps one Room database behind suspend functions that run their work on Dispatchers.IO, catch
 * any Exception, print its stack trace, and then return nothing, an empty list or false rather
 * than throw. The record kinds are plain search history, home-page manufacturer searches, shared
 * customer picks, task customer picks scoped by fromWhere, and city filter picks scoped by
 * fromWhere. Many writes stamp the bean's time with the current millis and its salesmanId with the
 * user id read from UserSession at that moment. The prune methods load a user's records, keep the
 * first N in the order the DAO returns them and delete the rest, so callers pair an insert with a
 * prune to keep the history bounded.
 */
package com.renvarel.collect.room

import androidx.room.Room
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.room.entity.ChooseCustomerBean
import com.renvarel.collect.room.entity.ChooseCustomerCityFilterBean
import com.renvarel.collect.room.entity.ChooseTaskCustomerBean
import com.renvarel.collect.room.entity.SearchBean
import com.renvarel.collect.room.entity.SearchManufacturerBean
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 数据库操作统一管理
 */
object DataBaseManager {

    /**
     * Built on first access, which happens inside one of the IO blocks below; the default lazy
     * mode is synchronized, so concurrent first calls still share a single instance.
     */
    private val db by lazy {
        Room.databaseBuilder(
            MyApp.getInstance().applicationContext,
            AppDataBase::class.java,
            "app_data_base.db"
        ).build()
    }

    /**
     * Not cached: every read asks UserSession again, so each method uses whatever user is signed
     * in when it runs.
     */
    private val currentUserId: Int
        get() = UserSession.getMineIdValue()

    //***************通用*********************

    suspend fun addSearchRecord(userId: Int, content: String) {
        // A failed insert is only printed; the caller gets no signal that the record was not
        // stored.
        withContext(Dispatchers.IO) {
            try {
                db.searchDao().insert(
                    SearchBean(
                        userId = userId,
                        content = content
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun deleteSearchRecord(userId: Int, content: String) {
        withContext(Dispatchers.IO) {
            try {
                db.searchDao()
                    .deleteByUserAndContent(userId, content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun deleteAllSearchRecords(userId: Int) {
        withContext(Dispatchers.IO) {
            try {
                db.searchDao()
                    .deleteAllBySalesman(userId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun findSearchRecord(userId: Int): List<SearchBean> {
        return withContext(Dispatchers.IO) {
            try {
                db.searchDao()
                    .findRecordsWithLimit(userId, 20)
            } catch (e: Exception) {
                e.printStackTrace()
                // An empty list on failure looks the same to callers as a user with no history.
                arrayListOf()
            }
        }
    }

    //***************主页搜索厂家*********************

    suspend fun deleteHomePageSearchExtraRecord(){
        withContext(Dispatchers.IO) {
            try {
                // The user comes from the session here, not from a parameter as in
                // getHomePageSearchRecord.
                val userId = currentUserId
                val oldSearchHistoryList = db.searchManufacturerDao().getRecordsBySalesman(userId)
                // 如果超过10条，把多余的删掉
                if (oldSearchHistoryList.size > 10) {
                    // Example: with 13 records, subList(10, 13) selects indexes 10 to 12, so three
                    // rows are deleted and the first ten returned by the DAO survive; with exactly
                    // 10 nothing is deleted.
                    val needDeleteList = oldSearchHistoryList.subList(10, oldSearchHistoryList.size)
                        .toTypedArray()
                    db.searchManufacturerDao().delete(*needDeleteList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads by the given salesmanId, while the insert and prune paths use the session user, so
     * both must refer to the same user for the results to match.
     */
    suspend fun getHomePageSearchRecord(salesmanId: Int): List<SearchManufacturerBean> {
        return withContext(Dispatchers.IO) {
            try {
                db.searchManufacturerDao().getLimitSearchRecord(salesmanId, 10)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext arrayListOf()
            }
        }
    }

    suspend fun insertHomePageSearch(list: List<SearchManufacturerBean>) {
        withContext(Dispatchers.IO) {
            try {
                val userId = currentUserId
                // Mutates the caller's beans in place; each bean gets its own currentTimeMillis
                // call, so times within one batch may differ by a few milliseconds.
                list.forEach {
                    it.apply {
                        time = System.currentTimeMillis()
                        salesmanId = userId
                    }
                }
                // All beans go to the DAO in a single vararg insert call.
                db.searchManufacturerDao().insert(*list.toTypedArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun updateHomePageSearch(uid: Int){
        withContext(Dispatchers.IO) {
            try {
                // Refreshes only the time of the row with this uid for the session user, which
                // moves it in any time-ordered read.
                db.searchManufacturerDao().updateTime(currentUserId,uid,System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //***************共享选厂客户和指定客户*********************

    suspend fun deleteAllShareChooseCustomerRecord() {
        withContext(Dispatchers.IO) {
            try {
                // Passes no user id, unlike the other deletes in this object.
                db.chooseCustomerDao().deleteAll()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun deleteShareChooseCustomerExtraRecord() {
        withContext(Dispatchers.IO) {
            try {
                val userId = currentUserId
                val oldList = db.chooseCustomerDao().findBySalesman(userId)
                // 如果超过10条，把多余的删掉
                if (oldList.size > 10) {
                    // Same keep-first-ten rule as the manufacturer history: 12 rows for this user
                    // means rows at indexes 10 and 11 are deleted.
                    val needDeleteList = oldList.subList(10, oldList.size)
                        .toTypedArray()
                    db.chooseCustomerDao().delete(*needDeleteList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun updateShareChooseCustomer(id: Int) {
        withContext(Dispatchers.IO) {
            try {
                db.chooseCustomerDao()
                    .updateTime(currentUserId, id, System.currentTimeMillis())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getShareChooseCustomerRecord(salesmanId: Int): List<ChooseCustomerBean> {
        return withContext(Dispatchers.IO) {
            try {
                // Returns at most 10 rows for the given salesman.
                db.chooseCustomerDao().findBySalesmanWithLimit(salesmanId, 10)
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }
    }

    suspend fun deleteOneShareChooseCustomerRecord(item: ChooseCustomerBean) {
        withContext(Dispatchers.IO) {
            try {
                db.chooseCustomerDao().delete(item)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun insertShareChooseCustomer(item: ChooseCustomerBean) {
        withContext(Dispatchers.IO) {
            try {
                val userId = currentUserId
                // The passed item is changed in place, so the caller sees the new salesmanId and
                // time after the call.
                item.salesmanId = userId
                item.time = System.currentTimeMillis()
                // 只查一次，在内存中筛选
                val existList = db.chooseCustomerDao().findBySalesman(userId)
                val hasExists = existList.firstOrNull { it.userId == item.userId }
                // No stored record has this userId, so a new row is inserted.
                if (hasExists == null) {
                    db.chooseCustomerDao().insert(item)
                } else {
                    // A record with this userId already exists, so no second row is added; its
                    // time is refreshed instead, passing that record's userId, converted with
                    // intOrZero, as the row identifier for updateTime.
                    db.chooseCustomerDao().updateTime(userId, hasExists.userId.intOrZero(), System.currentTimeMillis())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //***************选厂客户和指定客户*********************

    suspend fun deleteAllTaskCustomerRecord(fromWhere: String){
        withContext(Dispatchers.IO) {
            try {
                // Removes only rows belonging to the session user and this fromWhere; other
                // sources keep their records.
                db.chooseTaskCustomerDao().deleteBySalesmanAndFromWhere(currentUserId,fromWhere)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Example: limit 5 with 8 stored rows deletes the three at indexes 5 to 7; limit 0 deletes
     * every row; a negative limit makes subList throw, and that exception is caught and printed.
     */
    suspend fun deleteOutLimitTaskCustomerRecord(fromWhere: String,limit: Int) = withContext(Dispatchers.IO) {
        try {
            // apply makes the DAO the receiver, so the lookup and deleteTasks below both run on
            // it.
            db.chooseTaskCustomerDao().apply {
                val oldList = findBySalesmanAndFromWhere(currentUserId,fromWhere)
                if (oldList.size > limit) {
                    val needDeleteList = oldList.subList(limit, oldList.size)
                        .toTypedArray()
                    deleteTasks(*needDeleteList)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun deleteTaskCustomerRecord(items: List<ChooseTaskCustomerBean>){
        withContext(Dispatchers.IO) {
            try {
                // Deletes exactly the given beans in one vararg call.
                db.chooseTaskCustomerDao().deleteTasks(*items.toTypedArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getAllTaskCustomerRecord(fromWhere: String,limit: Int): List<ChooseTaskCustomerBean> {
        return withContext(Dispatchers.IO) {
            try {
                db.chooseTaskCustomerDao().findBySalesmanAndFromWhereWithLimit(currentUserId,fromWhere,limit)
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }
    }

    suspend fun insertTaskCustomerRecord(item: ChooseTaskCustomerBean) {
        withContext(Dispatchers.IO) {
            try {
                item.apply {
                    time = System.currentTimeMillis()
                }
                // A null uid marks a bean that has never been stored: it gets the session user's
                // id and is inserted.
                if (item.uid == null){
                    item.salesmanId = currentUserId
                    db.chooseTaskCustomerDao().insertTasks(item)
                } else {
                    // A stored bean is updated as is, keeping its existing salesmanId and changing
                    // only the time set above.
                    db.chooseTaskCustomerDao().updateTasks(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike the single-item overload, this one inserts every bean without checking uid and always
     * overwrites salesmanId.
     */
    suspend fun insertTaskCustomerRecord(items: List<ChooseTaskCustomerBean>) {
        withContext(Dispatchers.IO) {
            try {
                items.forEach {
                    it.apply {
                        time = System.currentTimeMillis()
                        // currentUserId is read again for each bean in the loop.
                        salesmanId = currentUserId
                    }
                }
                db.chooseTaskCustomerDao().insertTasks(*items.toTypedArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun updateTaskCustomerRecord(items: List<ChooseTaskCustomerBean>){
        withContext(Dispatchers.IO) {
            try {
                items.forEach {
                    // Only the time is refreshed; salesmanId and the other fields are written as
                    // the caller left them.
                    it.time = System.currentTimeMillis()
                }
                db.chooseTaskCustomerDao().updateTasks(*items.toTypedArray())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //***************城市筛选*********************

    suspend fun deleteCityFilterRecord(items: List<ChooseCustomerCityFilterBean>) : Boolean {
        // The only method here that reports success, returning true when the delete call returns
        // and false when it throws.
        return withContext(Dispatchers.IO) {
            try {
                db.chooseCustomerCityFilterDao().delete(*items.toTypedArray())
                return@withContext true
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext false
            }
        }
    }

    suspend fun deleteAllCityFilterRecord(fromWhere: String) {
        // The return passes back withContext's Unit; no result reaches the caller.
        return withContext(Dispatchers.IO) {
            try {
                db.chooseCustomerCityFilterDao().deleteBySalesmanAndFromWhere(currentUserId, fromWhere)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    suspend fun getAllCityFilterRecord(fromWhere: String): MutableList<ChooseCustomerCityFilterBean> {
        return withContext(Dispatchers.IO) {
            try {
                // Returns all of the session user's rows for this fromWhere, with no limit.
                db.chooseCustomerCityFilterDao().findBySalesmanAndFromWhere(currentUserId, fromWhere)
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }
    }

    suspend fun getLimitCityFilterRecord(fromWhere: String,limit: Int): MutableList<ChooseCustomerCityFilterBean> {
        return withContext(Dispatchers.IO) {
            try {
                // Same query as above, capped at limit rows by the DAO.
                db.chooseCustomerCityFilterDao().findBySalesmanAndFromWhereLimited(currentUserId, fromWhere,limit)
            } catch (e: Exception) {
                e.printStackTrace()
                arrayListOf()
            }
        }
    }

    suspend fun deleteOutLimitCityFilterRecord(fromWhere: String,limit: Int) = withContext(Dispatchers.IO) {
        try {
            db.chooseCustomerCityFilterDao().apply {
                val cityRecord = findBySalesmanAndFromWhere(currentUserId, fromWhere)
                // Same prune rule as deleteOutLimitTaskCustomerRecord: rows at index limit and
                // beyond, in DAO order, are deleted.
                if (cityRecord.size > limit){
                    val need = cityRecord.subList(limit, cityRecord.size)
                    delete(*need.toTypedArray())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun insertCityFilterRecord(item: ChooseCustomerCityFilterBean){
        withContext(Dispatchers.IO) {
            try {
                item.apply {
                    time = System.currentTimeMillis()
                }
                // A null uid means a new row: it is stamped with the session user and inserted;
                // otherwise the stored row is updated with the new time.
                if (item.uid == null){
                    item.salesmanId = currentUserId
                    db.chooseCustomerCityFilterDao().insert(item)
                } else {
                    db.chooseCustomerCityFilterDao().update(item)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
