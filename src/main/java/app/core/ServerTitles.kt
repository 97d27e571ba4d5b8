package app.core

import java.util.Locale

/**
 * Titles of the servers in the list: the country of the id's code, then the rest of the id
 * ("de" gives Germany, "us 2" gives United States 2).
 */
object ServerTitles {
    fun format(id: String): String {
        val parts = id.split(" ")
        val country = Locale("", parts[0].uppercase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH)
        return (listOf(country) + parts.drop(1)).joinToString(" ")
    }
}
