/*
 * Carries one breaker's electrical readings, namely voltage, current, leakage current, power,
 * frequency, temperature, energy and fault status, all kept as strings with Lombok accessors.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SingleBreakerBeanModel extends ModelBase implements Serializable {

    @Override
    public void modelWithJson(String json) {

    }

    private String voltage;
    private String current;
    private String leak_current;
    private String power;
    private String freq;
    private String temp;
    private String energy_kwh;
    private String fault_status;

}
