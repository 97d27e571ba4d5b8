package app.core

/** The user's IP and the flag drawable of its country, if one is known. */
data class CountryInfo(val ip: String?, val flagResId: Int?)
