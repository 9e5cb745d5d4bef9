/*
 * Describes one monitoring device, with each field bound by Gson to the JSON key of the same name.
 * It is Serializable and also serves as a picker entry, where the device name is the text shown.
 */
package net.drarerio.app.models;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MonitorModel extends ModelBase implements Serializable, IPickerViewData {

    @SerializedName("id")
    private String id;
    @SerializedName("parentId")
    private Integer parentId;
    @SerializedName("deviceType")
    private Integer deviceType;
    @SerializedName("deviceSerial")
    private String deviceSerial;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("status")
    private Integer status;
    @SerializedName("liveUrl")
    private String liveUrl;
    @SerializedName("bindTime")
    private String bindTime;
    @SerializedName("regionId")
    private String regionId;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomDesc")
    private String roomDesc;
    @SerializedName("regionDesc")
    private String regionDesc;
    @SerializedName("validateCode")
    private String validateCode;
    /**
     * channelNo is a primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("channelNo")
    private int channelNo;

    @Override
    public String getPickerViewText() {
        // A null deviceName gives a null picker label.
        return deviceName;
    }

    @Override
    public void modelWithJson(String json) {

    }
}
