// Stand-in for the ad SDK's splash ad: a plain view of the slot's size with its code id, a skip word and a countdown.
package com.qadsdk.wpn.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class QSplashAd {

    private static final long COUNTDOWN_MS = 3000;
    private static int shown;

    private final Context context;
    private final QAdSlot slot;
    private final String showingAdId;
    private AdInteractionListener listener;
    private View splashView;

    QSplashAd(Context context, QAdSlot slot) {
        this.context = context;
        this.slot = slot;
        this.showingAdId = slot.codeId + "-" + ++shown;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public String getShowingAdId() {
        return showingAdId;
    }

    public void abandonAd(String reason) {
        Log.d("QSplashAd", showingAdId + " abandoned: " + reason);
    }

    public View getSplashView() {
        if (splashView != null) {
            return splashView;
        }
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.DKGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(slot.width, slot.height));
        TextView skip = new TextView(context);
        skip.setText("skip");
        skip.setTextColor(Color.WHITE);
        TextView code = new TextView(context);
        code.setText(slot.codeId);
        code.setTextColor(Color.WHITE);
        view.addView(skip);
        view.addView(code);

        Runnable timeOver = () -> listener.onAdTimeOver();
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
        skip.setOnClickListener(v -> {
            view.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow(v, 0);
                v.postDelayed(timeOver, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        splashView = view;
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
