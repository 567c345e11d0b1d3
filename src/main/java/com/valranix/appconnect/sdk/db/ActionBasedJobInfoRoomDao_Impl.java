/*
 * Stores ActionBasedJobInfo rows that link a job id, a notification id and a display time. Inserts
 * go through two adapters, one that aborts and one that replaces on conflict. Entity deletes use a
 * per-id adapter, while deletes by expiry, job id or notification ids use two shared precompiled
 * statements or an IN statement built per call. Each write runs in its own transaction that
 * commits only when setTransactionSuccessful is reached. Reads map each cursor row into a new
 * entity, set its id after construction, and always close the cursor and release the query.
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
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActionBasedJobInfoRoomDao_Impl implements ActionBasedJobInfoRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ActionBasedJobInfoEntity> __insertionAdapterOfActionBasedJobInfoEntity;

  /**
   * The _1 adapter is the replacing variant and only insertOrReplace uses it; the first adapter,
   * used by insertAll, aborts on conflict.
   */
  private final EntityInsertionAdapter<ActionBasedJobInfoEntity> __insertionAdapterOfActionBasedJobInfoEntity_1;

  private final EntityDeletionOrUpdateAdapter<ActionBasedJobInfoEntity> __deletionAdapterOfActionBasedJobInfoEntity;

  /**
   * Shared statements are compiled once and reused. Each use must acquire and then release in
   * finally, or the cached copy stays marked as in use and later calls compile fresh ones.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByJobId;

  public ActionBasedJobInfoRoomDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActionBasedJobInfoEntity = new ActionBasedJobInfoInsertionAdapter(__db);
    this.__insertionAdapterOfActionBasedJobInfoEntity_1 = new ActionBasedJobInfoInsertOrReplaceAdapter(__db);
    this.__deletionAdapterOfActionBasedJobInfoEntity = new ActionBasedJobInfoDeletionAdapter(__db);
    this.__preparedStmtOfDeleteExpired = new DeleteExpiredStatement(__db);
    this.__preparedStmtOfDeleteByJobId = new DeleteByJobIdStatement(__db);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts the list in one transaction: with two new entities and one whose _id already exists,
   * the abort throws and the two new rows are rolled back too.
   */
  @Override
  public void insertAll(final List<ActionBasedJobInfoEntity> actionBasedJobInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionBasedJobInfoEntity.insert(actionBasedJobInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A row with the same _id is overwritten instead of raising an error.
   */
  @Override
  public void insertOrReplace(final ActionBasedJobInfoEntity actionBasedJobInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActionBasedJobInfoEntity_1.insert(actionBasedJobInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the per-id DELETE once for each entity in the list, all inside one transaction.
   */
  @Override
  public void deleteAll(final List<ActionBasedJobInfoEntity> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfActionBasedJobInfoEntity.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes rows whose display time is strictly earlier than the argument, so with 1000 a row at
   * 999 goes and a row at 1000 stays. Rows with a null display time are never matched, and neither
   * is any row when the argument is null, because comparisons with NULL are never true.
   */
  @Override
  public void deleteExpired(final Long currentTimeInMillis) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released only after endTransaction,
    // so it is not handed to another caller while in use.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
    int _argIndex = 1;
    if (currentTimeInMillis == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, currentTimeInMillis);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpired.release(_stmt);
    }
  }

  /**
   * Deletes every row with this job id; a null job id binds NULL and matches nothing.
   */
  @Override
  public void deleteByJobId(final String jobId) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByJobId.acquire();
    int _argIndex = 1;
    if (jobId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jobId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByJobId.release(_stmt);
    }
  }

  /**
   * Builds one placeholder per notification id, so two ids give `NOTIFICATION_ID IN (?,?)`, then
   * binds them in list order from index 1.
   */
  @Override
  public void deleteByPushMessageId(final List<String> pushMessageIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM ActionBasedJobInfo WHERE NOTIFICATION_ID IN (");
    StringUtil.appendPlaceholders(_stringBuilder, pushMessageIds.size());
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : pushMessageIds) {
      // Null entries bind NULL and match no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Column indexes are looked up once by name before the loop, so the column order of SELECT *
   * does not matter.
   */
  @Override
  public List<ActionBasedJobInfoEntity> getAll() {
    final String _sql = "SELECT * FROM ActionBasedJobInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JOB_ID");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_ID");
      final int _cursorIndexOfDisplayTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_TIME_IN_MILLIS");
      final List<ActionBasedJobInfoEntity> _result = new ArrayList<ActionBasedJobInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActionBasedJobInfoEntity _item;
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        final Long _tmpDisplayTimeInMillis;
        if (_cursor.isNull(_cursorIndexOfDisplayTimeInMillis)) {
          _tmpDisplayTimeInMillis = null;
        } else {
          _tmpDisplayTimeInMillis = _cursor.getLong(_cursorIndexOfDisplayTimeInMillis);
        }
        // The constructor takes no id, so _id is set on the entity afterwards; a null column
        // leaves it null.
        _item = new ActionBasedJobInfoEntity(_tmpJobId,_tmpNotificationId,_tmpDisplayTimeInMillis);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows for one notification id; a null argument binds NULL, `= NULL` matches
   * nothing, and the result is an empty list.
   */
  @Override
  public List<ActionBasedJobInfoEntity> getAll(final String pushMessageId) {
    final String _sql = "SELECT * FROM ActionBasedJobInfo WHERE NOTIFICATION_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pushMessageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pushMessageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfJobId = CursorUtil.getColumnIndexOrThrow(_cursor, "JOB_ID");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "NOTIFICATION_ID");
      final int _cursorIndexOfDisplayTimeInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_TIME_IN_MILLIS");
      final List<ActionBasedJobInfoEntity> _result = new ArrayList<ActionBasedJobInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActionBasedJobInfoEntity _item;
        final String _tmpJobId;
        if (_cursor.isNull(_cursorIndexOfJobId)) {
          _tmpJobId = null;
        } else {
          _tmpJobId = _cursor.getString(_cursorIndexOfJobId);
        }
        final String _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        final Long _tmpDisplayTimeInMillis;
        if (_cursor.isNull(_cursorIndexOfDisplayTimeInMillis)) {
          _tmpDisplayTimeInMillis = null;
        } else {
          _tmpDisplayTimeInMillis = _cursor.getLong(_cursorIndexOfDisplayTimeInMillis);
        }
        _item = new ActionBasedJobInfoEntity(_tmpJobId,_tmpNotificationId,_tmpDisplayTimeInMillis);
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getLong(_cursorIndexOfId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
