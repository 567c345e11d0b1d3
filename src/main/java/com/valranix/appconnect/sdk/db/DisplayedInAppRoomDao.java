/*
 * Declares the displayed in-app record operations: bulk and single inserts, a delete by cap date,
 * and lookups by date, in-app id or session ids filtered by device and customer.
 */
package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;
import java.util.Date;
import java.util.List;

/**
 * Room DAO; its implementation is {@link DisplayedInAppRoomDao_Impl}.
 */
@Dao
public interface DisplayedInAppRoomDao {

    void insertAll(List<InAppEntity> displayedInAppRecords);

    long insertOrReplace(InAppEntity displayedInAppRecord);

    void deleteRecordsOlderThanCapDate(Date capDateStart);

    List<Long> getInAppEntityIdsByDate(Date capDate, String deviceId, String customerId);

    InAppEntity[] getInAppEntityById(String inAppId);

    /**
     * An overload of the one-date lookup that takes a start and an end date.
     */
    List<Long> getInAppEntityIdsByDate(Date capDateStart, Date capDateEnd, String deviceId, String customerId);

    List<Long> getInAppEntityBySessionId(List<String> sessionIds, String deviceId, String customerId);
}
