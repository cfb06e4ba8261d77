/*
 * Splits loading from showing: a load ends in onFailed, or in onLoaded with an action the game
 * runs later.
 */
package com.brirator.wrapper.interfaces;

import java.util.function.Consumer;

public interface ISplashAdLoadCallback {

    void onFailed(int code, String message);

    /**
     * The loaded ad is shown when the game runs the given action with its own callback.
     */
    void onLoaded(Consumer<ISplashAdCallback> showAd);
}
