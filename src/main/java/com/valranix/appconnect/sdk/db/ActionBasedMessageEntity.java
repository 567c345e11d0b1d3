package com.valranix.appconnect.sdk.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored action-based message; the row id is set after construction.
 */
@Entity(tableName = "ActionBasedMessage")
public final class ActionBasedMessageEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "MESSAGE_ID")
    public String messageId;

    @ColumnInfo(name = "MESSAGE_PAYLOAD")
    public String messagePayload;

    public ActionBasedMessageEntity(final String messageId, final String messagePayload) {
        this.messageId = messageId;
        this.messagePayload = messagePayload;
    }
}
