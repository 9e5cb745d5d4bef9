/*
 * Holds three string key constants, and each value is the constant's own name written in
 * lowercase.
 */
package net.drarerio.app.controller.security.cst;

public class ActKey {

    //用于局域网设备搜索的列表数据传递
    public static final String LAN_DEVICE_INFO      = "lan_device_info";
    public static final String LAN_DEVICE_FUNC_TYPE = "lan_device_func_type";
    //用于局域网设备搜索的功能标题传递
    public static final String LAN_DEVICE_SCAN_FUNC_TITLE = "lan_device_scan_func_title";
}
