// Stand-in for AgentWeb's PreAgentWeb: the built AgentWeb before its first URL.
package com.just.agentweb;

/** {@link #ready()} then {@link #go(String)} loads the first URL. */
public class PreAgentWeb {

    private final AgentWeb agentWeb;
    private boolean isReady;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        // Only a flag here; AgentWeb's ready() does the setup.
        isReady = true;
        return this;
    }

    public AgentWeb go(String url) {
        if (!isReady) {
            ready();
        }
        return agentWeb.go(url);
    }
}
