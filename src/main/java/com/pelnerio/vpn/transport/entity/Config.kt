/*
 * Wraps an optional server entry; the no-argument constructor leaves it null.
 */
package com.pelnerio.vpn.transport.entity

import androidx.annotation.Keep

@Keep
data class Config(val server: Server? = null)
