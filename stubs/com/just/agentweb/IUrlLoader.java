// Stand-in for AgentWeb's URL loader: loads, reloads and stops pages of the WebView.
package com.just.agentweb;

import android.webkit.WebView;

import java.util.Map;

/** Loads URLs into the WebView. */
public class IUrlLoader {

    private final WebView webView;

    IUrlLoader(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        // Unlike AgentWeb's loader, there is no switch to the main thread here.
        webView.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public void reload() {
        webView.reload();
    }

    public void stopLoading() {
        webView.stopLoading();
    }
}
