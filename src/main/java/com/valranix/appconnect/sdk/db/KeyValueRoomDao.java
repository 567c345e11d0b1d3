package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;

/**
 * Room DAO of the KeyValue table; its implementation is {@link KeyValueRoomDao_Impl}.
 */
@Dao
public interface KeyValueRoomDao {
}
