// Stand-in for CloudWalk's ResultPageCallback: told when the result page closes.
package cn.cloudwalk.libproject.callback;

/** Receives the result code and error code when the SDK's result page finishes. */
public interface ResultPageCallback {
    void onResultPageFinish(int resultCode, int errorCode);
}
