// Stand-in for AndroidAutoSize's ExternalAdaptManager: the third-party activities that are not adapted.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

/** Classes whose activities keep the system density. */
public class ExternalAdaptManager {

    private final List<String> cancelAdaptList = new ArrayList<>();

    /** Adds a class that must not be adapted. */
    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        // Nothing in this stub reads the list, so no activity is actually left unadapted.
        if (targetClass != null && !cancelAdaptList.contains(targetClass.getCanonicalName())) {
            cancelAdaptList.add(targetClass.getCanonicalName());
        }
        return this;
    }
}
