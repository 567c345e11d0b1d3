package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.logging.ConnectTaggedLog;

/**
 * Receives the result of the encryption key check and hands it to the database.
 */
public final class EncryptionKeyVerifier implements Callback<Boolean> {

    private final ConnectTaggedLog log;
    private final AppConnectDatabase database;

    public EncryptionKeyVerifier(final ConnectTaggedLog log, final AppConnectDatabase database) {
        this.log = log;
        this.database = database;
    }

    @Override
    public void onComplete(final Boolean accepted) {
        AppConnectDatabase.onEncryptionKeyVerified(log, database, accepted);
    }
}
