// Stand-in for AgentWeb's IAgentWebSettings: applies settings to the WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings applied to the WebView when AgentWeb is built. */
public interface IAgentWebSettings<T extends WebSettings> {
    IAgentWebSettings toSetting(WebView webView);
}
