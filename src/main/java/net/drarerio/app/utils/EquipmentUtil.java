/*
 * Parses a device's attribute JSON string into a map, either to judge whether the device is on or
 * to fetch a single value as a string.
 */
package net.drarerio.app.utils;

import java.util.Map;

import net.drarerio.app.models.EquipmentModel;

public class EquipmentUtil {

    public static boolean isOnLine(EquipmentModel model) {
        boolean online = false;
        if (!EquipmentUtil.isEmpty(model.getAttr())) {
            Map map = GsonUtil.GsonToMaps(model.getAttr());
            // Any value "open" under any key means on. Otherwise level must be present, numeric
            // and not "0.0" or "255", with an integer part above 0, and no value may be "close".
            // For example, level "30" is on and "0.5" is off. A non-numeric level throws
            // NumberFormatException.
            if (map.containsValue("open")) {
                online = true;
            } else if (!EquipmentUtil.getStringByObject(map.get("level")).equals("0.0")
                    && !map.containsValue("close")
                    && map.containsKey("level")
                    && !EquipmentUtil.isEmpty(map.get("level"))
                    && !"255".equalsIgnoreCase(EquipmentUtil.getStringByObject(map.get("level")))
                    && Double.valueOf(EquipmentUtil.getStringByObject(map.get("level"))).intValue() > 0
                    ) {
                online = true;
            }
        }


        return online;
    }

    /**
     * Returns "" for an empty attr, a missing key, or a null or "null" value.
     */
    public static String getValue(String key, String attr) {
        String value = "";
        if (!isEmpty(attr)) {
            Map map = GsonUtil.GsonToMaps(attr);
            if (map.containsKey(key)) {
                value = EquipmentUtil.getStringByObject(map.get(key));
            }
        }

        return value;
    }

    /**
     * Treats null, "", and "null" in any case as empty.
     */
    protected static boolean isEmpty(Object object) {
        return object == null
                || "".equalsIgnoreCase(object.toString())
                || "null".equalsIgnoreCase(object.toString());
    }

    protected static String getStringByObject(Object object) {
        if (isEmpty(object)) {
            return "";
        } else {
            return object.toString();
        }
    }
}
