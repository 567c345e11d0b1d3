package com.valranix.appconnect.sdk.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored setting: its key and a value in the column of its type, the others null.
 */
@Entity(tableName = "KeyValue")
public final class KeyValueEntity {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "key")
    public String key;

    @ColumnInfo(name = "string_value")
    public String stringValue;

    @ColumnInfo(name = "integer_value")
    public Integer integerValue;

    @ColumnInfo(name = "long_value")
    public Long longValue;

    @ColumnInfo(name = "float_value")
    public Float floatValue;

    @ColumnInfo(name = "boolean_value")
    public Boolean booleanValue;

    public KeyValueEntity(@NonNull final String key) {
        this.key = key;
    }
}
