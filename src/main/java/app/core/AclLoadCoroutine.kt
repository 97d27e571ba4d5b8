/*
 * Returns a coroutine body that parses a rule string into AclRules, forces bypass mode, flattens
 * the rules (passing 10 and the service's openConnection) and writes the text to that id's rule
 * file.
 */
package app.core

import com.caltarex.core.application.R
import java.io.StringReader
import kotlinx.coroutines.CoroutineScope

fun loadAcl(service: ServiceHost): suspend CoroutineScope.() -> Unit = {
    val id = "custom-rules"

    val acl = AclRules()
    val rawInput = when (id) {
        "hosts" -> "104.16.155.36 whatismyipaddress.com#"
        "custom-rules" -> "[bypass_list]#IMPORT_URL <" + AppContext.get().getString(R.string.acl_import_url) + ">"
        else -> null
    }
    if (rawInput != null) {
        acl.fromReader(StringReader(rawInput), true)
    }
    if (!acl.bypass) {
        // Switching to bypass clears the subnets so no subnet entries carry over into the new
        // mode.
        acl.bypass = true
        acl.subnets.clear()
    }

    val flattened = acl.flatten(10, service::openConnection)
    AclRules.getFile(id).writeText(flattened.toString())
}
