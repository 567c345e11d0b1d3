package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;
import java.util.List;

/**
 * Room DAO; its implementation is {@link ActionBasedJobInfoRoomDao_Impl}.
 */
@Dao
public interface ActionBasedJobInfoRoomDao {

    void insertAll(List<ActionBasedJobInfoEntity> actionBasedJobInfoEntities);

    void insertOrReplace(ActionBasedJobInfoEntity actionBasedJobInfoEntity);

    void deleteAll(List<ActionBasedJobInfoEntity> events);

    void deleteExpired(Long currentTimeInMillis);

    void deleteByJobId(String jobId);

    void deleteByPushMessageId(List<String> pushMessageIds);

    List<ActionBasedJobInfoEntity> getAll();

    List<ActionBasedJobInfoEntity> getAll(String pushMessageId);
}
