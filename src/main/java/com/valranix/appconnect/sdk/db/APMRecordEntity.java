package com.valranix.appconnect.sdk.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A stored APM record: its row id and the record serialised as JSON.
 */
@Entity(tableName = "APMRecord")
public final class APMRecordEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "PAYLOAD")
    public String payload;

    public APMRecordEntity(final Long id, final String payload) {
        this.id = id;
        this.payload = payload;
    }
}
