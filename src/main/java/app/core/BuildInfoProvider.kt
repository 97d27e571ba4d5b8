package app.core

/** Provides the app's build info (BuildInfo). */
class BuildInfoProvider
