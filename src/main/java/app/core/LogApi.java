package app.core;

import kotlin.coroutines.Continuation;

/**
 * A request definition for the v1/log endpoint. Each parameter becomes a form field named by its
 * annotation.
 */
public interface LogApi {
    /**
     * This is a suspending call. It returns either the String result or a suspension marker, with
     * the result later delivered through the continuation.
     */
    @RequestMethod()
    @RequestPath("v1/log")
    Object postLog(@FormField("os") String os, @FormField("countryCode") String countryCode, @FormField("error") String error, @FormField("error_text") String errorText, @FormField("vpn_host") String vpnHost, @FormField("vpn_ip") String vpnIp, @FormField("vpn_port") String vpnPort, @FormField("device_id") String deviceId, @FormField("carrier") String carrier, @FormField("device") String device, @FormField("version") String version, @FormField("os_version") String osVersion, @FormField("connection_type") String connectionType, @FormField("connection_duration") int connectionDuration, @FormField("reserve") int reserve, @FormField("premium") int premium, @FormField("download_speed") int downloadSpeed, @FormField("upload_speed") int uploadSpeed, @FormField("vpn_download_speed") int vpnDownloadSpeed, @FormField("vpn_upload_speed") int vpnUploadSpeed, @FormField("vpntype") String vpnType, Continuation<? super String> continuation);
}
