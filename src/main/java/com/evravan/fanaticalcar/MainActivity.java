/*
 * Android host activity for a Unity player that connects the game to ads, in-app billing, local
 * notifications, sharing, ratings and toasts. Most public internal* methods only post a message to
 * MyHandler, so the real work runs on the thread that built the activity, and results reach Unity
 * through UnitySendMessage on the "Platform" object. Shared state ties the parts together:
 * doodleAdsCreated gates every DoodleAds call, goodsArray and store exist only after
 * internalCreateBilling, and the ad-free and notification flags are persisted in one
 * SharedPreferences file. Lifecycle callbacks forward to the store and DoodleAds once each of them
 * exists.
 */
package com.evravan.fanaticalcar;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.DoodleStore;
import com.dm.doodlestorelibrary.Goods;
import com.doodlemobile.helper.AdFormatType;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.DoodleAdsMaxAmazonListener;
import com.doodlemobile.platformmini.DGlobalPrefences;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.doodlemobile.platformmini.Platform;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import u12b.ueduec.bi;

/**
 * Implements DoodleAdsListener, so the ad library reads its ad configs, context and activity
 * through the getters below and reports video and interstitial events back through the callbacks.
 */
public class MainActivity extends UnityPlayerActivity implements DoodleAdsListener {

    private boolean adsFree;
    private RelativeLayout fakeLoading;
    private SharedPreferences prefs;
    private DoodleStore store;

    /**
     * Far outside the 0 to 11 range of the HANDLER_ codes, so the MyHandler switch cannot mistake
     * a billing request for one of them.
     */
    public static final int MSG_CALL_BILLING = 100001;
    /**
     * Null until internalCreateBilling runs; it is then shared by the DoodleStore built from it
     * and by the SKU lookup in MSG_CALL_BILLING.
     */
    private Goods[] goodsArray;

    /**
     * Overwritten in onCreate from Var and passed to the DoodleStore constructor when billing is
     * created.
     */
    private String base64EncodedPublicKey = "";

    private ArrayList<Purchase> purchases = new ArrayList<Purchase>();


    /**
     * Set to true only right after DoodleAds.onCreate returns; every DoodleAds call in this class
     * checks it first, so nothing reaches the ad library before creation.
     */
    boolean doodleAdsCreated=false;
    /**
     * Set in onCreate to five seconds after creation, and read by internalGetTimeLeft.
     */
    private long endLoadingTime;

    private final int HANDLER_RATING = 0;
    private final int HANDLER_FEATURE_VIEW_SHOW = 1;
    private final int HANDLER_FEATURE_VIEW_HIDE = 2;
    private final int HANDLER_FAKE_LOADING_HIDE = 3;
    private final int HANDLER_MOREGAMES = 4;
    private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 5;
    private final int HANDLER_FULL_SCREEN_SMALLEXIT_SHOW = 6;
    private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 7;
    private final int HANDLER_BILLING_CREATE = 8;
    private final int HANDLER_SHOW_TOAST_LONG = 9;
    private final int HANDLER_SHOW_TOAST_SHORT = 10;
    private final int HANDLER_ShowVideoAds = 11;

    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * activity, the main thread, so handleMessage runs there whatever thread posted the message.
     */
    private MyHandler myHandler = new MyHandler();

    // 全屏小广告是否是就显示的第一次
    boolean isFirstShowFullScreenSmall = true;

    // android 系统版本号,8=2.2,9=2.3.3
    private int API_LEVEL = 8;

    // 设备可用内存,单位M
    private long phoneMemory = 0;

    /**
     * The default true applies only until onCreate reads the stored "notification" value.
     */
    private boolean isNotificationOn = true;



