/*
 * Runs MainActivity's Unity-facing calls once and prints what each returns, with log output
 * streamed to standard out so Unity messages appear too. It asserts nothing. It reads the loading
 * overlay and timer, hides the overlay, checks for and plays a reward video, then reads the bonus
 * count.
 */
package com.evravan.fanaticalcar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays Unity's part against MainActivity, which Robolectric hosts. Run it with
 * mvn -B -ntp test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        // visible() attaches the window, so isShown reflects the view's real state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
        System.out.println("fake_loading shown: " + (activity.findViewById(R.id.fake_loading).isShown()));
        System.out.println("internalGetTimeLeft: " + activity.internalGetTimeLeft());
        activity.internalHideFakeLoading();
        // Idling runs the posted hide before the overlay is read again.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("fake_loading shown: " + (activity.findViewById(R.id.fake_loading).isShown()));
        System.out.println("IsUnityAdsReady: " + activity.IsUnityAdsReady());
        activity.ShowRewardVideoUnityAds();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("internalGetBonusCount: " + activity.internalGetBonusCount());
    }
}
