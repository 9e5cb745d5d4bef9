/*
 * Holds a serial number with host type, versions and location as Serializable Lombok data whose
 * equality includes ModelBase's fields.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebLoginInfoModel extends ModelBase implements Serializable {

    private String sn;
    private String host_type;
    private String host_ver;
    private String cop_ver;
    private String host_location;

    @Override
    public void modelWithJson(String json) {

    }
}
