package com.valranix.appconnect.sdk.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored crash report: its row id and the report serialised as JSON.
 */
@Entity(tableName = "Crash")
public final class CrashEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "PAYLOAD")
    public String payload;

    public CrashEntity(final Long id, final String payload) {
        this.id = id;
        this.payload = payload;
    }
}
