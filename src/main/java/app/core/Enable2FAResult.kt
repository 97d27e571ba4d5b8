package app.core

/**
 * Outcome of ProfileAuthHandler.enable2FAWithAuthenticatorCode: a BackupCode, BackupCodeForbidden
 * or NoBackupCodeResult.
 */
interface Enable2FAResult {
    object NoBackupCodeResult : Enable2FAResult
}
