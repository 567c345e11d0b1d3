/*
 * Stores and reads APMRecord rows, each an id plus a string payload. Writes go through the
 * insertion adapter, the deletion adapter or an IN statement built per call. Each write is wrapped
 * in a transaction that commits only if setTransactionSuccessful is reached before endTransaction,
 * so a throw rolls it back. Reads acquire a pooled RoomSQLiteQuery, map each cursor row into a new
 * entity, and close the cursor and release the query in finally.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class APMRecordRoomDao_Impl implements APMRecordRoomDao {
  /**
   * Both adapters are built on this same database, so their writes join the transactions this
   * class opens on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<APMRecordEntity> __insertionAdapterOfAPMRecordEntity;

  private final EntityDeletionOrUpdateAdapter<APMRecordEntity> __deletionAdapterOfAPMRecordEntity;

  public APMRecordRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAPMRecordEntity = new APMRecordInsertionAdapter(__db);
    this.__deletionAdapterOfAPMRecordEntity = new APMRecordDeletionAdapter(__db);
  }

  /**
   * The entity maps only a Long and a String column, so there are no type converters to list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final APMRecordEntity event) {
    // Throws if called while a suspending coroutine transaction is open, because this blocking
    // call would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAPMRecordEntity.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction: with three entities where the third duplicates an
   * existing _id, the abort throws before setTransactionSuccessful and the first two are rolled
   * back as well.
   */
  @Override
  public void insertAll(final List<APMRecordEntity> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAPMRecordEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the single-row DELETE once per entity; an entity whose id is not in the
   * table matches nothing.
   */
  @Override
  public void deleteAll(final List<APMRecordEntity> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAPMRecordEntity.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Builds one DELETE with a placeholder per id, so three ids give `_id IN (?,?,?)`, then binds
   * them from index 1 in array order.
   */
  @Override
  public void deleteById(final Long[] ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM APMRecord WHERE _id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null entry binds NULL, which equals no _id, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns at most limit rows, so 120 stored rows with limit 50 yield 50. With no ORDER BY,
   * SQLite decides which rows come back and in what order, and it treats a negative limit as no
   * limit.
   */
  @Override
  public List<APMRecordEntity> getAll(final int limit) {
    final String _sql = "SELECT * FROM APMRecord LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      // The list is sized from the cursor's row count, so adding the rows never grows it.
      final List<APMRecordEntity> _result = new ArrayList<APMRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final APMRecordEntity _item;
        final Long _tmpId;
        // Null columns stay null in the entity instead of being read as 0 or an empty string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item = new APMRecordEntity(_tmpId,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as the limited version but over every row, so the whole table is held in
   * memory at once.
   */
  @Override
  public List<APMRecordEntity> getAll() {
    final String _sql = "SELECT * FROM APMRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final List<APMRecordEntity> _result = new ArrayList<APMRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final APMRecordEntity _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        }
        _item = new APMRecordEntity(_tmpId,_tmpPayload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(_id) counts only rows with a non-null _id and always yields one row, so an empty table
   * gives 0.
   */
  @Override
  public Long getCount() {
    final String _sql = "SELECT COUNT(_id) FROM APMRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
