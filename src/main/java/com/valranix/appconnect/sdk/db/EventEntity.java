package com.valranix.appconnect.sdk.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored event: its row id and the event serialised as JSON.
 */
@Entity(tableName = "Events")
public final class EventEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "PAYLOAD")
    public String payload;

    public EventEntity(final Long id, final String payload) {
        this.id = id;
        this.payload = payload;
    }
}
