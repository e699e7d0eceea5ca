/*
 * Implementations supply the request parameter map and the symbol string a query uses.
 */
package net.obvitra.common;

import java.util.Map;

/**
 * 数据查询条件: 请求地址与参数
 */
public interface Specification {

    Map<String, Object> getParams();

    String getSymbol();
}
