// Stand-in for CloudWalk's CwLiveConfig: collects the liveness settings; its licence check refuses every licence, so the check always ends in the SDK's licence error.
package cn.cloudwalk.libproject.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import cn.cloudwalk.libproject.callback.FrontDetectCallback;
import cn.cloudwalk.libproject.callback.ResultPageCallback;
import cn.cloudwalk.libproject.entity.ErrorInfo;

/**
 * Liveness settings. {@link #startActivty(Activity, Class)} first checks the licence. No vendor
 * licence can be verified here, so the check refuses every licence (the placeholder one
 * included): the liveness screen is not started and the registered callbacks get the licence
 * error on the main thread.
 */
public class CwLiveConfig {

    /** Result code given to the result page callback when the check did not run. */
    public static final int RESULT_FAIL = 0;

    /**
     * Apart from the licence and the two callbacks, these settings are only stored and never read,
     * so none of them changes what this stub does.
     */
    private String licence;
    private final List<Integer> actionList = new ArrayList<>();
    private int actionCount;
    private boolean checkScreen;
    private boolean randomAction;
    private int prepareStageTimeout;
    private int actionStageTimeout;
    private boolean playSound;
    private boolean showSuccessResultPage;
    private boolean showFailResultPage;
    private boolean showReadyPage;
    private boolean returnActionPic;
    private String saveLogoPath;
    private int imageCompressionRatio;
    private FrontDetectCallback frontDetectCallback;
    private String bottomTipsString;
    private String hiddenWatermask;
    private boolean recordVideo;
    private ResultPageCallback resultPageCallback;

    public CwLiveConfig licence(String licence) {
        this.licence = licence;
        return this;
    }

    public CwLiveConfig actionList(List<Integer> actionList) {
        this.actionList.clear();
        if (actionList != null) {
            this.actionList.addAll(actionList);
        }
        return this;
    }

    public CwLiveConfig actionCount(int actionCount) {
        this.actionCount = actionCount;
        return this;
    }

    public CwLiveConfig checkScreen(boolean checkScreen) {
        this.checkScreen = checkScreen;
        return this;
    }

    public CwLiveConfig randomAction(boolean randomAction) {
        this.randomAction = randomAction;
        return this;
    }

    public CwLiveConfig prepareStageTimeout(int prepareStageTimeout) {
        this.prepareStageTimeout = prepareStageTimeout;
        return this;
    }

    public CwLiveConfig actionStageTimeout(int actionStageTimeout) {
        this.actionStageTimeout = actionStageTimeout;
        return this;
    }

    public CwLiveConfig playSound(boolean playSound) {
        this.playSound = playSound;
        return this;
    }

    public CwLiveConfig showSuccessResultPage(boolean showSuccessResultPage) {
        this.showSuccessResultPage = showSuccessResultPage;
        return this;
    }

    public CwLiveConfig showFailResultPage(boolean showFailResultPage) {
        this.showFailResultPage = showFailResultPage;
        return this;
    }

    public CwLiveConfig showReadyPage(boolean showReadyPage) {
        this.showReadyPage = showReadyPage;
        return this;
    }

    public CwLiveConfig returnActionPic(boolean returnActionPic) {
        this.returnActionPic = returnActionPic;
        return this;
    }

    public CwLiveConfig saveLogoPath(String saveLogoPath) {
        this.saveLogoPath = saveLogoPath;
        return this;
    }

    public CwLiveConfig imageCompressionRatio(int imageCompressionRatio) {
        this.imageCompressionRatio = imageCompressionRatio;
        return this;
    }

    public CwLiveConfig frontDetectCallback(FrontDetectCallback frontDetectCallback) {
        this.frontDetectCallback = frontDetectCallback;
        return this;
    }

    public CwLiveConfig bottomTipsString(String bottomTipsString) {
        this.bottomTipsString = bottomTipsString;
        return this;
    }

    public CwLiveConfig hiddenWatermask(String hiddenWatermask) {
        this.hiddenWatermask = hiddenWatermask;
        return this;
    }

    public CwLiveConfig recordVideo(boolean recordVideo) {
        this.recordVideo = recordVideo;
        return this;
    }

    public CwLiveConfig resultPageCallback(ResultPageCallback resultPageCallback) {
        this.resultPageCallback = resultPageCallback;
        return this;
    }

    /**
     * Checks the licence and would start the liveness screen. The licence is always refused, so
     * the screen is never started and the callbacks receive the error. Returns false.
     */
    public boolean startActivty(Activity activity, Class<? extends Activity> liveActivity) {
        // The activity and liveActivity arguments are never used: no screen opens, and the outcome
        // reaches the caller only through the callbacks posted below.
        final ErrorInfo error = checkLicence(licence);
        final FrontDetectCallback detectCallback = frontDetectCallback;
        final ResultPageCallback pageCallback = resultPageCallback;
        // Posting defers both callbacks to a later main-thread turn, so they run after this method
        // has returned false, even when it was called on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (detectCallback != null) {
                detectCallback.onLivenessFail(error);
            }
            if (pageCallback != null) {
                pageCallback.onResultPageFinish(RESULT_FAIL, error.getErrorCode());
            }
        });
        return false;
    }

    /**
     * The licence check. Verifying a CloudWalk licence needs the vendor SDK, which this stand-in
     * is not, so no licence is ever accepted: an empty one is reported missing, any other one
     * (the "YOUR_CLOUDWALK_LICENCE" placeholder included) invalid.
     */
    static ErrorInfo checkLicence(String licence) {
        if (licence == null || licence.trim().isEmpty()) {
            return new ErrorInfo(ErrorInfo.CODE_LICENCE_MISSING, "licence is missing");
        }
        return new ErrorInfo(ErrorInfo.CODE_LICENCE_INVALID, "licence is invalid");
    }
}
