// Stand-in for AgentWeb 4.x: a WebView (android.webkit) put into a parent view with a progress bar, built by the library's builder chain.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {@code AgentWeb.with(activity).setAgentWebParent(..).useDefaultIndicator()...createAgentWeb()
 * .ready().go(url)}. Holds the WebView and offers back handling, JS objects, the URL loader and
 * the lifecycle forwarding.
 */
public class AgentWeb {

    /** How strictly JS interfaces are checked (kept for the caller; all are added). */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final WebCreator webCreator;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final IUrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;
    private final SecurityType securityType;
    private final DefaultWebClient.OpenOtherPageWays openOtherPageWays;

    AgentWeb(CommonBuilder builder) {
        this.activity = builder.activity;
        this.securityType = builder.securityType;
        this.openOtherPageWays = builder.openOtherPageWays;
        this.webCreator = new WebCreator(activity, builder.parent, builder.layoutParams, builder.useIndicator);
        WebView webView = webCreator.getWebView();
        if (builder.settings != null) {
            builder.settings.toSetting(webView);
            // AgentWeb binds the settings to itself before toSetting runs; this stub binds after.
            if (builder.settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) builder.settings).bindAgentWebSupport(this);
            }
        } else {
            // With no settings given, AgentWeb applies its own default settings class; this stub
            // only enables JavaScript.
            webView.getSettings().setJavaScriptEnabled(true);
        }
        // AgentWeb wraps the caller's client in its DefaultWebClient, which handles links to other
        // apps according to openOtherPageWays; this stub sets the client directly.
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        webView.setWebChromeClient(new IndicatorChromeClient(builder.webChromeClient, webCreator.getIndicator()));
        this.jsInterfaceHolder = new JsInterfaceHolder(webView);
        jsInterfaceHolder.addJavaObjects(builder.javaObjects);
        this.urlLoader = new IUrlLoader(webView);
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    /** Starts the builder chain for an activity. */
    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Goes back in the WebView's history; false when there is nothing to go back to. */
    public boolean back() {
        WebView webView = webCreator.getWebView();
        // AgentWeb's back first leaves a full-screen video if one is shown; this stub only goes
        // back in history.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Tears the WebView down. */
    public void destroy() {
        webLifeCycle.onDestroy();
    }

    /** Loads the first URL (used by {@link PreAgentWeb#go}). */
    AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) {
            urlLoader.loadUrl(url);
        }
        return this;
    }

    /** First step of the chain: where the WebView goes. */
    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(activity, parent, lp);
        }
    }

    /** Second step: the progress indicator. */
    public static class IndicatorBuilder {
        private final CommonBuilder commonBuilder;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            commonBuilder = new CommonBuilder(activity, parent, lp);
        }

        public CommonBuilder useDefaultIndicator() {
            commonBuilder.useIndicator = true;
            return commonBuilder;
        }
    }

    /** Last step: clients, settings and JS objects, then {@link #createAgentWeb()}. */
    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams layoutParams;
        boolean useIndicator;
        IAgentWebSettings settings;
        android.webkit.WebChromeClient webChromeClient;
        android.webkit.WebViewClient webViewClient;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        final Map<String, Object> javaObjects = new LinkedHashMap<>();

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder addJavascriptInterface(String name, Object o) {
            javaObjects.put(name, o);
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            this.securityType = type;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
