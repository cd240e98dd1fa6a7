// Stand-in for JPush's JPushMessageReceiver: a broadcast receiver that turns JPush broadcasts into callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/** Subclasses override the callbacks they need. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        Object message = intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        if (JPushInterface.EVENT_NOTIFICATION_OPENED.equals(intent.getStringExtra(JPushInterface.EXTRA_EVENT))
                && message instanceof NotificationMessage) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    /** A notification was tapped. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
