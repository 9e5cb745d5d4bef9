/*
 * Plain data holder on ModelBase whose Lombok equals/hashCode include ModelBase state, and
 * Serializable lets instances pass through Java serialization.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AdminModel extends ModelBase implements Serializable {

    private String bindTime;
    private long deviceId;
    private int main;
    private String nickname;
    private int regionPerm;
    private long relaId;
    private String remark;
    private int scenePerm;
    private int securityPerm;
    private int sex;
    private int status;
    private String tag;
    private String tel;
    private long userId;
    private String username;
    private String tagColor;
    private String roomIds;
    private int extendNo;
    /**
     * Lombok drops the is prefix from these setters, giving isSelected() with setSelected() and
     * isExtend() with setExtend().
     */
    private boolean isSelected;
    private boolean isExtend;

    @Override
    public void modelWithJson(String json) {

    }

}
