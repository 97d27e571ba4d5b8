package app.core

/** What tells which application type this build is (looked up before the OS code is read). */
interface ApplicationTypeProvider
