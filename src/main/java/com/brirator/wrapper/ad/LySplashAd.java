/*
 * Wraps the QAdSdk splash ad SDK in two entry points: launchSplash loads a splash ad and shows it
 * at once, and loadSplashAd loads it and hands the caller an action that shows it later. Both
 * check the builder, read the app id and channel from manifest meta-data, and initialise the SDK.
 * Each then arms a timeout and posts the load request on the builder's view root. A per-request
 * AtomicBoolean lets only the first of timeout, error or load answer the caller. Show, click, skip
 * and time-over events go to the caller, and AdShowRecords opens and closes a record of each shown
 * ad.
 */
package com.brirator.wrapper.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.brirator.aaa.AdShowRecords;
import com.brirator.aaa.AdTag;
import com.brirator.aaa.ChannelKey;
import com.brirator.aaa.ManifestMetaData;
import com.brirator.aaa.SdkSettings;
import com.brirator.wrapper.interfaces.ISplashAdCallback;
import com.brirator.wrapper.interfaces.ISplashAdLoadCallback;
import com.brirator.wrapper.ui.LySplashActivity;
import com.lygamesdk.base.polling.RtLog;
import com.qadsdk.wpn.sdk.QAdConfig;
import com.qadsdk.wpn.sdk.QAdLoader;
import com.qadsdk.wpn.sdk.QAdSdk;
import com.qadsdk.wpn.sdk.QAdSlot;
import com.qadsdk.wpn.sdk.QSplashAd;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds no per-request fields, since each call builds its own answered flag and listeners, so two
 * requests on one instance do not share state.
 */
public final class LySplashAd {

    public static final String TAG = "LySplashAd";

    /**
     * Returns true when the builder cannot be used. TextUtils.isEmpty counts both null and "" as
     * empty. The id is checked first, so with both a bad id and a null root only the id error is
     * logged.
     */
    private boolean paramNotCorrect(LySplashAdBuilder builder) {
        if (TextUtils.isEmpty(builder.getSplashId())) {
            Log.e(TAG, "SPLASH_AD_ID is empty");
            return true;
        } else if (builder.getViewRoot() == null) {
            Log.e(TAG, "ViewRoot is null");
            return true;
        }
        return false;
    }


