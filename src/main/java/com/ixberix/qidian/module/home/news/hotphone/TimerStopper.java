/*
 * Makes a page's timers stoppable from the app. stopAllTimers injects getBaseTimerControlJS, which
 * wraps setTimeout and setInterval to record each id. executeStopTimers then calls the injected
 * window.stopAllAppTimers to clear them. Both calls must target the same loaded page, because a
 * reload gives a fresh window without the wrappers.
 */
package com.ixberix.qidian.module.home.news.hotphone;

import com.tencent.smtt.sdk.WebView;

public class TimerStopper {

    /**
     * 向页面注入定时器追踪脚本
     * @param webView 目标页面
     */
    public static void stopAllTimers(WebView webView) {
        // 重写定时器函数，实现追踪机制
        webView.evaluateJavascript(getBaseTimerControlJS(), null);


    }


    /**
     * Checks that window.stopAllAppTimers exists, so calling this before injection or after a
     * reload does nothing. With a null result callback, the caller gets no report of what was
     * cleared.
     */
    public static void executeStopTimers(WebView webView) {
        // 通过页面原有API停止定时器
        String stopScript = "javascript:if(window.stopAllAppTimers){window.stopAllAppTimers();}";
        webView.evaluateJavascript(stopScript, null);
    }

    // 基础定时器控制脚本
    public static String getBaseTimerControlJS() {
        // The originals are saved only on the first injection, so a second injection wraps the
        // originals rather than the wrappers. But _activeTimers is reset on each injection, which
        // drops ids recorded earlier. Timers made before injection are never tracked, and cleared
        // ids stay listed until stopAllAppTimers empties the list.
        return "javascript:(function() {" +
                // 保存原始定时器方法（防重复创建）
                "   if (!window._originalFunctions) {" +
                "       window._originalFunctions = {" +
                "           setTimeout: window.setTimeout," +
                "           setInterval: window.setInterval," +
                "           clearTimeout: window.clearTimeout," +
                "           clearInterval: window.clearInterval" +
                "       };" +
                "   }" +

                // 初始化定时器记录数组
                "   window._activeTimers = [];" +

                // 重写setTimeout方法
                "   window.setTimeout = function(callback, delay) {" +
                "       var timerId = window._originalFunctions.setTimeout(callback, delay);" +
                "       window._activeTimers.push({id: timerId, type: 'timeout'});" +
                "       return timerId;" +
                "   };" +

                // 重写setInterval方法
                "   window.setInterval = function(callback, interval) {" +
                "       var timerId = window._originalFunctions.setInterval(callback, interval);" +
                "       window._activeTimers.push({id: timerId, type: 'interval'});" +
                "       return timerId;" +
                "   };" +

                // 重写clearTimeout方法
                "   window.clearTimeout = function(timerId) {" +
                "       window._originalFunctions.clearTimeout(timerId);" +
                "   };" +

                // 重写clearInterval方法
                "   window.clearInterval = function(timerId) {" +
                "       window._originalFunctions.clearInterval(timerId);" +
                "   };" +

                // 定义全局停止方法
                "   window.stopAllAppTimers = function() {" +
                "       window._activeTimers.forEach(function(timer) {" +
                "           if (timer.type === 'timeout') window._originalFunctions.clearTimeout(timer.id);" +
                "           else window._originalFunctions.clearInterval(timer.id);" +
                "       });" +
                "       window._activeTimers = [];" +
                "   };" +
                "})();";
    }

}