    /**
     * Memory and API level are read before super.onCreate, and the preferences are loaded before
     * any method that reads adsFree or isNotificationOn. Ad setup starts last, after the layout
     * exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        bi.b(this);

        try {
            // If this fails, phoneMemory keeps its default of 0.
            phoneMemory = _GetPhoneMemory(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            API_LEVEL = android.os.Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        try {//设置屏幕常亮
            // A failure here only loses the keep-screen-on flag; start-up goes on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Var.CheckIds(this);

        // One preferences file named "adsFree" holds both the "adsFree" key and the "notification"
        // key.
        prefs = getSharedPreferences("adsFree", Context.MODE_PRIVATE);
        adsFree = prefs.getBoolean("adsFree", false);
        isNotificationOn = prefs.getBoolean("notification", true);

        Platform.onCreate(this);
        // Seeds serverTime with the device clock in whole seconds; integer division drops the
        // milliseconds, so 12345678 ms becomes 12345. The bonus methods below read this value.
        DGlobalPrefences.serverTime = System.currentTimeMillis()/1000;

        View mainView = getLayoutInflater().inflate(R.layout.main, null);
        // The inflated layout is added on top of the Unity view, filling the window, so the fake
        // loading view covers the game until it is hidden.
        addContentView(mainView, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Stays visible until a HANDLER_FAKE_LOADING_HIDE message sets it to GONE.
        fakeLoading = findViewById(R.id.fake_loading);
        endLoadingTime = System.currentTimeMillis() + 5000;

        base64EncodedPublicKey = Var.base64EncodedPublicKey;

        initDoodleAds();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the small full-screen view reports itself showing; it
        // is then hidden and Unity is told. Any other key, or back in any other state, goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断是否有菜单栏显示
            if(internalIsFullScreenSmallShowing()){
                internalHideFullScreenSmall();
                // 向unity层返回菜单栏隐藏的消息
                UnityPlayer.UnitySendMessage("Platform", "HideFullScreenSmallFromAndroid", "");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns the memory the system reports as available, in whole mebibytes, or 0 if the query
     * throws.
     */
    public long _GetPhoneMemory(Context context) {
        long availMemory = 0L;
        try{
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            MemoryInfo mi = new MemoryInfo();
            activityManager.getMemoryInfo(mi);
            availMemory = mi.availMem;
            // Shifting right by 20 divides by 1,048,576: 3,221,225,472 bytes becomes 3072.
            availMemory = availMemory >> 20;
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return availMemory;
    }

    public int getAPILevel() {
        return API_LEVEL;
    }

    public long getPhoneMemory(){
        return phoneMemory;
    }

    public String getModel(){
        return android.os.Build.MODEL;
    }

    @Override
    public void onAdaptiveBannerHeight(int height) {

    }

    @Override
    public void onVideoAdLoadError(AdsType adsType, int errorCode) {

    }

    @Override
    public void onVideoAdsClosed(AdsType adsType) {
        // Concatenating with an empty string sends the AdsType's string form as the message
        // argument.
        UnityPlayer.UnitySendMessage("Platform", "UnityAdsCallBack", adsType +"");

    }

    @Override
    public void onVideoAdsEcpm(AdsType adsType, float ecpm, String adSource, String adUUid, String adFormat, String placement) {

    }

    @Override
    public void onVideoAdsReady(AdsType adsType) {
        // Tells Unity a video ad is ready, without saying which ad type.
        UnityPlayer.UnitySendMessage("Platform", "UnityAdsIsReadyCallBack", "");

    }

    @Override
    public void onVideoAdsShowed(AdsType adsType) {

    }

    @Override
    public void onVideoAdsShowedFailed(AdsType adsType) {

    }

    @Override
    public void onVideoAdsSkipped(AdsType adsType) {

    }

    /**
     * Reports false until DoodleAds has been created, so no call reaches DoodleAds before
     * initialization finishes.
     */
    public boolean IsUnityAdsReady() {
        if(doodleAdsCreated){
            Log.e("doodle", "IsUnityAdsReady :"+DoodleAds.isVideoAdsReady());
            return DoodleAds.isVideoAdsReady();
        }
        return false;
    }

    public void ShowRewardVideoUnityAds() {
        Log.w("tag", "show UnityAds video unity ads!");

        // Only posts a message; the handler shows the video and skips it if DoodleAds has not been
        // created yet.
        myHandler.sendEmptyMessage(HANDLER_ShowVideoAds);

    }

    public void internalRating() {
        Log.i("tag", " rating game");
        myHandler.sendEmptyMessage(HANDLER_RATING);
    }

    public void internalShowFeatureView() {
        Log.i("tag", " adsFree=" + adsFree);
        // When ad-free, returns before anything is posted to the handler.
        if (adsFree)
            return;
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
    }

    public void internalHideFeatureView() {
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
    }

    public void internalHideFakeLoading() {
        Log.i("tag", "internalHideFakeLoading");
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

    /**
     * Starts MoreGamesActivity through getActivity, which returns this activity. Ordinary
     * exceptions are logged and dropped, but OutOfMemoryError is logged and thrown again.
     */
    public void internalMoreGames() {
        try {
            Intent moregame = new Intent(MainActivity.this,MoreGamesActivity.class);
            getActivity().startActivity(moregame);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            throw e;
        }

    }

    public void internalShowFullScreenSmall() {
        Log.e("tag", " adsFree=" + adsFree);
        // When ad-free, returns before posting, so no interstitial can be requested.
        if (adsFree)
            return;

        Log.e("tag", "HANDLER_FULL_SCREEN_SMALL_SHOW");

        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);

    }

    public void internalShowFullScreenExitSmall() {
        Log.i("tag", " adsFree=" + adsFree);
    }

    public boolean internalIsFullScreenSmallShowing() {
        return false;
    }

    public boolean internalIsFulScreenSmallReady() {
        Log.i("tag", " adsFree=" + adsFree);

        return false;
    }

    public void internalHideFullScreenSmall() {
        Log.e("tag", "HANDLER_FULL_SCREEN_SMALL_HIDE");
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
    }

    /**
     * Builds one CustomGoods per SKU in a '#'-separated list, then posts store creation to the
     * handler. For example, "coins#gems" makes two goods; an empty string still makes one good
     * with an empty SKU. This must run before internalBilling, which searches goodsArray and uses
     * store.
     */
    public void internalCreateBilling(String param) {
        Log.w("tag", "internalCreateBillingCalled, parameter=" + param);
        String[] skus = param.split("#");
        goodsArray = new Goods[skus.length];
        for(int i=0; i<skus.length; i++) {
            // Each good is created with increment 0 and adFree true, whatever its SKU.
            goodsArray[i] = new CustomGoods(this, skus[i], 0, true);
        }
        myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }

    public void internalBilling(String param) {
        // The SKU travels as the message object, and the handler matches it against goodsArray.
        // Because messages run in posting order, a purchase posted after internalCreateBilling
        // finds the store already built.
        myHandler.sendMessage(myHandler.obtainMessage(
                MSG_CALL_BILLING, param));
    }

    public boolean internalIsAdsFree() {
        return adsFree;
    }

    public void internalSetBonusCount() {
        DGlobalPrefences.SetBonusDay(DGlobalPrefences.serverTime);
    }

    public int internalGetBonusCount() {
        // Both bonus methods pass the serverTime seeded in onCreate, so the day count is measured
        // against the device clock at start-up.
        return DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime);
    }

