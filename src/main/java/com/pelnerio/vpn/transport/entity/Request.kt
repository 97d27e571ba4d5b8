/*
 * Pairs a request kind with a progress state, both mutable so one instance can be updated in
 * place.
 */
package com.pelnerio.vpn.transport.entity

import androidx.annotation.Keep

@Keep
data class Request(var type: Request.RequestType, var value: Request.RequestState) {
    enum class RequestType {
        GET_SERVER
    }

    enum class RequestState {
        /**
         * Ordinals run 0 to 2 in this declared order.
         */
        NEW_REQUEST, PROCESSING, DONE
    }
}
