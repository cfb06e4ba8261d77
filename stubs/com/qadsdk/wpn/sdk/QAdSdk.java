// Stand-in for the ad SDK's entry point: keeps the config and makes ad loaders.
package com.qadsdk.wpn.sdk;

import android.content.Context;

public final class QAdSdk {

    static volatile QAdConfig config;

    public static void init(Context context, QAdConfig config) {
        QAdSdk.config = config;
    }

    public static AdManager getAdManager() {
        return new AdManager();
    }

    public static final class AdManager {
        public QAdLoader createAdLoader(Context context) {
            return new QAdLoader(context);
        }
    }
}
