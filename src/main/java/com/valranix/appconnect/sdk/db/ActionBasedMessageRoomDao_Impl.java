/*
 * Implements the ActionBasedMessage DAO on a RoomDatabase by pairing each write with one of the
 * adapter or statement objects built in the constructor. Writes run in a transaction that is
 * marked successful only after the adapter call returns, so an exception rolls the whole batch
 * back. Reads take a pooled RoomSQLiteQuery and map each cursor row to an
 * ActionBasedMessageEntity. They then close the cursor and release the query in a finally block.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ActionBasedMessageRoomDao_Impl implements ActionBasedMessageRoomDao {

    private final RoomDatabase database;
    private final EntityInsertionAdapter<ActionBasedMessageEntity> insertionAdapter;
    private final EntityInsertionAdapter<ActionBasedMessageEntity> insertOrReplaceAdapter;
    private final EntityDeletionOrUpdateAdapter<ActionBasedMessageEntity> deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * All four helpers are bound to the same database, so their statements run inside the
     * transactions this class opens on it.
     */
    public ActionBasedMessageRoomDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ActionBasedMessageInsertAdapter(database);
        this.insertOrReplaceAdapter = new ActionBasedMessageInsertOrReplaceAdapter(database);
        this.deletionAdapter = new ActionBasedMessageDeletionAdapter(database);
        this.deleteAllStatement = new ActionBasedMessageDeleteAllStatement(database);
    }

    /**
     * No type converters are needed, because every column maps directly to a Long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll(List<ActionBasedMessageEntity> items) {
        // Room's check throws if this blocking call is made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs one DELETE by _id for each entity. Entities with a null id match nothing, and
            // an empty list leaves the table untouched.
            this.deletionAdapter.handleMultiple(items);
            // This line is skipped when handleMultiple throws, so endTransaction then rolls back
            // any deletions already made in this batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ActionBasedMessageEntity> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ActionBasedMessage", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Columns are looked up by name once, before the loop. A missing column throws rather
            // than reading the wrong index.
            int _idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int messageIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MESSAGE_ID");
            int messagePayloadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MESSAGE_PAYLOAD");
            List<ActionBasedMessageEntity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String messageId = cursor.isNull(messageIdColumnIndex)
                        ? null : cursor.getString(messageIdColumnIndex);
                String messagePayload = cursor.isNull(messagePayloadColumnIndex)
                        ? null : cursor.getString(messagePayloadColumnIndex);
                // The constructor takes only the two text columns. The id is set on the field
                // afterwards and stays null when the column is NULL.
                ActionBasedMessageEntity entity = new ActionBasedMessageEntity(
                        messageId,
                        messagePayload
                );
                Long id;
                if (cursor.isNull(_idColumnIndex)) {
                    id = null;
                } else {
                    id = cursor.getLong(_idColumnIndex);
                }
                entity.id = id;
                entities.add(entity);
            }
            return entities;
        } finally {
            // Runs on success and on failure, so a throwing column lookup still closes the cursor
            // and returns the query to the pool.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<ActionBasedMessageEntity> getSingleByMessageId(String messageId) {
        // With LIMIT 1 the list holds zero or one entity; for example, two rows with MESSAGE_ID
        // "a" still yield a single-element list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ActionBasedMessage WHERE MESSAGE_ID = ? LIMIT 1", 1);
        if (messageId == null) {
            // A null messageId binds NULL, and `MESSAGE_ID = NULL` matches no row in SQL, so the
            // result is empty even if some rows have a NULL MESSAGE_ID.
            statement.bindNull(1);
        } else {
            statement.bindString(1, messageId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int _idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int messageIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MESSAGE_ID");
            int messagePayloadColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "MESSAGE_PAYLOAD");
            List<ActionBasedMessageEntity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String entityMessageId = cursor.isNull(messageIdColumnIndex)
                        ? null : cursor.getString(messageIdColumnIndex);
                String messagePayload = cursor.isNull(messagePayloadColumnIndex)
                        ? null : cursor.getString(messagePayloadColumnIndex);
                ActionBasedMessageEntity entity = new ActionBasedMessageEntity(
                        entityMessageId,
                        messagePayload
                );
                Long id;
                if (cursor.isNull(_idColumnIndex)) {
                    id = null;
                } else {
                    id = cursor.getLong(_idColumnIndex);
                }
                entity.id = id;
                entities.add(entity);
            }
            return entities;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertAll(List<ActionBasedMessageEntity> items) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR ABORT: if any item violates a constraint the adapter throws and the
            // transaction is not marked successful, so none of the list is kept.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertOrReplace(ActionBasedMessageEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE, so two calls with the same id leave a single row holding the
            // second call's values.
            this.insertOrReplaceAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after it
        // ends, so the compiled DELETE can be handed out again to later callers.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Without a WHERE clause this removes every row. The affected-row count it returns is
            // not used.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
