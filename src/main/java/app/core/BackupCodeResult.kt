package app.core

/**
 * Outcome of ProfileAuthHandler.regenerateBackupCodes.
 */
sealed class BackupCodeResult {
    data class RegeneratedBackupCode(val backupCode: String) : BackupCodeResult()
    object BackupCodeUnavailable : BackupCodeResult()
}
