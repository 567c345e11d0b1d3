/*
 * Runs the SQL for stored records of displayed in-app messages: batch and single inserts through
 * the insert adapter, deletion of rows older than a cutoff through the shared delete statement,
 * and read queries built on pooled RoomSQLiteQuery objects. Every write runs inside a database
 * transaction that is marked successful only after the statement completes, so an exception rolls
 * it back. Every read converts Date arguments with DatabaseTypeConverters, binds them, walks the
 * cursor, and closes the cursor and releases the query in a finally block. Several reads filter by
 * customer with a null-aware condition, so a null customer id matches rows whose CUSTOMER_ID is
 * null.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.room.util.StringUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class DisplayedInAppRoomDao_Impl implements DisplayedInAppRoomDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and reused by both insert methods.
   */
  private final EntityInsertionAdapter<InAppEntity> __insertAdapterOfInAppEntity;

  /**
   * Shared statement: acquire() hands out the compiled DELETE, and release() must return it after
   * each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsOlderThanCapDate;

  public DisplayedInAppRoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfInAppEntity = new DisplayedInAppInsertAdapter(__db);
    this.__preparedStmtOfDeleteRecordsOlderThanCapDate = new DisplayedInAppDeleteStatement(__db);
  }

  @Override
  public void insertAll(final List<InAppEntity> displayedInAppRecords) {
    // Room's check that rejects this blocking call when it is made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure part way through leaves none of the
      // batch written.
      __insertAdapterOfInAppEntity.insert(displayedInAppRecords);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplace(final InAppEntity displayedInAppRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final long _result = __insertAdapterOfInAppEntity.insertAndReturnId(displayedInAppRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecordsOlderThanCapDate(final Date capDateStart) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsOlderThanCapDate.acquire();
    // Binding happens before the transaction starts; if the converter yields null, DISPLAY_DATE <
    // NULL is never true and nothing is deleted.
    final Long _tmp = DatabaseTypeConverters.dateToTimestamp(capDateStart);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, and inside finally, so the shared statement is handed
      // back even when the delete throws.
      __preparedStmtOfDeleteRecordsOlderThanCapDate.release(_stmt);
    }
  }

  @Override
  public List<Long> getInAppEntityIdsByDate(final Date capDate,
      final String deviceId, final String customerId) {
    // CUSTOMER_ID = NULL is never true in SQL, hence the extra clause: with customerId null the
    // first branch matches rows with a null customer, and with customerId "c1" only the second
    // branch can match. A null deviceId matches no rows.
    final String _sql = "SELECT _id FROM DisplayedInAppRecord WHERE DISPLAY_DATE >= ? AND DEVICE_ID = ? AND ((? IS NULL AND CUSTOMER_ID IS NULL) OR CUSTOMER_ID = ?)";
    // The count 4 must equal the placeholders in the SQL, and customerId is bound twice, at 3 and
    // 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    final Long _tmp = DatabaseTypeConverters.dateToTimestamp(capDate);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    if (deviceId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, deviceId);
    }
    if (customerId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, customerId);
    }
    if (customerId == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, customerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is _id; a null value is kept as a null list entry rather than skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InAppEntity[] getInAppEntityById(final String inAppId) {
    final String _sql = "SELECT * FROM DisplayedInAppRecord WHERE INAPP_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (inAppId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, inAppId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws if the named column is absent from the SELECT * result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfInAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "INAPP_ID");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_DATE");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "CUSTOMER_ID");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "SESSION_ID");
      // Sized from the cursor's row count; each row fills the next slot through _index, so an
      // empty result gives a zero-length array.
      final InAppEntity[] _result = new InAppEntity[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _tmpInAppId;
        if (_cursor.isNull(_cursorIndexOfInAppId)) {
          _tmpInAppId = null;
        } else {
          _tmpInAppId = _cursor.getString(_cursorIndexOfInAppId);
        }
        final Date _tmpDisplayDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDisplayDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDisplayDate);
        }
        _tmpDisplayDate = DatabaseTypeConverters.fromTimestamp(_tmp);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpCustomerId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpCustomerId = null;
        } else {
          _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        // The constructor takes sessionId before deviceId and customerId, unlike the column order,
        // so the arguments must stay in this order.
        final InAppEntity _item = new InAppEntity(_tmpInAppId,_tmpDisplayDate,_tmpSessionId,_tmpDeviceId,_tmpCustomerId);
        // _id is not a constructor argument and is set on the built entity afterwards.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getInAppEntityIdsByDate(final Date capDateStart, final Date capDateEnd,
      final String deviceId, final String customerId) {
    // Half-open window: if the converter gives 1000 and 2000, rows at 1000 and 1999 match and a
    // row at 2000 does not. Customer matching works as in the three-argument overload.
    final String _sql = "SELECT _id FROM DisplayedInAppRecord WHERE DISPLAY_DATE >= ? AND DISPLAY_DATE < ? AND DEVICE_ID = ? AND ((? IS NULL AND CUSTOMER_ID IS NULL) OR CUSTOMER_ID = ?)";
    // Five placeholders: start, end, deviceId, then customerId twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    final Long _tmp = DatabaseTypeConverters.dateToTimestamp(capDateStart);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    final Long _tmp_1 = DatabaseTypeConverters.dateToTimestamp(capDateEnd);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, _tmp_1);
    }
    if (deviceId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, deviceId);
    }
    if (customerId == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, customerId);
    }
    if (customerId == null) {
      _statement.bindNull(5);
    } else {
      _statement.bindString(5, customerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getInAppEntityBySessionId(final List<String> sessionIds, final String deviceId,
      final String customerId) {
    // The IN list needs one placeholder per session id, so this SQL is built on each call instead
    // of being a fixed string.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("SELECT _id FROM DisplayedInAppRecord WHERE SESSION_ID IN (");
    // sessionIds must not be null because size() is called on it; a null entry inside it binds
    // NULL, which no IN comparison matches.
    final int _inputSize = sessionIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND DEVICE_ID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND ((");
    final String _sql = _stringBuilder.append("?").append(
        " IS NULL AND CUSTOMER_ID IS NULL) OR CUSTOMER_ID = ").append("?").append(")").toString();
    // With three session ids the placeholders are 1 to 3 for the ids, 4 for deviceId, and 5 and 6
    // for customerId, so _argCount is 1 + 3 + 1 + 1 = 6. Each index set below is the previous one
    // plus one.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sessionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // customerId fills both placeholders of the null-aware customer condition
    _argIndex = 1 + _inputSize + 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    _argIndex = 1 + _inputSize + 1 + 1;
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: the date conversions above are static calls on DatabaseTypeConverters, so no converter
   * instance has to be supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
