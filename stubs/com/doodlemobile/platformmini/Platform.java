// Stand-in for the maker's platform library: keeps the application context for DGlobalPrefences.
package com.doodlemobile.platformmini;

import android.app.Activity;
import android.content.Context;

public class Platform {

    static Context context;

    public static void onCreate(Activity activity) {
        context = activity.getApplicationContext();
    }
}