    public int internalGetBonusAlreadyGet() {
        return DGlobalPrefences.GetBonusAlreadyGet();
    }

    public long internalGetServerTime() {
        Log.i("tag", " get server time:" + DGlobalPrefences.serverTime);
        return DGlobalPrefences.serverTime;
    }

    public long internalGetTimeLeft() {
        // Milliseconds left of the five-second window from onCreate. It becomes negative once the
        // window has passed: 1,200 ms after the deadline it returns -1200.
        return endLoadingTime - System.currentTimeMillis();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; a missing
     * network or any exception gives false.
     */
    public boolean CheckNetworkAccess() {
        try {
            ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = conManager.getActiveNetworkInfo();
            if (network != null) {
                return network.isConnected();
            } else {
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    public void flurryLogEvent(String eventName) {

    }

    public void flurryLogEventMap(String eventName, String key, String value) {

    }

    public void setAdsFree(boolean a) {
        // Returns early when the value is unchanged, so the preferences are written only when the
        // value changes.
        if (adsFree == a)
            return;
        adsFree = a;
        try {
            // commit writes synchronously on the calling thread; a failure is logged and leaves
            // the new value in memory only.
            prefs.edit().putBoolean("adsFree", adsFree).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNotificationAlarm() {
        // Always clears scheduled notifications first, then adds them again only if notifications
        // are on, so repeated calls, one on every onPause, do not pile up.
        MyReceiver.cancelAll(this);
        if (isNotificationOn)
            MyReceiver.add(this);
    }

    public boolean isNotificationOn() {
        return isNotificationOn;
    }

    public void setNotificationStatus(boolean isOn) {
        isNotificationOn = isOn;
        // Switching off cancels notifications at once. Switching on schedules nothing here;
        // setNotificationAlarm adds them at the next onPause.
        if (!isNotificationOn) {
            MyReceiver.cancelAll(this);
        }
        try {
            prefs.edit().putBoolean("notification", isNotificationOn).commit();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 分享游戏截图
     */
    public void shareImage(final String imagePath, final String text,
                           final int bestScore) {
        // The intent is built and started on the UI thread, so this method can be called from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent share = new Intent(Intent.ACTION_SEND);
                File file;
                // An image is attached only when the path is non-null and non-empty and names an
                // existing regular file; the assignment inside the condition gives file its value
                // only on that path.
                if (imagePath != null && !imagePath.equals("")
                        && (file = new File(imagePath)).exists() && file.isFile()) {
                    share.setType("image/png");
                    // The authority is the package name plus ".fileprovider", so it must match a
                    // FileProvider declared in the manifest with that authority, or getUriForFile
                    // fails.
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            MainActivity.this, getPackageName() + ".fileprovider", file));
                } else {
                    // Text fallback: the caller's text, the quoted app name, the best score and a
                    // store link built from the package name.
                    share.setType("text/plain");
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            text
                                    + "\""
                                    + MainActivity.this
                                    .getString(R.string.app_name)
                                    + "\""
                                    + " This game is so AWESOME\uff01My best score is "
                                    + bestScore
                                    + ",come and beat me now\uff01Download from Google Play! https://play.google.com/store/apps/details?id="
                                    + MainActivity.this.getPackageName()
                                    + "&referrer=utm_source%3Dshare");
                }
                share.putExtra(
                        Intent.EXTRA_SUBJECT,
                        MainActivity.this.getString(R.string.app_name));

                // NEW_TASK lets the chooser start as its own task.
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(share, "Share image using"));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Notifications are rescheduled every time the activity pauses, using the current
        // isNotificationOn value.
        setNotificationAlarm();
        if(doodleAdsCreated){
            DoodleAds.onPause();
        }
    }

    public void onInterstitialAdClosed() {

    }

    public void onInterstitialAdEcpm(AdsType adsType, float ecpm, String adSource, String adUUid, String adFormat, String placement) {

    }

    public void onInterstitialAdLoadError(AdsType adsType, int errorCode) {

    }

    public void onInterstitialAdLoaded() {

    }

    public void onInterstitialAdShowed(AdsType adsType) {

    }

    public void showToastLong(String arg) {
        try {
            // A null arg is allowed; the handler then shows no toast.
            myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_LONG, arg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastShort(String arg) {
        try {
            myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_SHORT, arg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // store is non-null only after a HANDLER_BILLING_CREATE message has run, so the store gets
        // lifecycle calls only once billing has been created.
        if(store != null) {
            store.onDestroy();
        }
        if(doodleAdsCreated){
            DoodleAds.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(store != null) {
            store.onResume();
        }
        if(doodleAdsCreated){
            DoodleAds.onResume();
        }
    }

    /**
     * DoodleAds is created only after the Mobile Ads SDK reports that initialization has finished,
     * and only then is doodleAdsCreated set. If initialize throws an Error, DoodleAds is created
     * at once with the two-argument onCreate, without test devices.
     */
    void initDoodleAds(){
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                    Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                    // Logs each adapter's description and latency; the loop only logs and does not
                    // change what happens next.
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus adapterStatus = statusMap.get(adapterClass);
                        Log.d("DoodleAds", String.format("admob Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                    }
                    // Start loading ads here...
                    Set<String> testDevices=new HashSet<>();
                    testDevices.add("com.google.android.gms.ads.MobileAds");
                    // The activity is passed both as the context and as the listener that supplies
                    // the ad configs below.
                    DoodleAds.onCreate(MainActivity.this, MainActivity.this,testDevices);
                    doodleAdsCreated =true;
                }
            });
        }catch (Error e){
            e.printStackTrace();
            DoodleAds.onCreate(this,this);
            doodleAdsCreated = true;
        }
    }


    @Override
    public DAdsConfig[] getInterstitialConfigs() {
        // One interstitial source, Admob, with its ad unit id.
        return new DAdsConfig[]{new DAdsConfig(AdsType.Admob, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")};
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        // One video source, UnityAds, with a game id and the placement "rewardedVideo".
        return new DAdsConfig[]{new DAdsConfig(AdsType.UnityAds, "YOUR_UNITY_GAME_ID", "rewardedVideo")};
    }

    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        return null;
    }

    @Override
    public void onVideoShowStart(AdsType adsType) {

    }

    @Override
    public void onShowAmazonInterstitial(float v, float v1) {

    }

    @Override
    public void onShowAmazonVideo(float v, float v1) {

    }

    @Override
    public void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener doodleAdsMaxAmazonListener) {

    }

    @Override
    public void onFacebookVideoCompleted() {

    }

    @Override
    public void onFacebookVideoLoggingImpression(AdsType adsType, float ecpm, String adSource, String adUUid, String adFormat, String placement) {

    }

    @Override
    public void onFacebookVideoClosed() {

    }

    @Override
    public void onFacebookLoggingImpression(AdsType adsType, float ecpm, String adSource, String adUUid, String adFormat, String placement) {

    }

    @Override
    public void onFacebookInterstitialDismissed() {

    }

    @Override
    public void onFacebookInterstitialDisplayed() {

    }

    @Override
    public Class getCustomEventAdapterClass(AdFormatType adFormatType) {
        return null;
    }

    @Override
    public Bundle getCustomEventExtrasBundle(AdFormatType adFormatType) {
        return null;
    }

    @Override
    public String getApsAppKey() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Returns this activity; internalMoreGames starts its activity through it.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Runs every request posted by the public methods. Codes with empty cases do nothing. The
     * outer try means a failing request, such as a purchase posted before billing was created,
     * only prints a stack trace.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case HANDLER_ShowVideoAds:
                        if (doodleAdsCreated) {
                            DoodleAds.showVideoAds();
                        }
                        break;
                    case HANDLER_RATING:
                        // Opens the store page for this package through the market scheme; if no
                        // app can handle it, a long toast is shown.
                        Intent market = new Intent(Intent.ACTION_VIEW);
                        market.setData(Uri
                                .parse("market://details?id=" + getPackageName()));

                        try {
                            startActivity(market);
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, "Market Not Work",
                                    Toast.LENGTH_LONG).show();
                        }
                        break;
                    case HANDLER_BILLING_CREATE:
                        LogUtils.out("handler billing create");
                        // Uses goodsArray as it stood when internalCreateBilling ran; a second
                        // create message replaces the store.
                        store = new DoodleStore(base64EncodedPublicKey, goodsArray);
                        store.onCreate(MainActivity.this);
                        break;
                    case MSG_CALL_BILLING:
                        String param = (String)msg.obj;
                        // Buys the first good whose SKU equals the posted string and stops there;
                        // if no SKU matches, nothing is bought and nothing is reported.
                        for(int i=0;i<goodsArray.length;i++)
                        {
                            if(goodsArray[i].getSku().equals(param))
                            {
                                store.buy(goodsArray[i]);
                                break;
                            }
                        }
                        break;
                    case HANDLER_FEATURE_VIEW_SHOW:
                        LogUtils.out("show feature view!");
                        break;
                case HANDLER_FEATURE_VIEW_HIDE:
                    break;
                case HANDLER_FAKE_LOADING_HIDE:
                    fakeLoading.setVisibility(View.GONE);
                    break;
                case HANDLER_MOREGAMES:
                    break;
                // The first request only clears the flag; from the second request on, an
                // interstitial is shown if DoodleAds exists. So the first call shows nothing, and
                // the second and third each show one.
                case HANDLER_FULL_SCREEN_SMALL_SHOW:
                    try {
                        Log.e("doodle", "isFirstShowFullScreenSmall:"+isFirstShowFullScreenSmall);
                        // 第一次请求不显示插屏
                        if(isFirstShowFullScreenSmall)
                        {
                            isFirstShowFullScreenSmall = false;
                        }
                        else
                        {
                            if(doodleAdsCreated){
                                DoodleAds.showInterstitial();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case HANDLER_FULL_SCREEN_SMALLEXIT_SHOW:
                    break;
                case HANDLER_FULL_SCREEN_SMALL_HIDE:
                    break;
                case HANDLER_SHOW_TOAST_LONG:
                    // A toast appears only for a non-null message object, so showToastLong(null)
                    // and showToastShort(null) do nothing.
                    if (msg.obj != null) {
                        Toast.makeText(MainActivity.this, (String) msg.obj,
                                Toast.LENGTH_LONG).show();
                    }
                    break;
                case HANDLER_SHOW_TOAST_SHORT:
                    if (msg.obj != null) {
                        Toast.makeText(MainActivity.this, (String) msg.obj,
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        }
    }
}
