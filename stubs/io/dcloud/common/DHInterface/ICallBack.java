// Stand-in for DCloud's ICallBack: a result callback with a code and an argument.
package io.dcloud.common.DHInterface;

/** Receives a result code (1 success, -1 failure for the wgt release) and its data. */
public interface ICallBack {
    Object onCallBack(int code, Object pArgs);
}
