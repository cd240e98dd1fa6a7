// Stand-in for DCloud uni-MP's IDCUniMPPreInitCallback: told when the SDK finished initialising.
package io.dcloud.feature.sdk.Interface;

/** Receives whether initialisation succeeded. */
public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
