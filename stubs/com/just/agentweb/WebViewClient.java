// Stand-in for AgentWeb's WebViewClient: the android.webkit WebViewClient callers override.
package com.just.agentweb;

/** A WebViewClient handed to AgentWeb. */
public class WebViewClient extends android.webkit.WebViewClient {
}
