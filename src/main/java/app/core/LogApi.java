/*
 * Retrofit endpoint that reports a VPN connection event. postLog sends a form-encoded POST to
 * v1/log, relative to the client's base URL, with one form field per parameter, and suspends until
 * the response body arrives as a String.
 */
package app.core;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogApi {
    /**
     * The int fields, such as speeds, duration and the premium flag, are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("v1/log")
    Object postLog(@Field("os") String os, @Field("countryCode") String countryCode, @Field("error") String error, @Field("error_text") String errorText, @Field("vpn_host") String vpnHost, @Field("vpn_ip") String vpnIp, @Field("vpn_port") String vpnPort, @Field("device_id") String deviceId, @Field("carrier") String carrier, @Field("device") String device, @Field("version") String version, @Field("os_version") String osVersion, @Field("connection_type") String connectionType, @Field("connection_duration") int connectionDuration, @Field("reserve") int reserve, @Field("premium") int premium, @Field("download_speed") int downloadSpeed, @Field("upload_speed") int uploadSpeed, @Field("vpn_download_speed") int vpnDownloadSpeed, @Field("vpn_upload_speed") int vpnUploadSpeed, @Field("vpntype") String vpnType, Continuation<? super String> continuation);
}
