/*
 * Implements the crash DAO on a RoomDatabase. Entity inserts and deletes go through the two
 * adapters; id-list deletes, counts and reads run SQL that is built or pooled on each call. Every
 * write runs in a transaction committed only if the statement returns normally. The SQL here says
 * CRASH while the adapters say Crash; SQLite table names are case-insensitive, so both reach the
 * same table.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CrashRoomDao_Impl implements CrashRoomDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<CrashEntity> crashEntityInsertAdapter;
    private final EntityDeletionOrUpdateAdapter<CrashEntity> crashEntityDeletionAdapter;

    public CrashRoomDao_Impl(RoomDatabase database) {
        this.database = database;
        this.crashEntityInsertAdapter = new CrashInsertAdapter(database);
        this.crashEntityDeletionAdapter = new CrashDeletionAdapter(database);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll(CrashEntity... entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.crashEntityDeletionAdapter.handleMultiple(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(Long[] ids) {
        this.database.assertNotSuspendingTransaction();
        // Builds the SQL with one placeholder per id; three ids give "DELETE FROM CRASH WHERE _id
        // IN (?,?,?)".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM CRASH WHERE _id IN (");
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        // Compiled fresh on each call rather than taken from a shared statement, since the number
        // of placeholders varies.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        // Bind positions are 1-based and follow array order. A null element binds NULL and matches
        // no row.
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction and only the execution is inside it, so a failure
        // rolls back the delete.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<CrashEntity> getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CRASH", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _localId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _localPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
            List<CrashEntity> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Unlike the action-based entities, the id goes straight into the CrashEntity
                // constructor together with the payload.
                Long id = _cursor.isNull(_localId) ? null : Long.valueOf(_cursor.getLong(_localId));
                String payload = null;
                if (!_cursor.isNull(_localPayload)) {
                    payload = _cursor.getString(_localPayload);
                }
                _result.add(new CrashEntity(
                        id,
                        payload
                ));
            }
            return _result;
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query returns
            // to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long getCount() {
        // COUNT(_id) counts only rows whose _id is not NULL; for example, rows with ids 1, 2 and
        // NULL give 2.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(_id) FROM CRASH", 0);
        this.database.assertNotSuspendingTransaction();
        Long _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            // COUNT returns one row even for an empty table, with value 0. The result is null only
            // when no row or a NULL value comes back.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getLong(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(CrashEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR ABORT: on a constraint clash the insert throws, setTransactionSuccessful
            // is skipped and the transaction rolls back.
            this.crashEntityInsertAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<CrashEntity> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All items share one transaction, so if any insert throws, none of the list stays in
            // the table.
            this.crashEntityInsertAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<CrashEntity> getAll(int limit) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CRASH LIMIT ?", 1);
        // SQLite treats a negative LIMIT as no bound. Limit -1 returns every row, 0 returns none
        // and 5 returns at most five. With no ORDER BY, the rows come in no guaranteed order.
        _statement.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            int _localId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            int _localPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
            List<CrashEntity> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Long id = _cursor.isNull(_localId) ? null : Long.valueOf(_cursor.getLong(_localId));
                String payload = null;
                if (!_cursor.isNull(_localPayload)) {
                    payload = _cursor.getString(_localPayload);
                }
                _result.add(new CrashEntity(
                        id,
                        payload
                ));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
