// Stand-in for the Baidu location SDK (com.baidu.location, not served): a location fix; only its
// city is read.
package com.baidu.location;

public class BDLocation {

    private final String city;

    public BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
