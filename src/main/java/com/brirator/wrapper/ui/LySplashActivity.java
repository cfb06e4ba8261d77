/*
 * Holds only a shared, mutable static reason code, which starts at zero.
 */
package com.brirator.wrapper.ui;

public class LySplashActivity {

    /**
     * Handed to the ad SDK as the reason when an ad is shown without its container.
     */
    public static int abandonReason;
}
