// Stand-in for AgentWeb's WebCreator: makes the WebView (with an optional top progress bar) inside the given parent.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Holds the WebView and the frame put into the caller's parent view. */
public class WebCreator {

    private final WebView webView;
    private final FrameLayout webParentLayout;
    private final ProgressBar indicator;

    WebCreator(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, boolean useIndicator) {
        webParentLayout = new FrameLayout(activity);
        webView = new WebView(activity);
        webParentLayout.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (useIndicator) {
            // AgentWeb uses its own animated indicator view; this stub uses a plain horizontal
            // ProgressBar.
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            webParentLayout.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            indicator = null;
        }
        if (lp != null) {
            parent.addView(webParentLayout, lp);
        } else {
            parent.addView(webParentLayout);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    ProgressBar getIndicator() {
        return indicator;
    }
}
