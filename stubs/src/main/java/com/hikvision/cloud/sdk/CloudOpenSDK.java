// Plain stand-in for the Hikvision cloud SDK (a camera/cloud service) that lets the app's code run:
// its EZVIZ-compatible entry point, an EZOpenSDK of its own with its own access token.
package com.hikvision.cloud.sdk;

import com.videogo.openapi.EZOpenSDK;

public class CloudOpenSDK {

    private static final EZOpenSDK EZ_OPEN_SDK = new EZOpenSDK() {
    };

    public static EZOpenSDK getEZOpenSDK() {
        return EZ_OPEN_SDK;
    }
}
