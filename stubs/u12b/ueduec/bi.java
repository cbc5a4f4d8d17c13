// Stand-in for an obfuscated library called first in onCreate; what it does is unknown, so it does nothing.
package u12b.ueduec;

import android.app.Activity;

public class bi {

    public static void b(Activity activity) {
    }
}
