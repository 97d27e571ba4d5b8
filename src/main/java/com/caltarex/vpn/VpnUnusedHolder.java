/*
 * Declares an empty final class with no members of its own.
 */
package com.caltarex.vpn;

public final class VpnUnusedHolder {
}
