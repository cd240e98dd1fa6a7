// Stand-in for AgentWeb's DefaultWebClient: holds the ways of opening other apps' pages.
package com.just.agentweb;

/** The WebViewClient AgentWeb uses by default. */
public class DefaultWebClient extends WebViewClient {

    /** What to do with a link that opens another app: open directly, ask, or refuse. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
