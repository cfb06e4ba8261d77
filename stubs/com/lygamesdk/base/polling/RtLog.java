// Stand-in for the game SDK base's event report, whose server is not here: each event goes to android.util.Log.
package com.lygamesdk.base.polling;

import android.util.Log;

public final class RtLog {

    public static void log(String event, String tag, String extra, boolean flag) {
        Log.i("RtLog", event + " tag=" + tag + " extra=" + extra + " flag=" + flag);
    }
}
