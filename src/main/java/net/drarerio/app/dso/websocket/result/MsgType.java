/*
 * Message kinds whose JSON form is the quoted number in @SerializedName, so Gson maps "0" to TXT;
 * t holds the same number.
 */
package net.drarerio.app.dso.websocket.result;

import com.google.gson.annotations.SerializedName;

public enum MsgType {
    @SerializedName("-2")
    UNKNOWN_NOTIFY(-2),

    @SerializedName("-1")
    UNKNOWN(-1),

    @SerializedName("0")
    TXT(0);

    private int t;

    private MsgType(int tt) {
        t = tt;
    }



}
