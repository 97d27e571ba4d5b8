package app.core

import com.caltarex.core.network.ip.IpResponse
import retrofit2.http.GET

/**
 * The address and country the backend sees for this device.
 */
interface IpApi {
    @GET("v1/ip")
    suspend fun getIp(): IpResponse

    @GET("v1/ip")
    suspend fun getIpAddress(): IpResponse
}
