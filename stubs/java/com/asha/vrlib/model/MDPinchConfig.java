// Stand-in for MD360Player (com.asha.vrlib, not served): the pinch-zoom limits given to the
// library builder, which nothing here uses.
package com.asha.vrlib.model;

public class MDPinchConfig {

    public MDPinchConfig setMin(float min) {
        return this;
    }

    public MDPinchConfig setMax(float max) {
        return this;
    }

    public MDPinchConfig setDefaultValue(float defaultValue) {
        return this;
    }
}
