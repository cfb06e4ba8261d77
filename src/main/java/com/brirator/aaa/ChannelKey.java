/*
 * Passes the channel id through unchanged as the ad SDK's key.
 */
package com.brirator.aaa;

public final class ChannelKey {

    /**
     * The channel key handed to the ad SDK's config.
     */
    public static String of(String channelId) {
        return channelId;
    }
}
