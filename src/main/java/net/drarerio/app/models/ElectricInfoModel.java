/*
 * Holds one energy reading as a double with its date, month, timeNode and weekDay, plus Lombok
 * accessors, equals and hashCode.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ElectricInfoModel extends ModelBase implements Serializable {
    private String date;
    private double energy;
    private int month;
    private int timeNode;
    private String weekDay;

    @Override
    public void modelWithJson(String jsonString) {

    }
}
