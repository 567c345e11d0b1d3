package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;
import java.util.List;

/**
 * Room DAO; its implementation is {@link ActionBasedMessageRoomDao_Impl}.
 */
@Dao
public interface ActionBasedMessageRoomDao {

    void deleteAll(List<ActionBasedMessageEntity> items);

    List<ActionBasedMessageEntity> getAll();

    List<ActionBasedMessageEntity> getSingleByMessageId(String messageId);

    void insertAll(List<ActionBasedMessageEntity> items);

    void insertOrReplace(ActionBasedMessageEntity entity);

    void deleteAll();
}
