/*
 * Room queries for the Events table: inserts, deletes by entity or by _id, full or limited reads,
 * and a row count.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Room DAO of the Events table. Its implementation is {@link EventRoomDao_Impl}.
 */
@Dao
public interface EventRoomDao {

    @Insert
    void insert(EventEntity event);

    @Insert
    void insertAll(List<EventEntity> events);

    @Delete
    void deleteAll(EventEntity... events);

    /**
     * Rows whose _id is not in keys are left alone, so unknown keys delete nothing.
     */
    @Query("DELETE FROM Events WHERE _id IN (:keys)")
    void deleteById(Long[] keys);

    @Query("SELECT * FROM Events")
    List<EventEntity> getAll();

    /**
     * Returns at most limit rows with the lowest _id first, so with 120 rows and limit 50 the 50
     * lowest ids come back.
     */
    @Query("SELECT * FROM Events ORDER BY _id ASC LIMIT :limit")
    List<EventEntity> getAll(int limit);

    @Query("SELECT COUNT(*) FROM Events")
    Long getCount();
}
