/*
 * One shared instance serves the settings; the splash load timeout is fixed at 5000 ms.
 */
package com.brirator.aaa;

/**
 * The SDK's settings.
 */
public final class SdkSettings {

    public static final SdkSettings INSTANCE = new SdkSettings();

    /**
     * How long a splash load may take, in ms, before its timeout is reported.
     */
    public long getSplashLoadTimeoutMs() {
        return 5000;
    }
}
