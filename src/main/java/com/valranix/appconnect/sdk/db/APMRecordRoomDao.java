package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;
import java.util.List;

/**
 * Room DAO; its implementation is {@link APMRecordRoomDao_Impl}.
 */
@Dao
public interface APMRecordRoomDao {

    void insert(APMRecordEntity event);

    void insertAll(List<APMRecordEntity> events);

    void deleteAll(List<APMRecordEntity> events);

    void deleteById(Long[] ids);

    List<APMRecordEntity> getAll(int limit);

    List<APMRecordEntity> getAll();

    Long getCount();
}
