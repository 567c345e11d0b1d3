package com.valranix.appconnect.sdk.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The scheduled display job of an action-based notification; the row id is set after construction.
 */
@Entity(tableName = "ActionBasedJobInfo")
public final class ActionBasedJobInfoEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "JOB_ID")
    public String jobId;

    @ColumnInfo(name = "NOTIFICATION_ID")
    public String notificationId;

    @ColumnInfo(name = "DISPLAY_TIME_IN_MILLIS")
    public Long displayTimeInMillis;

    public ActionBasedJobInfoEntity(final String jobId, final String notificationId, final Long displayTimeInMillis) {
        this.jobId = jobId;
        this.notificationId = notificationId;
        this.displayTimeInMillis = displayTimeInMillis;
    }
}
