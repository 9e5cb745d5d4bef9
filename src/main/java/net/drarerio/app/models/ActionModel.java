/*
 * Holds one action as a mutable bean built on ModelBase, with Lombok generating accessors,
 * toString, and equals/hashCode that also compare ModelBase state. Each constructor fills a
 * different subset of fields, and the fields it skips stay null or 0.0.
 */
package net.drarerio.app.models;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 单个动作bean类
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ActionModel extends ModelBase {
    private String key;
    private String keyChn;
    private String tip;  //提示
    private String suffix;  //后缀
    /**
     * Stays 0.0 unless one of the two range constructors sets it, and likewise max.
     */
    private double min;    //最小值
    private double max;   //最大值
    private String curValue;   //当前值
    private String curValueChn;
    /**
     * Only the two-argument constructor sets this, keeping the caller's map by reference, so later
     * changes to that map show here.
     */
    private Map<String, String> infraredValues;

    public ActionModel() {
    }

    public ActionModel(String key, Map<String, String> infraredValues) {
        this.key = key;
        this.infraredValues = infraredValues;
    }

    public ActionModel(String key, String tip, String suffix, double min, double max) {
        this.key = key;
        this.tip = tip;
        this.suffix = suffix;
        this.min = min;
        this.max = max;
    }

    public ActionModel(String key, String keyChn, String curValue, String curValueChn) {
        this.key = key;
        this.keyChn = keyChn;
        this.curValue = curValue;
        this.curValueChn = curValueChn;
    }

    /**
     * Sets every field except infraredValues, which stays null.
     */
    public ActionModel(String key, String keyChn, String curValue, String curValueChn, String tip, String suffix, double min, double max) {
        this.key = key;
        this.keyChn = keyChn;
        this.curValue = curValue;
        this.curValueChn = curValueChn;
        this.tip = tip;
        this.suffix = suffix;
        this.min = min;
        this.max = max;
    }

    @Override
    public void modelWithJson(String json) {
    }
}
