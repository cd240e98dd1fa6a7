// Stand-in for AgentWeb's JsInterfaceHolder: adds Java objects to the page's JavaScript.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import java.util.Map;

/** Adds JS interface objects to the WebView. */
public class JsInterfaceHolder {

    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsInterfaceHolder addJavaObject(String k, Object v) {
        webView.addJavascriptInterface(v, k);
        return this;
    }

    public JsInterfaceHolder addJavaObjects(Map<String, Object> maps) {
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            addJavaObject(entry.getKey(), entry.getValue());
        }
        return this;
    }
}
