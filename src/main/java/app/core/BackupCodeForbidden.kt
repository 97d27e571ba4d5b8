package app.core

/** The server refused the authenticator code (403). */
object BackupCodeForbidden : Enable2FAResult
