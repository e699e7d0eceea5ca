/*
 * Declares a column-list source whose cached copy can be marked stale.
 */
package com.ixberix.qidian.model.column;

import net.obvitra.common.Source;

public interface IColumnModel extends Source {

    void getColumns(CallBack callBack);

    void refreshCache();
}
