/*
 * Holds one user message record as Lombok-generated properties; because callSuper is true, equals
 * and hashCode also take in the fields inherited from ModelBase.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserMessageModel extends ModelBase {

    private String content;
    private long createTime;
    private long deviceId;
    private long id;
    private String name;
    private String sn;
    private String startTimeFrom;
    private String startTimeTo;
    private int type;
    private long userId;

    @Override
    public void modelWithJson(String json) {

    }
}
