package com.evravan.fanaticalcar;

import android.content.Context;

/**
 * Ids and keys of the build. The store's public key is not shipped; it is set for a release.
 */
public class Var {

    public static String base64EncodedPublicKey = "";

    public static void CheckIds(Context context) {
        if (base64EncodedPublicKey == null || base64EncodedPublicKey.length() == 0) {
            LogUtils.out("base64EncodedPublicKey is not set, purchases cannot be verified");
        }
    }
}
