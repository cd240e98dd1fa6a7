// Stand-in for DCloud uni-MP's IOnUniMPEventCallBack: receives events a mini program sends to the host.
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.unimp.DCUniMPJSCallback;

/** Receives a mini program's event, with a callback to answer it. */
public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback);
}
