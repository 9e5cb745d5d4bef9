/*
 * Pairs a longitude and a latitude as public doubles, which Lombok also gives getters and setters.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LocationModel extends ModelBase {
    public double lontitude;
    public double latitude;

    @Override
    public void modelWithJson(String json) {
    }
}
