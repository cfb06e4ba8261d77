// Stand-in for the ad SDK's config: the app id and channel handed to QAdSdk.init.
package com.qadsdk.wpn.sdk;

public final class QAdConfig {

    final String appId;
    final String channel;

    private QAdConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public static final class Builder {
        private String appId;
        private String channel;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public QAdConfig build() {
            return new QAdConfig(appId, channel);
        }
    }
}
