/*
 * Request code used when starting the VPN service preparation activity.
 */
package com.caltarex.vpnclient;

public interface RequestCodes {
    int PREPARE_VPN_SERVICE_ACTIVITY_REQUEST_CODE = 142;
}
