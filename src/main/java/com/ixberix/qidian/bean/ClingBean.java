/*
 * Wraps a ClingDevice and treats two wrappers as equal when their devices report the same friendly
 * name.
 */
package com.ixberix.qidian.bean;

import com.yanbo.lib_screen.entity.ClingDevice;

import java.io.Serializable;

public class ClingBean implements Serializable {
    private ClingDevice clingDevice;

    public ClingDevice getClingDevice() {
        return clingDevice;
    }

    public void setClingDevice(ClingDevice clingDevice) {
        this.clingDevice = clingDevice;
    }

    /**
     * Anything that is not a ClingBean is unequal. List.contains and indexOf rely on equals, so
     * same-named devices count as one entry there.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof  ClingBean){
            ClingBean bean = (ClingBean)o;
            if(this.clingDevice.getDevice().getDetails().getFriendlyName().equals(bean.getClingDevice().getDevice().getDetails().getFriendlyName())){
                return true;
            }
        }
        return false;
    }
}
