package app.core

/** The bypass-domains mode the Munity provider sets on its bypass manager at connect. */
enum class BypassFlags {
    DEFAULT_FLAG
}
