package network

import kotlinx.serialization.Serializable

/**
 * Body of GET v1/vpnservers (VpnApiService). No caller reads a member of it yet.
 */
@Serializable
class VpnServerListResponse
