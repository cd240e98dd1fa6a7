// Stand-in for DCloud uni-MP's IDCUniMPAppSplashView: the splash a host shows while a mini program starts.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Makes the splash view and removes it when the mini program is ready. */
public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String icon, String name);

    void onCloseSplash(ViewGroup rootView);
}
