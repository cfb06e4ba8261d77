package com.brirator.aaa;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Show records of the ads on screen.
 */
public final class ba {

    private static final String TAG = "ba";
    private static final Map<String, Long> shownAt = new ConcurrentHashMap<>();

    /**
     * Opens the record of an ad that is now showing and returns its id.
     */
    public static String a(String adId, String tag) {
        String recordId = tag + ":" + adId + ":" + UUID.randomUUID();
        shownAt.put(recordId, SystemClock.elapsedRealtime());
        return recordId;
    }

    /**
     * Reports how long the ad of the record has been showing so far; null is ignored.
     */
    public static void a(String recordId) {
        Long start = recordId == null ? null : shownAt.get(recordId);
        if (start != null) {
            Log.d(TAG, recordId + " shown for " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
