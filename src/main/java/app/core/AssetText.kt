package app.core

import android.content.res.AssetManager

/** The text of an asset file, or null when it cannot be read. */
fun readAssetText(assets: AssetManager, fileName: String): String? =
    runCatching { assets.open(fileName).bufferedReader().use { it.readText() } }.getOrNull()
