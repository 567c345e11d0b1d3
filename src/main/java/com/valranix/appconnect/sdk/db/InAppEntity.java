/*
 * Room entity for the DisplayedInAppRecord table, with one row for each display of an in-app
 * message and its date, session, device and customer.
 */
package com.valranix.appconnect.sdk.db;

import java.util.Date;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A record of one displayed in-app message; the row id is set after construction.
 */
@Entity(tableName = "DisplayedInAppRecord")
public final class InAppEntity {

    /**
     * The constructor leaves this null, so Room generates the id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public Long id;

    @ColumnInfo(name = "INAPP_ID")
    public String inAppId;

    @ColumnInfo(name = "DISPLAY_DATE")
    public Date displayDate;

    @ColumnInfo(name = "DEVICE_ID")
    public String deviceId;

    @ColumnInfo(name = "CUSTOMER_ID")
    public String customerId;

    @ColumnInfo(name = "SESSION_ID")
    public String sessionId;

    /**
     * The arguments are not in column order: the session id comes third, before the device and
     * customer ids, so callers must pass them in that order.
     */
    public InAppEntity(final String inAppId, final Date displayDate, final String sessionId, final String deviceId, final String customerId) {
        this.inAppId = inAppId;
        this.displayDate = displayDate;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
        this.customerId = customerId;
    }
}
