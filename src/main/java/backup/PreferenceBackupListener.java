/*
 * Listens for shared-preference changes and, for any key, tells the backup manager obtained from
 * UserDataBackupStore that app data changed so a backup can be scheduled.
 */
package backup;

import android.app.backup.BackupManager;
import android.content.SharedPreferences;

public final class PreferenceBackupListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final UserDataBackupStore provider;

    public PreferenceBackupListener(UserDataBackupStore userDataBackupStore) {
        this.provider = userDataBackupStore;
    }

    /**
     * Neither the preferences nor the key is inspected, so every change calls dataChanged.
     */
    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ((BackupManager) this.provider.backupManager.getValue()).dataChanged();
    }
}
