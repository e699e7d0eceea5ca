// Stand-in for the Gson copy bundled in the UtoVR SDK (com.utovr.gson, not served): hands on to
// the served com.google.gson.JsonObject.
package com.utovr.gson;

public final class JsonObject {

    private final com.google.gson.JsonObject object = new com.google.gson.JsonObject();

    public void addProperty(String property, String value) {
        object.addProperty(property, value);
    }

    public void addProperty(String property, Number value) {
        object.addProperty(property, value);
    }

    public void addProperty(String property, Boolean value) {
        object.addProperty(property, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
