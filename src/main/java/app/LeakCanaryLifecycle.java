/*
 * Hooks into application start-up: outside the LeakCanary analyzer process, it stores
 * RefWatcher.DISABLED in the app component extras under Keep= plus the RefWatcher class name. It
 * also installs an app manager listener whose every message branch does nothing.
 */
package app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import com.jess.arms.base.delegate.AppLifecycles;

public class LeakCanaryLifecycle implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // The analyzer process gets none of the setup below.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(application).extras().put("Keep=" + RefWatcher.class.getName(), RefWatcher.DISABLED);

        ArmsUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((appManager, message) -> {
            switch (message.what) {
                case 100:
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
