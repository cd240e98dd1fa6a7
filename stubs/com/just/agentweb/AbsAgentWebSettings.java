// Stand-in for AgentWeb's AbsAgentWebSettings: the library's default WebView settings, then the subclass's own.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Applies JavaScript, storage and zoom defaults; subclasses add theirs after calling super. */
public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    private WebSettings webSettings;

    protected AbsAgentWebSettings() {
    }

    @Override
    public AbsAgentWebSettings toSetting(WebView webView) {
        // AgentWeb also sets the cache mode by network state and appends to the user agent; this
        // stub does neither.
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    /** Called once AgentWeb is built, with it. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
