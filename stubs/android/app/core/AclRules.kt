package app.core

import java.io.File
import java.io.Reader
import java.net.URL
import java.net.URLConnection

/**
 * Stand-in for the shadowsocks library's ACL rule set (acl.Acl, renamed): reads rule text
 * ([bypass_all]/[proxy_all], [bypass_list]/[proxy_list], hosts and subnets, "#IMPORT_URL <url>"),
 * flattens imports by fetching them, and writes the rule file ss-local reads with --acl.
 */
class AclRules {
    var bypass = false
    /**
     * These are plain lists, so a duplicate rule is kept and rules stay in read order, while the
     * library keeps them in sorted lists that drop duplicates.
     */
    val subnets = ArrayList<String>()
    val bypassHostnames = ArrayList<String>()
    val proxyHostnames = ArrayList<String>()
    private val urls = ArrayList<URL>()

    fun fromReader(reader: Reader, defaultBypass: Boolean): AclRules {
        bypass = defaultBypass
        var inBypassList = defaultBypass
        reader.forEachLine { raw ->
            val comment = raw.substringAfter('#', "")
            Regex("IMPORT_URL\\s*<(.+)>").find(comment)?.let { urls.add(URL(it.groupValues[1].trim())) }
            when (val line = raw.substringBefore('#').trim()) {
                "" -> {}
                "[bypass_all]" -> bypass = true
                "[proxy_all]" -> bypass = false
                "[bypass_list]", "[black_list]" -> inBypassList = true
                "[proxy_list]", "[white_list]" -> inBypassList = false
                else -> when {
                    Regex("[0-9a-fA-F:.]+(/\\d+)?").matches(line) -> subnets.add(line)
                    inBypassList -> bypassHostnames.add(line)
                    else -> proxyHostnames.add(line)
                }
            }
        }
        return this
    }

    /** Replaces each import by the rules it points at, up to depth levels deep. */
    fun flatten(depth: Int, connect: (URL) -> URLConnection): AclRules {
        if (depth > 0) {
            val imports = ArrayList(urls)
            urls.clear()
            for (url in imports) {
                val child = connect(url).getInputStream().bufferedReader().use { AclRules().fromReader(it, bypass) }
                    .flatten(depth - 1, connect)
                // An import whose own mode differs still adds its subnets here, while the library
                // drops the subnets of a child with a conflicting mode.
                subnets.addAll(child.subnets)
                bypassHostnames.addAll(child.bypassHostnames)
                proxyHostnames.addAll(child.proxyHostnames)
                urls.addAll(child.urls)
            }
        }
        return this
    }

    override fun toString(): String = buildString {
        appendLine(if (bypass) "[bypass_all]" else "[proxy_all]")
        appendLine("[bypass_list]")
        bypassHostnames.forEach { appendLine(it) }
        if (!bypass) subnets.forEach { appendLine(it) }
        appendLine("[proxy_list]")
        proxyHostnames.forEach { appendLine(it) }
        if (bypass) subnets.forEach { appendLine(it) }
        urls.forEach { appendLine("#IMPORT_URL <$it>") }
    }

    companion object {
        @JvmStatic
        fun getFile(id: String): File = File(AppContext.get().noBackupFilesDir, "$id.acl")
    }
}
