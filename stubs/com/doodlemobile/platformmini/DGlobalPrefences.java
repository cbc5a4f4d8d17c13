// Stand-in for the maker's platform library: server time and the daily bonus streak, kept in
// SharedPreferences. Days are whole UTC days of a time in seconds.
package com.doodlemobile.platformmini;

import android.content.SharedPreferences;

public class DGlobalPrefences {

    private static final long DAY_SECONDS = 24L * 60 * 60;

    public static long serverTime;

    private static SharedPreferences prefs() {
        return Platform.context.getSharedPreferences("DGlobalPrefences", 0);
    }

    private static long lastBonusDay() {
        return prefs().getLong("bonusDay", Long.MIN_VALUE);
    }

    public static void SetBonusDay(long time) {
        long day = time / DAY_SECONDS;
        long last = lastBonusDay();
        if (day == last) {
            return;
        }
        int count = day == last + 1 ? prefs().getInt("bonusCount", 0) + 1 : 1;
        prefs().edit().putLong("bonusDay", day).putInt("bonusCount", count).commit();
    }

    public static int GetBonusDayCount(long time) {
        long day = time / DAY_SECONDS;
        long last = lastBonusDay();
        return day == last || day == last + 1 ? prefs().getInt("bonusCount", 0) : 0;
    }

    public static int GetBonusAlreadyGet() {
        return lastBonusDay() == serverTime / DAY_SECONDS ? 1 : 0;
    }
}
