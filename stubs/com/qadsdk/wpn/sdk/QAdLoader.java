// Stand-in for the ad SDK's loader: answers on the main looper with an error or a QSplashAd for the slot.
package com.qadsdk.wpn.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

public final class QAdLoader {

    private final Context context;

    QAdLoader(Context context) {
        this.context = context;
    }

    public void loadSplashAd(QAdSlot slot, SplashAdListener listener) {
        QAdConfig config = QAdSdk.config;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null || TextUtils.isEmpty(config.appId)) {
                listener.onError(1001, "sdk not initialised");
            } else if (slot.width == 0 || slot.height == 0) {
                listener.onError(1002, "no ad fits a view of size " + slot.width + "x" + slot.height);
            } else {
                listener.onSplashAdLoad(new QSplashAd(context, slot));
            }
        });
    }

    public interface SplashAdListener {
        void activateContainer(ViewGroup container, boolean active);

        void onError(int code, String message);

        void onSplashAdLoad(QSplashAd ad);
    }
}
