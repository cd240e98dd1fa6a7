// Stand-in for AndroidAutoSize's AutoSizeConfig: holds the settings the app makes (no adaptation is started here).
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

/**
 * Singleton settings: the {@link ExternalAdaptManager}, the font-scale choice, the screen size and
 * the adapt listener the app gives at start.
 */
public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();
    private onAdaptListener onAdaptListener;
    private boolean excludeFontScale;
    private int screenWidth;
    private int screenHeight;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }

    /** When true, the system font scale is left out of the scaled density. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        // Here this and the other setters only store their value and nothing reads it; the real
        // library uses these settings when it changes each activity's density.
        this.excludeFontScale = excludeFontScale;
        return this;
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
}
