// Plain stand-in for the EZVIZ camera SDK's stream library (a camera/cloud service) that lets the
// app's code run: its JSON helper, done with Gson.
package com.ez.stream;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
