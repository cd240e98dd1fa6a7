// Stand-in for JPush's JCommonService: the SDK's bound service; this stand-in binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app declares a subclass; there is no push connection to serve. */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
