/*
 * Describes a timed task: owner, status flags, rule id and name, a time condition nested down to
 * an at-time, and an action list whose entries are read from the key ontrue.
 */
package net.drarerio.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TimeTaskModel extends ModelBase implements Serializable {


    private String owner;
    //是否激活
    private String active;
    //是否隐藏
    private String visible;
    // 定时任务的id
    private String rule_id;

    private String name;

    private TimeCondition condition;

    /**
     * Starts as an empty ActionList, so getAction_list returns non-null until something replaces
     * it.
     */
    private ActionList action_list = new ActionList();


    private String test = "";


    @Override
    public void modelWithJson(String object) {

    }

    /**
     * The nested classes are inner, not static, so each needs an enclosing TimeTaskModel instance,
     * as in outer.new TimeCondition().
     */
    @Data
    public class TimeCondition implements Serializable {


        private String type;

        private TimeContent content;


    }

    @Data
    public class TimeContentAT implements Serializable {

        private String min;
        private String hour;
        private String wdays;
    }

    @Data
    public class TimeContent implements Serializable {

        /**
         * Typed as Object, so any value shape can be stored here.
         */
        private Object timeArr;
        private List<String> wdaysArr;

        private TimeContentAT at;

    }

    @Data
    public class ActionList implements Serializable {
        /**
         * Maps the JSON key ontrue onto this list during Gson (de)serialization.
         */
        @SerializedName(value = "ontrue")
        private List<ExecutionAction> executionActions;
    }

}
