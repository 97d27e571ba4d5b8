/*
 * Maps an index to a value built on each call: service and manager objects, the current time, a
 * keyboard delay read from resources, date formatters, JSON serial descriptors, a list of
 * numeral-zero characters, or a default subscription bundle type. The class holds no state besides
 * the index.
 */
package app.core

import com.caltarex.core.application.ApplicationType
import com.caltarex.core.application.R
import com.caltarex.core.util.format.DateFormatPattern
import com.caltarex.purchase.manager.data.SubscriptionBundleType
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.koin.core.context.GlobalContext

internal class SharedValueFactory(val index: Int) : ZeroArgFunction {
    /**
     * Negative indices and any index above 28 fall through to the else branch.
     */
    override operator fun invoke() = when (index) {
        0 -> VpnConnectionManager()
        1 -> AnalyticsClient()
        2 -> PreferencesRepository(PreferencesHolder.preferences)
        // The clock is read at call time, so each call returns a new epoch-millisecond timestamp.
        3 -> System.currentTimeMillis()
        4 -> ServiceInstance()
        5 -> ServiceInstance.createDefault()
        6 -> ServiceRegistry()
        7 -> {
            // The provider is resolved from the dependency container before the OS code is read.
            GlobalContext.get().get<ApplicationTypeProvider>()
            ApplicationType.VPN.backendOsCode
        }
        // The unchecked cast throws if the lazy value is not a String.
        8 -> (BuildValues.lazyString.value) as String
        9 -> AppContext.context.applicationContext.resources
            .getInteger(R.integer.fragment_initial_keyboard_delay).toLong()
        10 -> DateFormatPattern.d_MMM_yy.createFormatter()
        11 -> DateFormatPattern.d_MMM.createFormatter()
        12 -> DateFormatPattern.HHmm.createFormatter()
        13 -> DateFormatPattern.d_MMMM_yyyy_HHmm.createFormatter()
        14 -> DateFormatPattern.d_MMMM_HHmm.createFormatter()
        // Indices 12, 15 and 16 each build a separate formatter from the same HHmm pattern.
        15 -> DateFormatPattern.HHmm.createFormatter()
        16 -> DateFormatPattern.HHmm.createFormatter()
        17 -> DateFormatPattern.d_MMMM_yyyy.createFormatter()
        18 -> DateFormatPattern.d_MMMM.createFormatter()
        19 -> IpAddressTracker()
        20 -> JsonPrimitive.serializer().descriptor
        21 -> JsonNull.serializer().descriptor
        // This descriptor is built directly as a STRING-kind primitive under the given serial
        // name, not read from a serializer.
        22 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        23 -> JsonObject.serializer().descriptor
        24 -> JsonArray.serializer().descriptor
        25 -> JsonNull.serializer()
        26 -> ScopeHolder()
        27 -> Unit
        // Zero digits of several numeral systems.
        28 -> listOf("0", "٠", "۰", "०", "０").map { it.toCharArray()[0] }
        else -> SubscriptionBundleType.createDefault()
    }
}
