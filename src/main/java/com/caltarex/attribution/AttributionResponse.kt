package com.caltarex.attribution

/**
 * The attribution API's answer for an install referrer: the click URL and the partner click id,
 * each absent when unknown.
 */
class AttributionResponse(
    val internalAlohaClickUrl: String?,
    val partnerAttributionClickId: String?,
)
