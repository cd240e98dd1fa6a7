// Stand-in for DCloud uni-MP's DCUniMPJSCallback: the answer path back to the mini program.
package io.dcloud.feature.unimp;

/** Hands a value back to the mini program that sent the event. */
public interface DCUniMPJSCallback {
    void invoke(Object data);
}
