/*
 * Reads one application meta-data entry through PackageManager and returns it as text, so an
 * Integer 1001 comes back as "1001". A missing bundle, a missing key and an unknown package all
 * give null.
 */
package com.brirator.aaa;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ManifestMetaData {

    /**
     * The app's manifest meta-data value under key, as text; null when it is absent.
     */
    public static String get(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
