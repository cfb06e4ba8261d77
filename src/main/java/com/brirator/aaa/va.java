package com.brirator.aaa;

public final class va {

    /**
     * Carried by every ad event and show record.
     */
    public static String a = "splash";
}
