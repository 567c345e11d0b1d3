package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;

/**
 * Room DAO of the Goal table; its implementation is {@link GoalRoomDao_Impl}.
 */
@Dao
public interface GoalRoomDao {
}
