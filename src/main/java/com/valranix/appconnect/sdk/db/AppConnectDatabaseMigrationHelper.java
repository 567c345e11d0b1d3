/*
 * Groups two database migrations for one SDK instance and builds the file paths a database
 * occupies on disk. The constructor creates an EndTripViewModel from the root data directory,
 * instance id and logger. It also creates an EncryptionMigrator from the context provider, config,
 * encoder and logger. Each apply method runs one migrator's migrate, and the class leaves the
 * order of the two to its callers.
 */
package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.util.Encoder;
import com.valranix.appconnect.sdk.util.logging.Logger;

import java.util.Locale;

public final class AppConnectDatabaseMigrationHelper {

    private static final String[] DATABASE_FILE_PATTERNS = {
            "%s/databases/%s",
            "%s/databases/%s-shm",
            "%s/databases/%s-wal"
    };

    private final EndTripViewModel multipleInstanceMigrator;
    private final EncryptionMigrator encryptionMigrator;

    public AppConnectDatabaseMigrationHelper(
            ApplicationContextProvider applicationContextProvider,
            AppConnectConfig appConnectConfig,
            Encoder encoder,
            Logger logger
    ) {
        multipleInstanceMigrator = new EndTripViewModel(
                applicationContextProvider.getRootDataDirectory(),
                appConnectConfig.getInstanceId(),
                logger
        );
        encryptionMigrator = new EncryptionMigrator(
                applicationContextProvider,
                appConnectConfig,
                encoder,
                logger
        );
    }

    /**
     * Formats each pattern with the directory and name. For example, ("/data/x", "main") gives
     * "/data/x/databases/main", "/data/x/databases/main-shm" and "/data/x/databases/main-wal",
     * which are SQLite's main, shared-memory and write-ahead-log files. The limit of 3 must match
     * the pattern count.
     */
    public static String[] buildDatabaseFilePaths(String databaseDirectoryPath, String instanceDatabaseName) {
        final int limit = 3;
        String[] resultFilePaths = new String[limit];
        for (int i = 0; i < limit; i++) {
            String extendedPattern = DATABASE_FILE_PATTERNS[i];
            resultFilePaths[i] = String.format(
                    Locale.US,
                    extendedPattern,
                    databaseDirectoryPath,
                    instanceDatabaseName
            );
        }
        return resultFilePaths;
    }

    public void applyDatabaseEncryptionMigrations() {
        encryptionMigrator.migrate();
    }

    public void applyMultipleInstanceMigrations() {
        multipleInstanceMigrator.migrate();
    }

}
