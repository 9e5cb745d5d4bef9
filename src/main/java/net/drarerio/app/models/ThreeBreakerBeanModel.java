/*
 * Holds one reading from a three-phase breaker as string fields: per-phase voltage and current,
 * leakage current, power, frequency, temperature, energy and fault status.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates the accessors, and equals and hashCode also compare the fields inherited from
 * ModelBase.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ThreeBreakerBeanModel extends ModelBase implements Serializable {

    private String voltage_a;
    private String voltage_b;
    private String voltage_c;
    private String current_a;
    private String current_b;
    private String current_c;
    private String leak_current;
    private String power;
    private String freq;
    private String temp;
    private String energy_kwh;
    private String fault_status;

    @Override
    public void modelWithJson(String object) {

    }
}
