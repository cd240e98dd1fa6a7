// Stand-in for DCloud uni-MP's IUniMP: a running mini program.
package io.dcloud.feature.sdk.Interface;

/** An opened mini program. */
public interface IUniMP {
    String getAppid();

    boolean closeUniMP();
}
