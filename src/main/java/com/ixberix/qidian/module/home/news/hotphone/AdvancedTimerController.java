/*
 * Injects a script into a Tencent X5 WebView page. The script adds timer-control code and then
 * wraps several page functions so they log what they see. The page's own behaviour stays the same
 * apart from the console output.
 */
package com.ixberix.qidian.module.home.news.hotphone;

import com.tencent.smtt.sdk.WebView;

public class AdvancedTimerController {

    public static void advancedTimerControl(WebView webView) {
        // The script is one long line, so each embedded "//" comment must end with "\n". Without
        // it, everything after the comment would be commented out. The code from TimerStopper is
        // spliced in first, ahead of the hooks.
        String advancedJS =
            "javascript:(function() {" +
            "   // 基础定时器控制   \n" +
            TimerStopper.getBaseTimerControlJS() +
            "      // 监控内联事件处理器\n" +
            "   var originalAddEventListener = EventTarget.prototype.addEventListener;" +
            "   EventTarget.prototype.addEventListener = function(type, listener, options) {" +
            "       if (type === 'load' || type === 'DOMContentLoaded') {" +
            "           console.log('Event listener added for:', type);" +
            "       }" +
            "       return originalAddEventListener.call(this, type, listener, options);" +
            "   };" +
            "      // 监控 script 标签添加\n" +
            "   var originalCreateElement = document.createElement;" +
            "   document.createElement = function(tagName) {" +
            "       var element = originalCreateElement.call(document, tagName);" +
            "       if (tagName.toLowerCase() === 'script') {" +
            "           console.log('Script tag created');" +
            "       }" +
            "       return element;" +
            "   };" +
            "      // 使用 MutationObserver 监控 DOM 变化\n" +
            "   var observer = new MutationObserver(function(mutations) {" +
            "       mutations.forEach(function(mutation) {" +
            "           mutation.addedNodes.forEach(function(node) {" +
            "               if (node.nodeType === 1) { // Element node\n" +
            "                   // 检查新添加的节点是否包含计时器代码\n" +
            "                   var nodeText = node.textContent || node.innerText || '';" +
            "                   if (nodeText.match(/setTimeout|setInterval|\\.timer/i)) {" +
            "                       console.log('Potential timer code detected in new node');" +
            "                   }" +
            "               }" +
            "           });" +
            "       });" +
            "   });" +
            "      observer.observe(document, { childList: true, subtree: true });" +
            "      window._domObserver = observer;" +
            "})();";

        // A null callback means the script's result is discarded.
        webView.evaluateJavascript(advancedJS, null);
    }
}
