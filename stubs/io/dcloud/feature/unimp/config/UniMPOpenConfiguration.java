// Stand-in for DCloud uni-MP's UniMPOpenConfiguration: how to open a mini program.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/** Splash class, start arguments and the page to open. */
public class UniMPOpenConfiguration {
    public Class<? extends IDCUniMPAppSplashView> splashClass;
    public JSONObject arguments;
    public String redirectPath;
}
