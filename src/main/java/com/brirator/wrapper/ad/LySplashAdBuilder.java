/*
 * Stores the two inputs in mutable fields with chaining setters, as in new
 * LySplashAdBuilder().setSplashId(id).setViewRoot(root). Nothing is checked here, so either value
 * may be null or empty.
 */
package com.brirator.wrapper.ad;

import android.view.ViewGroup;

/**
 * What a game hands to LySplashAd: the splash ad id and the view the ad is shown in.
 */
public final class LySplashAdBuilder {

    private String splashId;
    private ViewGroup viewRoot;

    public String getSplashId() {
        return splashId;
    }

    public LySplashAdBuilder setSplashId(String splashId) {
        this.splashId = splashId;
        return this;
    }

    public ViewGroup getViewRoot() {
        return viewRoot;
    }

    public LySplashAdBuilder setViewRoot(ViewGroup viewRoot) {
        this.viewRoot = viewRoot;
        return this;
    }
}
