// Stand-in for the maker's ads library and the ad networks behind it: the first configured video
// loads at once and plays at once; an interstitial is only logged.
package com.doodlemobile.helper;

import android.app.Activity;
import android.util.Log;

import java.util.Set;

public class DoodleAds {

    private static DoodleAdsListener listener;
    private static AdsType loadedVideo;

    public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
        listener = adsListener;
        loadVideo();
    }

    public static void onCreate(Activity activity, DoodleAdsListener adsListener, Set<String> testDevices) {
        onCreate(activity, adsListener);
    }

    private static void loadVideo() {
        DAdsConfig[] configs = listener.getVideoAdsConfigs();
        loadedVideo = configs == null || configs.length == 0 ? null : configs[0].type;
        if (loadedVideo != null) {
            listener.onVideoAdsReady(loadedVideo);
        }
    }

    public static boolean isVideoAdsReady() {
        return loadedVideo != null;
    }

    public static void showVideoAds() {
        if (!isVideoAdsReady()) {
            if (listener != null) {
                listener.onVideoAdsShowedFailed(null);
            }
            return;
        }
        AdsType shown = loadedVideo;
        listener.onVideoAdsShowed(shown);
        listener.onVideoAdsClosed(shown);
        loadVideo();
    }

    public static void showInterstitial() {
        DAdsConfig[] configs = listener == null ? null : listener.getInterstitialConfigs();
        if (configs != null && configs.length > 0) {
            Log.i("DoodleAds", "interstitial shown: " + configs[0].type);
        }
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onDestroy() {
        listener = null;
        loadedVideo = null;
    }
}