    /***
     * 加载广告
     */
    public void launchSplash(Activity activity, LySplashAdBuilder builder, ISplashAdCallback callback) {
        // The null check short-circuits, so paramNotCorrect never sees a null builder. Bad input
        // is reported as a skip rather than a load failure, so the caller carries on as if the
        // splash ended.
        if (builder == null || paramNotCorrect(builder)) {
            callback.onAdSkip();
            return;
        }

        String appid = ManifestMetaData.get(activity, "LYSDK_AD_APP_ID");
        String channelId = ManifestMetaData.get(activity, "LYSDK_APP_CHANNEL");
        // The channel is checked before the app id, so when both are missing only the channel
        // error is logged and onAdSkip fires once.
        if (TextUtils.isEmpty(channelId)) {
            Log.e(TAG, "LYSDK_APP_CHANNEL 未设置");
            callback.onAdSkip();
            return;
        }
        if (TextUtils.isEmpty(appid)) {
            Log.e(TAG, "LYSDK_AD_APP_ID 未设置");
            callback.onAdSkip();
            return;
        }
        // A failed init is only printed and the request still goes ahead. If the SDK then never
        // answers, the timeout below still reports onLoadFail.
        try {

            String channel = ChannelKey.of(channelId);
            Log.d("splashdbg", "key:" + channel);
            QAdSdk.init(activity, new QAdConfig.Builder().setAppId(appid)
                    .setChannel(channel).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set by whichever of timeout, onError or onSplashAdLoad comes first. getAndSet checks and
        // sets in one atomic step, so the caller gets exactly one of onLoadFail or a shown ad.
        AtomicBoolean answered = new AtomicBoolean(false);

        RtLog.log("ad_request", AdTag.SPLASH, "", true);
        // Moves the scheduling onto the main thread, so launchSplash can be called from any thread
        // before the view root is used.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The timer is armed before the request, with the splash load timeout from SdkSettings.
                builder.getViewRoot().postDelayed(() -> {
                    // Example: with a 3000 ms timeout and the ad loaded at 3200 ms, this runnable
                    // has already set the flag. The caller gets onLoadFail(-1, "load time out")
                    // and the late ad is dropped in onSplashAdLoad.
                    if (!answered.getAndSet(true)) {
                        RtLog.log("ad_time_out", AdTag.SPLASH, "", true);
                        callback.onLoadFail(-1, "load time out");
                    }
                }, SdkSettings.INSTANCE.getSplashLoadTimeoutMs());

                // Posting to the view root defers the request until that view's queue runs it, so
                // the slot size is read then and not now. A root that has not been laid out still
                // yields 0 for width and height.
                builder.getViewRoot().post(() -> loadAd(activity, builder, answered, callback));
            }

            // Sizes the ad slot from the view root's current pixel width and height and uses the
            // builder's splash id as the code id.
            private void loadAd(Activity activity, LySplashAdBuilder builder, AtomicBoolean answered, ISplashAdCallback callback) {
                QAdSdk.getAdManager().createAdLoader(activity)
                        .loadSplashAd(new QAdSlot.Builder()
                                        .setCodeId(builder.getSplashId())
                                        .setWidth(builder.getViewRoot().getWidth())
                                        .setHeight(builder.getViewRoot().getHeight())
                                        .build()
                                , new QAdLoader.SplashAdListener() {

                                    // Records whether the SDK currently has its own container in
                                    // the view root. onSplashAdLoad reads it to choose between
                                    // that container and the fallback view.
                                    public AtomicBoolean containerActive = new AtomicBoolean(false);

                                    @Override
                                    public void activateContainer(ViewGroup container, boolean active) {
                                        // Activation clears the whole view root before adding the
                                        // SDK container. Deactivation removes only that container
                                        // and leaves any other child in place.
                                        if (active) {
                                            containerActive.set(true);
                                            builder.getViewRoot().removeAllViews();
                                            builder.getViewRoot().addView(container);
                                        } else {
                                            containerActive.set(false);
                                            builder.getViewRoot().removeView(container);
                                        }

                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        Log.e(TAG, "onError " + code + " " + message);
                                        // An error after the timeout or a successful load is only
                                        // logged, so the caller is never told twice.
                                        if (!answered.getAndSet(true)) {
                                            RtLog.log("ad_failed", AdTag.SPLASH, "", true);
                                            callback.onLoadFail(code, message);
                                        }
                                    }

                                    @Override
                                    public void onSplashAdLoad(QSplashAd ad) {
                                        Log.w(TAG, "onSplashAdLoad");
                                        // A load that arrives after the timeout or an error is
                                        // ignored: no listener is attached and nothing is added to
                                        // the view root.
                                        if (answered.getAndSet(true)) {
                                            return;
                                        }
                                        // A one-slot array lets the listener methods store the id.
                                        // It stays null until onAdShow runs, so earlier clicks
                                        // pass null to AdShowRecords.logTimeShown.
                                        String[] adId = new String[1];
                                        ad.setSplashInteractionListener(new QSplashAd.AdInteractionListener() {
                                            @Override
                                            public void onAdClicked(View view, int i) {
                                                Log.d(TAG, "onAdClicked");
                                                AdShowRecords.logTimeShown(adId[0]);
                                                callback.onAdClick();
                                            }

                                            @Override
                                            public void onAdShow(View view, int i) {
                                                Log.d(TAG, "onAdShow");
                                                RtLog.log("ad_show", AdTag.SPLASH, "", true);
                                                // The record is keyed by the builder's splash id,
                                                // and the returned handle is kept for the click,
                                                // skip and time-over handlers.
                                                adId[0] = AdShowRecords.start(builder.getSplashId(), AdTag.SPLASH);
                                                callback.onAdShow();
                                            }

                                            @Override
                                            public void onAdSkip() {
                                                // Skip and time-over both close the record opened in
                                                // onAdShow, so only one of them should end a given
                                                // showing.
                                                AdShowRecords.logTimeShown(adId[0]);
                                                Log.d(TAG, "onAdSkip");
                                                callback.onAdSkip();
                                            }

                                            @Override
                                            public void onAdTimeOver() {
                                                AdShowRecords.logTimeShown(adId[0]);
                                                Log.d(TAG, "onAdTimeOver");
                                                callback.onAdTimeOver();
                                            }
                                        });
                                        // Logged on every accepted load, whether or not the
                                        // fallback view is added below.
                                        RtLog.log("ad_add_view", AdTag.SPLASH, "", true);

                                        // The fallback path applies only when no SDK container is
                                        // active. It calls abandonAd with LySplashActivity.abandonReason and
                                        // then shows the ad's own view.
                                        if (!containerActive.get()) {
                                            // String.valueOf turns whatever abandonReason holds
                                            // into the string abandonAd takes, so a null field
                                            // becomes "null".
                                            ad.abandonAd(String.valueOf(LySplashActivity.abandonReason));
                                            builder.getViewRoot().removeAllViews();
                                            builder.getViewRoot().addView(ad.getSplashView());
                                        }

                                    }
                                });
            }

        });

    }


    /**
     * Unlike launchSplash, logs ad_request before validation, reports every setup problem as
     * onFailed(-1, "param error"), and does not hop to the main thread. On success it passes the
     * caller a show action through onLoaded rather than showing the ad itself.
     */
    public void loadSplashAd(Activity activity, LySplashAdBuilder builder, ISplashAdLoadCallback callback) {
        RtLog.log("ad_request", AdTag.SPLASH, "", true);
        if (builder == null || paramNotCorrect(builder)) {
            callback.onFailed(-1, "param error");
            return;
        }

        String appid = ManifestMetaData.get(activity, "LYSDK_AD_APP_ID");
        String channelId = ManifestMetaData.get(activity, "LYSDK_APP_CHANNEL");
        if (TextUtils.isEmpty(channelId)) {
            Log.e(TAG, "LYSDK_APP_CHANNEL 未设置");
            callback.onFailed(-1, "param error");
            return;
        }
        if (TextUtils.isEmpty(appid)) {
            Log.e(TAG, "LYSDK_AD_APP_ID 未设置");
            callback.onFailed(-1, "param error");
            return;
        }
        try {

            String channel = ChannelKey.of(channelId);
            Log.d("splashdbg", "key:" + channel);
            QAdSdk.init(activity, new QAdConfig.Builder().setAppId(appid)
                    .setChannel(channel).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AtomicBoolean answered = new AtomicBoolean(false);
        // This timeout path sends no RtLog event; only the caller hears "time out", and only if
        // nothing answered first.
        builder.getViewRoot().postDelayed(() -> {
            if (!answered.getAndSet(true)) {
                callback.onFailed(-1, "time out");
            }
        }, SdkSettings.INSTANCE.getSplashLoadTimeoutMs());
        // As in launchSplash, the request is queued on the view root, so the slot size is read
        // when the runnable runs.
        builder.getViewRoot().post(() -> requestSplashAd(activity, builder, answered, callback));

    }

    /**
     * Same loader flow as launchSplash's loadAd, but a successful load is handed to the caller
     * instead of being shown straight away.
     */
    private void requestSplashAd(Activity activity, LySplashAdBuilder builder, AtomicBoolean answered, ISplashAdLoadCallback callback) {
        QAdSdk.getAdManager()
                .createAdLoader(activity)
                .loadSplashAd(new QAdSlot.Builder()
                                .setCodeId(builder.getSplashId())
                                .setWidth(builder.getViewRoot().getWidth())
                                .setHeight(builder.getViewRoot().getHeight())
                                .build()
                        , new QAdLoader.SplashAdListener() {

                            public AtomicBoolean containerActive = new AtomicBoolean(false);

                            // Runs only when the caller invokes the action passed to onLoaded,
                            // with the ISplashAdCallback given at that point. The containerActive
                            // check therefore uses the state at show time, not at load time.
                            private void showAd(QSplashAd splashAd, LySplashAdBuilder builder, ISplashAdCallback finalCallback) {
                                String[] adId = new String[1];

                                splashAd.setSplashInteractionListener(new QSplashAd.AdInteractionListener() {
                                    @Override
                                    public void onAdClicked(View view, int i) {
                                        Log.d(TAG, "onAdClicked");
                                        AdShowRecords.logTimeShown(adId[0]);
                                        finalCallback.onAdClick();
                                    }

                                    @Override
                                    public void onAdShow(View view, int i) {
                                        Log.d(TAG, "onAdShow");
                                        try {
                                            // Starts from "" so a null ad still opens a record.
                                            // Any exception from getShowingAdId or start is
                                            // swallowed, leaving adId[0] null, and the caller
                                            // still gets onAdShow.
                                            String showingAdId = "";
                                            if (splashAd != null) {
                                                showingAdId = splashAd.getShowingAdId();
                                            }
                                            adId[0] = AdShowRecords.start(showingAdId, AdTag.SPLASH);
                                        } catch (Exception e) {
                                        }
                                        finalCallback.onAdShow();
                                    }

                                    @Override
                                    public void onAdSkip() {
                                        Log.d(TAG, "onAdSkip");
                                        AdShowRecords.logTimeShown(adId[0]);
                                        finalCallback.onAdSkip();
                                    }

                                    @Override
                                    public void onAdTimeOver() {
                                        Log.d(TAG, "onAdTimeOver");
                                        AdShowRecords.logTimeShown(adId[0]);
                                        finalCallback.onAdTimeOver();
                                    }
                                });

                                // Same fallback as launchSplash: without an active SDK container
                                // the ad is abandoned with LySplashActivity.abandonReason, and its
                                // own splash view replaces the view root's children.
                                if (!containerActive.get()) {
                                    splashAd.abandonAd(String.valueOf(LySplashActivity.abandonReason));
                                    builder.getViewRoot().removeAllViews();
                                    builder.getViewRoot().addView(splashAd.getSplashView());
                                }
                            }

                            @Override
                            public void activateContainer(ViewGroup container, boolean active) {
                                if (active) {
                                    containerActive.set(true);
                                    builder.getViewRoot().removeAllViews();
                                    builder.getViewRoot().addView(container);
                                } else {
                                    containerActive.set(false);
                                    builder.getViewRoot().removeView(container);
                                }

                            }

                            @Override
                            public void onError(int code, String message) {
                                Log.e(TAG, "onError " + code + " " + message);
                                // Late errors are only logged, the same as in launchSplash.
                                if (!answered.getAndSet(true)) {
                                    callback.onFailed(code, message);
                                }
                            }

                            @Override
                            public void onSplashAdLoad(QSplashAd ad) {
                                Log.w(TAG, "onSplashAdLoad");
                                if (answered.getAndSet(true)) {
                                    return;
                                }

                                // Only the first answer reaches here. Each call of the action runs
                                // showAd again, which sets a fresh interaction listener and may
                                // add the splash view again.
                                callback.onLoaded(adCallback -> showAd(ad, builder, adCallback));

                            }
                        });
    }
}
