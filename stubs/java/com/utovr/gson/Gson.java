// Stand-in for the Gson copy bundled in the UtoVR SDK (com.utovr.gson, not served): hands on to
// the served com.google.gson.Gson.
package com.utovr.gson;

import java.lang.reflect.Type;

public final class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
