/*
 * Wraps a single vcode_md5 string with Lombok-generated accessors, equals and hashCode.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BaseDataModel extends ModelBase {
    private String vcode_md5;

    @Override
    public void modelWithJson(String jsonString) {

    }
}
