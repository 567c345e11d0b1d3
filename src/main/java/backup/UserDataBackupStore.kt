package backup

import android.content.Context
import android.app.backup.BackupManager
import android.content.SharedPreferences

class UserDataBackupStore(val context: Context) {

    /**
     * Private preferences file that this store watches for changes.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences("user_data_backup", Context.MODE_PRIVATE)

    @JvmField
    val backupManager: Lazy<BackupManager> = lazy { BackupManager(context) }

    // Held here because SharedPreferences keeps its listeners only weakly.
    private val backupListener = PreferenceBackupListener(this)

    init {
        // Any change to any key in this file asks the backup manager for a new backup pass.
        preferences.registerOnSharedPreferenceChangeListener(backupListener)
    }
}
