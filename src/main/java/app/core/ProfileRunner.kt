/*
 * Prepares and launches the local proxy process for one profile and route. resolveHost runs first
 * to regenerate custom rules and replace a hostname with a single IP address. startCore then
 * writes the profile config, assembles the command line and starts it through the service's
 * process manager. scheduleAclSync enqueues a background rule refresh for other routes. startCore
 * sets the lateinit configFile and aclStore, so reading them before it runs throws.
 */
package app.core

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.github.shadowsocks.acl.AclSyncer
import com.github.shadowsocks.database.Profile
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileRunner(val profile: Profile, val route: String) {
    lateinit var configFile: File
    lateinit var aclStore: AclStore

    suspend fun resolveHost(service: ServiceHost, hostTable: HostTable): Unit {
        // Only the custom-rules route regenerates its rule file, on the IO dispatcher, and IO
        // failures are rethrown as ResolveException.
        if (route == "custom-rules") {
            try {
                withContext(Dispatchers.IO, loadAcl(service))
            } catch (e: IOException) {
                throw ResolveException(e.localizedMessage, e)
            }
        }
        // A host already given as a numeric address needs no lookup and stays unchanged.
        if (parseNumericAddress(profile.host) != null) return
        val hostname = profile.host
        val cached = hostTable.addresses[hostname] as Set<InetAddress>?
        val candidates = if (cached != null) {
            // Shuffling a copy of the cached set lets repeated runs pick different cached
            // addresses.
            cached.toMutableList().also { Collections.shuffle(it) }
        } else {
            emptyList()
        }
        // A cached address wins; otherwise the service resolves the name. An IOException counts as
        // no result, so the host is left unset and UnknownHostException is thrown.
        val address = candidates.firstOrNull() ?: try {
            service.resolve(profile.host).firstOrNull()
        } catch (e: IOException) {
            null
        }
        profile.host = address?.hostAddress ?: throw UnknownHostException()
    }

    fun scheduleAclSync() {
        // Routes all and custom-rules are skipped. Other routes queue a sync that needs an
        // unmetered network and charging, starts after 10 seconds, and replaces any pending sync
        // of the same route.
        if (route !in arrayOf("all", "custom-rules")) {
            val workManager = WorkManager.getInstance(AppContext.get())
            val request = OneTimeWorkRequest.Builder(AclSyncer::class.java)
                .setInputData(Data.Builder().putString("route", route).build())
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .setRequiresCharging(true)
                        .build()
                )
                .setInitialDelay(10L, TimeUnit.SECONDS)
                .build()
            workManager.enqueueUniqueWork(route, ExistingWorkPolicy.REPLACE, request)
        }
    }

    fun startCore(
        service: ServiceHost,
        statFile: File,
        configFile: File,
        extraArgument: String?,
    ): Unit {
        aclStore = AclStore(statFile)
        this.configFile = configFile
        configFile.writeText(profile.toJson().toString())
        val arrayList = service.buildAdditionalArguments(
            arrayListOf(
                File((service as Context).applicationInfo.nativeLibraryDir, "libss-local.so").absolutePath,
                "-b", "127.0.0.1",
                "-l", 1080.toString(),
                "-t", "600",
                "-S", statFile.absolutePath,
                "-c", configFile.absolutePath,
            )
        )
        if (extraArgument != null) {
            arrayList.add(extraArgument)
        }
        // Any route other than all passes its rule file to the process.
        if (route != "all") {
            arrayList.add("--acl")
            arrayList.add(AclRules.getFile(route).absolutePath)
        }
        // The -D flag depends on profile.route, not on this runner's route, so the two checks can
        // disagree.
        if (profile.route == "all" || profile.route == "bypass-lan") {
            arrayList.add("-D")
        }
        service.data.processes!!.start(arrayList, null)
    }
}
