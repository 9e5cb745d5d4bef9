/*
 * Describes one video intercom device as Lombok data. Each @SerializedName pins the Gson JSON key,
 * so renaming a Java field leaves the wire format unchanged. The class is Serializable so it can
 * be passed whole, and it implements the picker view data interface so a picker can list it.
 */
package net.drarerio.app.models;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class VideoIntercomModel extends ModelBase implements Serializable, IPickerViewData {

    @SerializedName("id")
    private String id;

    /**
     * parentId, deviceType and status are boxed Integers, so a key absent from the JSON leaves
     * them null rather than zero.
     */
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


    @Override
    public void modelWithJson(String json) {

    }

    @Override
    public String getPickerViewText() {
        return deviceName;
    }
}
