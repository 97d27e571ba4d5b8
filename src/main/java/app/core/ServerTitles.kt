package app.core

import com.caltarex.resources.R
import java.util.Locale

/**
 * Titles of the servers in the list: the fixed ids take their set names (as VpnLocation.title), any
 * other id the country of its code, then the rest of the id ("de" gives Germany, "us 2" gives United States 2).
 */
object ServerTitles {
    fun format(id: String): String {
        when (id) {
            "fastest_server" -> return StringFormatter.getString(R.string.vpn_country_fastest_server, "getString(...)")
            "fastest_premium_server" -> return StringFormatter.getString(R.string.vpn_country_fastest_premium_server, "getString(...)")
            "TOR" -> return "Darkweb"
        }
        val parts = id.split(" ")
        val country = Locale("", parts[0].uppercase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH)
        return (listOf(country) + parts.drop(1)).joinToString(" ")
    }
}
