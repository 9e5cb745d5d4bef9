/*
 * Lombok bean describing one channel of a video device, with a hand-written toString replacing the
 * generated one.
 */
package net.drarerio.app.models;

import lombok.Data;

@Data
public class HikChannelModel {
    private String channelId;
    private String channelName;
    private int channelNo;
    private int channelStatus;
    private String channelType;
    private String deviceSerial;

    /**
     * Quotes the string fields but not the int fields, so a null channelName prints as 'null'
     * inside quotes.
     */
    @Override
    public String toString() {
        return "HikChannelModel{" +
                "channelId='" + channelId + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelNo=" + channelNo +
                ", channelStatus=" + channelStatus +
                ", channelType='" + channelType + '\'' +
                ", deviceSerial='" + deviceSerial + '\'' +
                '}';
    }
}
