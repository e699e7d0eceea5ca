package net.obvitra.common.indicator;

/**
 * 分页指示器基类, 页码规则由子类实现.
 */
public abstract class AbstractIndicator implements Indicator {
}
