/*
 * Every method shares one Gson built with a custom number strategy and HTML escaping turned off.
 * The readers catch any parse exception and return null. jsonToList also turns a null result into
 * an empty list.
 */
package net.drarerio.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberStrategy;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON in and out. Numbers read into untyped places (maps) come back as Integer when whole and
 * within int range, else Long or Double. A text that doesn't parse gives null.
 */
public class GsonUtil {

    private static final ToNumberStrategy WHOLE_AS_INTEGER = new ToNumberStrategy() {
        @Override
        public Number readNumber(JsonReader in) throws IOException {
            // The exact text is read into a BigDecimal before a type is chosen. 42 and 2.0 give
            // the Integers 42 and 2. 3000000000 fails intValueExact and gives a Long. 1.5 fails
            // both exact conversions and gives a Double.
            BigDecimal value = new BigDecimal(in.nextString());
            try {
                return value.intValueExact();
            } catch (ArithmeticException notInt) {
                try {
                    return value.longValueExact();
                } catch (ArithmeticException notLong) {
                    return value.doubleValue();
                }
            }
        }
    };

    private static final Gson gson = new GsonBuilder()
            .setObjectToNumberStrategy(WHOLE_AS_INTEGER)
            .disableHtmlEscaping()
            .create();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T GsonToBean(String json, TypeToken<T> type) {
        try {
            return gson.fromJson(json, type.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static Object GsonToBeanFromType(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static Map<String, Object> GsonToMaps(String json) {
        try {
            return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            // getParameterized builds ArrayList<cls>, so elements are read as cls rather than as
            // maps. Empty input or the literal null gives an empty list, and a parse error gives
            // null.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return null;
        }
    }
}
