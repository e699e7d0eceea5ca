// Stand-in for the Huawei player SDK's native proxy (com.huawei.so, a vendor library no registry
// serves): the callback a player registers with OTTProxy. The stand-in proxy makes no calls back.
package com.huawei.so;

public interface ProxyCallback {
}
