/*
 * Events a game receives about a shown splash ad, or its failure.
 */
package com.brirator.wrapper.interfaces;

public interface ISplashAdCallback {

    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();

    void onLoadFail(int code, String message);
}
