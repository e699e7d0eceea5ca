package com.huawei.PEPlayerInterface;

/**
 * The CDN node serving the stream, compared with equals to report only changes.
 */
public class PECdnInfo {
}
