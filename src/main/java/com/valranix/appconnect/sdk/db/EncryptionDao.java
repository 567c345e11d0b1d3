package com.valranix.appconnect.sdk.db;

import androidx.room.Dao;

/**
 * Room DAO; its implementation is {@link EncryptionDao_Impl}.
 */
@Dao
public interface EncryptionDao {

    int verifyEncryptionKey() throws Exception;
}
