/*
 * Records when each showing of an ad began and later logs how long it has run. start files the
 * elapsed-realtime moment under a fresh id. logTimeShown looks that id up without removing it, so
 * repeated calls all measure from the same start.
 */
package com.brirator.aaa;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Show records of the ads on screen.
 */
public final class AdShowRecords {

    private static final String TAG = "AdShowRecords";
    private static final Map<String, Long> shownAt = new ConcurrentHashMap<>();

    /**
     * Opens the record of an ad that is now showing and returns its id.
     */
    public static String start(String adId, String tag) {
        // The random UUID keeps two showings of the same ad and tag apart.
        String recordId = tag + ":" + adId + ":" + UUID.randomUUID();
        shownAt.put(recordId, SystemClock.elapsedRealtime());
        return recordId;
    }

    /**
     * Reports how long the ad of the record has been showing so far; null is ignored.
     */
    public static void logTimeShown(String recordId) {
        // ConcurrentHashMap throws on a null key, hence the check; an unknown id logs nothing.
        Long start = recordId == null ? null : shownAt.get(recordId);
        if (start != null) {
            // For example, a start of 1000 and a current time of 4500 logs "shown for 3500 ms".
            Log.d(TAG, recordId + " shown for " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }
}
