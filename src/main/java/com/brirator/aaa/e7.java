package com.brirator.aaa;

public final class e7 {

    /**
     * The channel key handed to the ad SDK's config.
     */
    public static String a(String channelId) {
        return channelId;
    }
}
