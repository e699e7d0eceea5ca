// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, not served): a recognition result;
// asrResult is its JSON text.
package com.alibaba.idst.nui;

public class AsrResult {

    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
