/*
 * Writes warning-level log lines under the "doodle" or "purchase" tag.
 */
package com.evravan.fanaticalcar;

import android.util.Log;

public class LogUtils {

    public static void out(String msg) {
        Log.w("doodle", msg);
    }
    public static void purchase(String msg) {
        Log.w("purchase", msg);
    }
}
