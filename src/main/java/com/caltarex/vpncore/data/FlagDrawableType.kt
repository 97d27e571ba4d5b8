package com.caltarex.vpncore.data

/** Which flag drawable to show: the small one or the regular one. */
enum class FlagDrawableType { SMALL, DEFAULT }
