package app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import utils.ColorUtil;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import lifecycle.AppLifecycle;

public class LeakCanaryLifecycle implements AppLifecycle {

    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        // The leak analyzer runs in its own process, and this keeps app setup out of it.
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        // Stores RefWatcher.DISABLED under a "Keep=" key in the app component's extras.
        ColorUtil.obtainAppComponent(application).extras().put("Keep=" + RefWatcher.class.getName(), RefWatcher.DISABLED);

        ColorUtil.obtainAppComponent(application).imageLoader().setHandleListener((imageLoader, message) -> {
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
