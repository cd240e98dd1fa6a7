/*
 * Forwards alias or tag settings to the JPush SDK through one shared instance. sendMessage checks
 * its input in order: a missing context or message is logged and dropped, then so is any action
 * other than ACTION_SET. A set request with an alias calls setAlias, otherwise its tags go to
 * setTags. The sequence number is passed to JPush unchanged so the push receiver can match the
 * answer to its request.
 */
package push;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import utils.Logger;

/**
 * Sends alias and tag requests to JPush, in the manner of JPush's TagAliasOperatorHelper:
 * {@code PushManager.getInstance().sendMessage(context, sequence, message)}. A message sets the
 * alias when it has one, else the tags. Only {@link #ACTION_SET} is used by the app.
 */
public final class PushManager {

    /** Replaces the alias or tags with the ones given. */
    public static final int ACTION_SET = 2;

    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sends one request; {@code sequence} lets the answer (in the push receiver) be matched to it.
     */
    public void sendMessage(Context context, int sequence, PushMessage message) {
        if (context == null || message == null) {
            Logger.log("push request " + sequence + " has no context or message");
            return;
        }
        if (message.action != ACTION_SET) {
            Logger.log("push request " + sequence + " has unsupported action " + message.action);
            return;
        }
        // The alias wins: a message carrying both an alias and tags sets only the alias, and its
        // tags are not sent.
        if (message.alias != null) {
            JPushInterface.setAlias(context, sequence, message.alias);
        } else if (message.tags != null) {
            JPushInterface.setTags(context, sequence, message.tags);
        } else {
            // A set request with neither alias nor tags reaches JPush not at all, only the log.
            Logger.log("push request " + sequence + " has neither alias nor tags");
        }
    }

    /**
     * One alias or tags request.
     */
    public static class PushMessage {
        /** What to do, e.g. {@link #ACTION_SET}. */
        public int action;
        /** The alias to set, or null for a tags request. */
        public String alias;
        /** Whether the new value replaces an existing one. */
        public boolean overwrite;
        /** The tags to set. */
        public Set<String> tags;
    }
}
