/*
 * Holds five string key constants for device channel, verify code, serial, token and init values,
 * and each value starts with an underscore.
 */
package net.drarerio.app.controller.security.cst;

public class SPKeys {

    public static final String DEVICE_CHANNEL_NO = "_DEVICE_CHANNEL_NO";
    public static final String DEVICE_VERIFY_CODE = "_DEVICE_VERIFY_CODE";
    public static final String DEVICE_SERIAL     = "_DEVICE_SERIAL";
    public static final String SP_SDK_OUATH_TOKEN_VAL     = "_SP_SDK_OUATH_TOKEN_VAL";
    public static final String SP_SDK_INIT_SUCCESS        = "_SP_SDK_INIT_SUCCESS";

}
