package app.core

import android.content.Context
import com.github.shadowsocks.database.Profile
import java.io.File

/**
 * Stand-in for the shadowsocks library's ProxyInstance (renamed) as CoreHelpers calls it: one
 * ss-local run for a profile and route, started through the service's process pool.
 */
class ProxyInstance(val profile: Profile, private val route: String) {
    var trafficMonitor: AclStore? = null

    fun start(service: ProxyServiceInterface, stat: File, configFile: File, extraFlag: String?) {
        trafficMonitor = AclStore(stat)
        configFile.writeText(profile.toJson().toString())
        val cmd = arrayListOf(
            File((service as Context).applicationInfo.nativeLibraryDir, "libss-local.so").absolutePath,
            "-b", "127.0.0.1", "-l", "1080", "-t", "600",
            "-S", stat.absolutePath, "-c", configFile.absolutePath,
        )
        if (extraFlag != null) cmd.add(extraFlag)
        if (route != "all") {
            cmd.add("--acl")
            cmd.add(AclRules.getFile(route).absolutePath)
        }
        service.serviceData().processPool!!.start(cmd, null)
    }
}
