/*
 * Carries one chart curve: a type label, the current value as text, and an ordered list of x/y
 * points.
 */
package net.drarerio.app.models;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 这里是当前设备转换的曲线数据model
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LineChartModel extends ModelBase implements Serializable {

    private String type;
    private String currentValue;
    /**
     * Not initialized, so getList returns null until a list is set.
     */
    private List<PointInfo> list;

    @Override
    public void modelWithJson(String jsonString) {

    }

    /**
     * Serializable point that takes both floats in its constructor and lets setters change them
     * later; it defines no equals.
     */
    public static class PointInfo implements Serializable {

        public PointInfo(float x, float y) {
            this.x = x;
            this.y = y;
        }

        private float x;
        private float y;

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

}
