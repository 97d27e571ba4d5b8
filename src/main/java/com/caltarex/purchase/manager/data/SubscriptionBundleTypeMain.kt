package com.caltarex.purchase.manager.data

// Main version's bundle type: its serializer is DispatchLambda kinds 19/20 (typeName both ways).
enum class SubscriptionBundleType(val typeName: String) {
    BASIC("basic"),
    DISCOUNT("discount"),
    CHAIN("chain"),
    SESSION("session");

    companion object {
        fun createDefault(): SubscriptionBundleType = BASIC
    }
}
