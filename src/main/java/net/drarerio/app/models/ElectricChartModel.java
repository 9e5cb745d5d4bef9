/*
 * Holds chart points as a list of ElectricInfo pairs, each an x label string and a float y value.
 */
package net.drarerio.app.models;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Data
@EqualsAndHashCode(callSuper = true)
public class ElectricChartModel extends ModelBase implements Serializable {
    private List<ElectricInfo> list;

    @Override
    public void modelWithJson(String jsonString) {

    }

    /**
     * ElectricInfo defines no equals of its own, so the list equality Lombok adds to
     * ElectricChartModel compares points by identity.
     */
    @AllArgsConstructor
    @Setter
    @Getter
    public static class ElectricInfo implements Serializable {
        private String x;
        private float y;
    }
}
