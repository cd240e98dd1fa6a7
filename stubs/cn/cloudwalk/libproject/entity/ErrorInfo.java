// Stand-in for CloudWalk's ErrorInfo: an error code and message from the liveness SDK.
package cn.cloudwalk.libproject.entity;

/** Why a liveness check did not succeed. */
public class ErrorInfo {

    /** No licence string was given. */
    public static final int CODE_LICENCE_MISSING = 20001;
    /** The licence was refused. */
    public static final int CODE_LICENCE_INVALID = 20002;

    private final int errorCode;
    private final String errorMsg;

    public ErrorInfo(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", errorMsg='" + errorMsg + "'}";
    }
}
