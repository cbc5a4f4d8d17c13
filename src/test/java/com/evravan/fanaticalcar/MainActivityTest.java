/*
 * Robolectric tests that call MainActivity's entry points directly and check the effects through
 * Android shadows: views, started intents, toasts, alarms and notifications. What reaches Unity,
 * the ads helper and the store is read back from log entries under the tags Unity, DoodleAds and
 * DoodleStore, which the helpers below collect. Many entry points post work to the main looper, so
 * tests call idle() before they assert. DoodleStore's paid flag is static, so unpaid() clears it
 * after every test.
 */
package com.evravan.fanaticalcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dm.doodlestorelibrary.DoodleStore;
import com.doodlemobile.platformmini.DGlobalPrefences;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs create, start and resume, so all setup from those lifecycle steps is done before a test
     * calls in.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted runnables until it is idled. Without this
        // call, work posted to the main thread would not have run when the assertions check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What reached Unity, as "object.method(message)". */
    private static List<String> unity() {
        // UnitySendMessage writes each message as one log entry under the tag Unity, for example
        // Platform.OnPurchaseSuccess(b). They are returned in the order they were sent.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static int interstitialsShown() {
        // showInterstitial writes one entry under this tag for each interstitial it shows, so the
        // count is the number shown.
        return ShadowLog.getLogsForTag("DoodleAds").size();
    }

    @After
    public void unpaid() {
        // Without this reset, the static flag would carry into later tests and make their
        // purchases succeed.
        DoodleStore.setPaid(false);
    }

    @Test
    public void launchShowsLoadingOverUnityAndCreatesAds() {
        MainActivity activity = launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The Unity player must be the first child of the content frame, with the loading view
        // laid over it.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fake_loading).getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        long left = activity.internalGetTimeLeft();
        // Right after launch, the remaining loading time is expected to be positive and at most
        // 5000.
        assertTrue(left > 0 && left <= 5000);
        // A video is expected to be ready as soon as the launch finishes, without waiting for an
        // ad to load.
        assertTrue(activity.IsUnityAdsReady());
    }

    @Test
    public void hideFakeLoading() {
        MainActivity activity = launch();
        activity.internalHideFakeLoading();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
    }

    @Test
    public void deviceAndNetwork() {
        MainActivity activity = launch();
        assertEquals(Build.VERSION.SDK_INT, activity.getAPILevel());
        assertTrue(activity.CheckNetworkAccess());
        // With no active network, CheckNetworkAccess must report false. The test reaches that
        // state through the active network info alone.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(activity.CheckNetworkAccess());
    }

    @Test
    public void ratingOpensMarketOrToasts() {
        MainActivity activity = launch();
        activity.internalRating();
        idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.evravan.fanaticalcar", market.getDataString());

        // With checkActivities on, startActivity throws when no activity handles the intent. The
        // market link then fails, and the fallback toast text is checked instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.internalRating();
        idle();
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGames() {
        MainActivity activity = launch();
        activity.internalMoreGames();
        assertEquals(MoreGamesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchasesReachUnityOnlyWhenPaid() {
        MainActivity activity = launch();
        // The sku list is '#'-separated with a trailing '#', so "a#b#" gives two goods, a and b,
        // and the log reports 2.
        activity.internalCreateBilling("a#b#");
        idle();
        assertEquals("store created with 2 goods", ShadowLog.getLogsForTag("DoodleStore").get(0).msg);
        // While unpaid, buy only logs that b was not paid, so no success message reaches Unity.
        activity.internalBilling("b");
        idle();
        assertFalse(unity().contains("Platform.OnPurchaseSuccess(b)"));

        DoodleStore.setPaid(true);
        // c was never registered, so even when paid no purchase callback is expected to reach
        // Unity.
        activity.internalBilling("c");
        idle();
        assertFalse(unity().toString().contains("OnPurchaseSuccess"));
        activity.internalBilling("b");
        idle();
        assertTrue(unity().contains("Platform.OnPurchaseSuccess(b)"));
    }

    @Test
    public void adsFreeIsKeptAndStopsInterstitials() {
        // The ads-free flag set on one activity is seen by a new, second instance, so the flag
        // outlives the instance that set it.
        launch().setAdsFree(true);
        MainActivity activity = launch();
        assertTrue(activity.internalIsAdsFree());
        activity.internalShowFullScreenSmall();
        // The first request is always skipped (see the next test), so a second request is needed
        // to prove that nothing is shown.
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(0, interstitialsShown());
    }

    @Test
    public void interstitialSkipsFirstRequestAndBackIsNotConsumed() {
        MainActivity activity = launch();
        // The first request shows nothing and the second shows one, so interstitials begin on the
        // second call.
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(0, interstitialsShown());
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(1, interstitialsShown());

        // A Back press after an interstitial is expected not to send Unity the hide message.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(unity().toString().contains("HideFullScreenSmallFromAndroid"));
    }

    @Test
    public void rewardVideoCallsBackUnity() {
        MainActivity activity = launch();
        // After idle, Unity is expected to receive UnityAdsCallBack carrying the network name
        // UnityAds.
        activity.ShowRewardVideoUnityAds();
        idle();
        assertTrue(unity().contains("Platform.UnityAdsCallBack(UnityAds)"));
    }

    @Test
    public void dailyBonusStreak() {
        MainActivity activity = launch();
        // The first claim starts a streak of 1 and marks today as already claimed.
        activity.internalSetBonusCount();
        assertEquals(1, activity.internalGetBonusCount());
        assertEquals(1, activity.internalGetBonusAlreadyGet());

        // Moving ahead 86,400 s puts today at last claimed day + 1. The streak still counts, but
        // today is unclaimed, and claiming raises the streak to 2.
        DGlobalPrefences.serverTime += 24 * 60 * 60;
        assertEquals(0, activity.internalGetBonusAlreadyGet());
        activity.internalSetBonusCount();
        assertEquals(2, activity.internalGetBonusCount());

        // Two more days puts today at last + 2. That is outside the accepted window of last or
        // last + 1, so the count reads 0.
        DGlobalPrefences.serverTime += 2 * 24 * 60 * 60;
        assertEquals(0, activity.internalGetBonusCount());
    }

    @Test
    public void remindersAreScheduledOnPauseAndCanBeTurnedOff() {
        // The lifecycle runs through pause() here because pausing is what is expected to schedule
        // the reminder.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().pause().get();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // The alarm's PendingIntent is unwrapped to its saved broadcast intent, which must target
        // MyReceiver.
        Intent broadcast = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), broadcast.getComponent().getClassName());

        // Turning notifications off must cancel the pending alarm, and the off setting must still
        // hold for a newly launched activity.
        activity.setNotificationStatus(false);
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertFalse(launch().isNotificationOn());

        // Delivers the captured broadcast directly, as the alarm would, and expects exactly one
        // notification to be posted.
        new MyReceiver().onReceive(activity, broadcast);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void shareSendsImageOrTextWithStoreLink() throws Exception {
        MainActivity activity = launch();
        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writing the single byte 7 lets the shared content Uri be read back and matched.
            out.write(7);
        }
        // A readable image path must produce an image/png send intent carrying a content Uri. The
        // chooser wraps that send intent under EXTRA_INTENT.
        activity.shareImage(image.getPath(), "", 10);
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("image/png", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertEquals(7, in.read());
        }

        // An empty path falls back to text/plain. The text must contain the score 42 and the store
        // link.
        activity.shareImage("", "", 42);
        sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("42") && text.contains("details?id=com.evravan.fanaticalcar"));
    }

    @Test
    public void toasts() {
        MainActivity activity = launch();
        // A null message must show no toast at all.
        activity.showToastLong(null);
        idle();
        assertEquals(0, ShadowToast.shownToastCount());
        activity.showToastShort("hi");
        idle();
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }
}
