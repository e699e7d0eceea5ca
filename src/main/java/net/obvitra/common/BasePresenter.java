package net.obvitra.common;

/**
 * MVP presenter 基类
 */
public interface BasePresenter {

    void start();

    void onDestroy();
}
