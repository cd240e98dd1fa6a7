// Stand-in for AndroidAutoSize's AutoSizeConfig: sets each activity's density so the design width (in dp) fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Singleton settings. {@link #init(Application)} (run by {@link InitProvider}) reads the design
 * size from the manifest meta-data {@code design_width_in_dp} / {@code design_height_in_dp} and
 * adapts each activity as it is created, unless it is a {@link CancelAdapt} or listed in the
 * {@link ExternalAdaptManager}; a {@link CustomAdapt} gives its own size.
 */
public class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private Application application;
    private onAdaptListener onAdaptListener;
    private boolean excludeFontScale;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp;
    private int designHeightInDp;
    private float initDensity = -1;
    private int initDensityDpi;
    private float initScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the design size and starts adapting the application's activities (once). */
    public AutoSizeConfig init(Application application) {
        if (this.application != null) {
            return this;
        }
        this.application = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        initDensity = metrics.density;
        initDensityDpi = metrics.densityDpi;
        initScaledDensity = metrics.scaledDensity;
        int[] size = ScreenUtils.getScreenSize(application);
        screenWidth = size[0];
        screenHeight = size[1];
        readDesignSize(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                autoAdapt(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                autoAdapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    /** When true, the system font scale is left out of the scaled density. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    /** Sets the activity's density for its design size, or restores the system one. */
    public void autoAdapt(Activity activity) {
        if (application == null) {
            return;
        }
        if (activity instanceof CancelAdapt || externalAdaptManager.isCancelAdapt(activity.getClass())) {
            apply(activity, initDensity, initDensityDpi, initScaledDensity);
            return;
        }
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptBefore(activity, activity);
        }
        float sizeInDp;
        boolean baseOnWidth = true;
        if (activity instanceof CustomAdapt) {
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
            baseOnWidth = ((CustomAdapt) activity).isBaseOnWidth();
            if (sizeInDp <= 0) {
                sizeInDp = baseOnWidth ? designWidthInDp : designHeightInDp;
            }
        } else {
            sizeInDp = designWidthInDp;
        }
        if (sizeInDp > 0) {
            float density = (baseOnWidth ? screenWidth : screenHeight) / sizeInDp;
            float scaledDensity = excludeFontScale ? density : density * (initScaledDensity / initDensity);
            apply(activity, density, (int) (density * 160), scaledDensity);
        }
        if (onAdaptListener != null) {
            onAdaptListener.onAdaptAfter(activity, activity);
        }
    }

    private void apply(Activity activity, float density, int densityDpi, float scaledDensity) {
        if (density <= 0) {
            return;
        }
        for (DisplayMetrics metrics : new DisplayMetrics[]{activity.getResources().getDisplayMetrics(),
                application.getResources().getDisplayMetrics()}) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
            metrics.scaledDensity = scaledDensity;
        }
    }

    private void readDesignSize(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                designWidthInDp = info.metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, designWidthInDp);
                designHeightInDp = info.metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, designHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: activities are not adapted
        }
    }
}
