/*
 * Checks that the database can be read by counting the entries of SQLite's schema table,
 * sqlite_master, through a pooled zero-argument query.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;

public final class EncryptionDao_Impl implements EncryptionDao {
  private final RoomDatabase __db;

  public EncryptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public int verifyEncryptionKey() throws Exception {
    final String _sql = "SELECT count(*) FROM sqlite_master;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _result;
      // count(*) yields one row; the 0 fallback only covers a cursor with no rows, and errors from
      // opening or reading propagate under throws Exception.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
