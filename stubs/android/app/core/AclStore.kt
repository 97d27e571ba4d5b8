package app.core

import java.io.File

/**
 * Stand-in for the shadowsocks library's per-runner traffic monitor (renamed), bound to the stat
 * file ss-local writes (-S).
 */
class AclStore(val statFile: File)
