/*
 * Defines a callback-based TV list source whose cached result callers can invalidate.
 */
package com.ixberix.qidian.model.tv;

import net.obvitra.common.Source;

public interface ITVModel extends Source {
    void getTV(Source.CallBack callBack);

    void getTV(Source.CallBack callBack, String typeId);

    void refreshCache();
}
