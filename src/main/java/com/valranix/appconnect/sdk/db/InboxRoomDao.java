package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;

/**
 * Room DAO of the Inbox table; its implementation is {@link InboxRoomDao_Impl}.
 */
@Dao
public interface InboxRoomDao {
}
