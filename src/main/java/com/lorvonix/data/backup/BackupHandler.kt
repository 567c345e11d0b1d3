/*
 * Registers one backup helper so the shared preferences file user_data_backup is backed up under
 * the key user_data.
 */
package com.lorvonix.data.backup

import android.app.backup.BackupAgentHelper
import android.app.backup.SharedPreferencesBackupHelper

class BackupHandler : BackupAgentHelper() {
  override fun onCreate() = addHelper("user_data", SharedPreferencesBackupHelper(this, "user_data_backup"))
}
