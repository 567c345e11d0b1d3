/*
 * Room implementation of the Goal DAO, which declares no queries; it keeps the database and
 * reports that no type converters are needed.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class GoalRoomDao_Impl implements GoalRoomDao {
  private final RoomDatabase __db;

  public GoalRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
