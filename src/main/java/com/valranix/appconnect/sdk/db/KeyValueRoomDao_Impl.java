/*
 * Room implementation of the KeyValue DAO, which declares no queries; it keeps the database and
 * reports that no type converters are needed.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class KeyValueRoomDao_Impl implements KeyValueRoomDao {
  private final RoomDatabase __db;

  public KeyValueRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
