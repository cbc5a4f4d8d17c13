// Stand-in for the maker's platform library: the more-games screen, here an empty activity.
package com.doodlemobile.platformmini;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}
