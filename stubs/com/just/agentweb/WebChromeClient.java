// Stand-in for AgentWeb's WebChromeClient: the android.webkit WebChromeClient callers override.
package com.just.agentweb;

/** A WebChromeClient handed to AgentWeb. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
