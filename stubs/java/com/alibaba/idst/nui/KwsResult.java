// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, not served): a keyword-spotting
// result; the stand-in spots none.
package com.alibaba.idst.nui;

public class KwsResult {
}
