/*
 * Holds the tag string "splash" that marks splash ads.
 */
package com.brirator.aaa;

public final class AdTag {

    /**
     * Carried by every ad event and show record.
     */
    public static final String SPLASH = "splash";
}
