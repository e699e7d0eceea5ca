package net.obvitra.common;

/**
 * MVP view 基类, presenter 通过 bindPresenter 绑定到 view.
 */
public interface BaseView<T> {

    void bindPresenter(T presenter);

    void unbindPresenter();

    /**
     * 显示网络错误
     */
    void showNetError();

    /**
     * 显示空数据
     */
    void showEmpty();
}
