/*
 * Describes one endpoint; with no arguments it uses a fixed host and port 443.
 */
package com.pelnerio.vpn.transport.entity

import androidx.annotation.Keep

@Keep
data class Server(val address: String = "fed51fe2247ec7d444dc004e5e23424bmu.fb75b9c97f0325dc2621d6310baff216iv.com",
                  val port: Int = 443)
