package backup

import android.content.Context
import android.content.SharedPreferences

class UserDataBackupStore(val context: Context) {

    /**
     * Private preferences file that this store watches for changes.
     */
    val preferences: SharedPreferences =
        context.getSharedPreferences("user_data_backup", Context.MODE_PRIVATE)

    val backupProvider: IBackupProvider? by lazy { null }

    init {
        // Any change to any key in this file asks the backup provider, if present, to back up.
        preferences.registerOnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences?, key: String? ->
           backupProvider?.backup()
        }
    }
}
