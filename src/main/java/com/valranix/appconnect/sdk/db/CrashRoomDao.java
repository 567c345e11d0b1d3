/*
 * Declares the operations on CrashEntity rows of the Crash table (reads, a count, inserts and
 * deletes), with one getAll for every row and one capped by a limit.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;
import java.util.List;

/**
 * Room DAO; its implementation is {@link CrashRoomDao_Impl}.
 */
@Dao
public interface CrashRoomDao {

    void deleteAll(CrashEntity... entities);

    void deleteById(Long[] ids);

    List<CrashEntity> getAll();

    Long getCount();

    void insert(CrashEntity entity);

    void insertAll(List<CrashEntity> items);

    List<CrashEntity> getAll(int limit);
}
