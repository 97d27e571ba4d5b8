package app.core

import com.caltarex.component.R

/** Flag drawables by upper-case country code: small is the 18 dp one, regular the 24 dp one. */
object CountryFlags {
    @JvmStatic
    val flagsByCode: Map<String, FlagResIds> by lazy {
        val ids = R.drawable::class.java.fields.associate { it.name to it.getInt(null) }
        ids.keys.mapNotNull { Regex("styled_ic_flag_([a-z]{2})_18").matchEntire(it)?.groupValues?.get(1) }
            .mapNotNull { code ->
                val regular = ids["styled_ic_flag_${code}_24"] ?: return@mapNotNull null
                code.uppercase() to FlagResIds(ids.getValue("styled_ic_flag_${code}_18"), regular)
            }.toMap()
    }
}
