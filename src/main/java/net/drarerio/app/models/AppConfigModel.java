/*
 * Carries app settings as three strings, a region prefix and two URLs, with Lombok-generated
 * getters, setters, equals and hashCode.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AppConfigModel extends ModelBase {
    private String regionPrefix;
    private String userProtocolUrl;
    private String privatePolicyUrl;

    @Override
    public void modelWithJson(String jsonString) {

    }
}
