// Stand-in for the Huawei player SDK's DRM client (com.huawei.ca.OTTCA, a vendor library no
// registry serves). No content is protected here: settings are taken and every call answers 0, the
// code for success. Own code, written from its callers.
package com.huawei.ca;

import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;

public class OTTCA {

    public static int setVerimatrixInfo(VeriMatrixCaInfo info) {
        return 0;
    }

    public static int setNovelServer(String server) {
        return 0;
    }

    public static int setNovelData(byte[] data) {
        return 0;
    }

    public static int setNovelHttpHeader(String header) {
        return 0;
    }

    public static void registerNovel(int flag) {
    }
}
