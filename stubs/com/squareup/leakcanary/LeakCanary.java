// Stand-in for LeakCanary 1.x: tells whether this process is LeakCanary's heap analyzer process.
package com.squareup.leakcanary;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/** Only the analyzer-process check is used. */
public final class LeakCanary {

    private static final String ANALYZER_PROCESS_SUFFIX = ":leakcanary";

    private LeakCanary() {
    }

    /** True when the current process name ends with LeakCanary's ":leakcanary" suffix. */
    public static boolean isInAnalyzerProcess(Context context) {
        // The real LeakCanary 1.x reads the heap analyzer service's declared process from the
        // package manager; this stub only matches a fixed name suffix.
        String processName = Application.getProcessName();
        if (processName == null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        processName = info.processName;
                    }
                }
            }
        }
        return processName != null && processName.endsWith(ANALYZER_PROCESS_SUFFIX);
    }
}
