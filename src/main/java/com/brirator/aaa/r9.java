package com.brirator.aaa;

/**
 * The SDK's settings.
 */
public final class r9 {

    public static final r9 k = new r9();

    /**
     * How long a splash load may take, in ms, before its timeout is reported.
     */
    public long d() {
        return 5000;
    }
}
