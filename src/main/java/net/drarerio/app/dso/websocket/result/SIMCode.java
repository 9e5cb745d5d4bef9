/*
 * Integer status codes shared by the send and receive paths.
 */
package net.drarerio.app.dso.websocket.result;

public interface SIMCode {
    /**
     * The receive callbacks treat exactly this value as success; any other errcode, from the
     * server or from ForC, is passed to failure.
     */
    int COMMON_SEND_OK = 0;
    int COMMON_DATA_SEND_FAIL = 3;
    int COMMON_INVALID_DATA = 4;
    int COMMON_RECEIVE_OK = 5;
    int COMMON_DATA_RECEIVE_FAIL = 6;

    /**
     * Local codes run from 201 to 212, written in mixed hex and decimal (0xC9 is 201, 0xD0 is
     * 208), plus 300 for a JSON parse failure. None of them equals a code above, so they can share
     * one failure channel with server errcodes.
     */
    interface ForC {
        /**
         * C库与服务器断连
         */
        int BREOKEN_CONNECT_TO_SERVER = 0xC9;
        /**
         * C库与服务器连接失败
         */
        int BAD_CONNECT_TO_SERVER = 0xCA;

        /**
         * SDK处于非working状态
         */
        int CLIENT_SDK_NO_INITIALED = 0xCB;

        /**
         * C库中本地网络不正常
         */
        int LOCAL_NETWORK_NOT_WORKING = 0xCC;

        /**
         * 没有获取到国家和运营商信息
         */
        int TO_SERVER_NET_INFO_NOT_SETUP = 0xCD;

        /**
         * 未连接服务器，socket创建失败
         */
        int COMMON_SOCKET_NULL = 0xCE;

        /**
         * 参数为空
         */
        int PARAM_NULL = 207;

        /**
         * 会话登陆此引擎成功
         */
        int LOCAL_SESSION_OK = 0xD0;

        /**
         * 会话登陆此引擎失败
         */
        int LOCAL_SESSION_FAIL = 209;

        /**
         * 系统异常
         */
        int EXCEPTION = 210;

        /**
         * 权限不足/没有权限
         */
        int PERMISSION_DEND = 211;

        /**
         * 未收到服务器回执
         */
        int NO_ACK = 212;

        /**
         * json解析失败
         */
        int JSON_FAILE = 0x12C;
    }

}
