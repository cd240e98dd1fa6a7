// Stand-in for Huawei Scan Kit's OnResultCallback: receives the codes a RemoteView found.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Receives scan results. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
