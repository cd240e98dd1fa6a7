// Stand-in for Huawei Scan Kit's OnLightVisibleCallBack: told whether the flashlight button should show.
package com.huawei.hms.hmsscankit;

/** Receives the flashlight availability. */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
