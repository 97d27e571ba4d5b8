package app.core

/** A backup code the server returned when 2FA was enabled (VerifiedBackupCode). */
interface BackupCode : Enable2FAResult
