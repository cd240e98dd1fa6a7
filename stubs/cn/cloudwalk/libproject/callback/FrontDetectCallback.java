// Stand-in for CloudWalk's FrontDetectCallback: the outcome of a liveness check.
package cn.cloudwalk.libproject.callback;

import cn.cloudwalk.libproject.entity.ErrorInfo;
import cn.cloudwalk.libproject.entity.LiveInfo;

/** Receives success, cancellation or failure of a check. */
public interface FrontDetectCallback {
    void onLivenessSuccess(LiveInfo info);

    void onLivenessCancel(int errorCode);

    void onLivenessFail(ErrorInfo info);
}
