package app.core

/** Answer of the 2FA enable call: a backup code (VerifiedBackupCode), a refused code, or nothing. */
interface Enable2FAResult {
    object NoBackupCodeResult : Enable2FAResult
}

/** A backup code the server gave when 2FA was enabled. */
interface BackupCode : Enable2FAResult

/** The server refused the confirmation code (403). */
object BackupCodeForbidden : Enable2FAResult

/** Answer of the backup-code regeneration: the new code, or none (2FA off, request failed). */
sealed interface BackupCodeResult {
    class RegeneratedBackupCode(val backupCode: String) : BackupCodeResult

    object BackupCodeUnavailable : BackupCodeResult
}
