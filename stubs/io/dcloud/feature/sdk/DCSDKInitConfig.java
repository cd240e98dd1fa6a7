// Stand-in for DCloud uni-MP's DCSDKInitConfig: the SDK start settings.
package io.dcloud.feature.sdk;

/** Capsule button and background running settings, made with {@link Builder}. */
public class DCSDKInitConfig {

    private DCSDKInitConfig(Builder builder) {
    }

    /** Builder of the settings. */
    public static class Builder {
        /**
         * This and setEnableBackground ignore their argument here, unlike the real builder, which
         * keeps the setting.
         */
        public Builder setCapsule(boolean capsule) {
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
