// Stand-in for the maker's ads library: what the app gives and is told.
package com.doodlemobile.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface DoodleAdsListener {

    void onAdaptiveBannerHeight(int height);

    void onVideoAdLoadError(AdsType adsType, int errorCode);

    void onVideoAdsClosed(AdsType adsType);

    void onVideoAdsEcpm(AdsType adsType, float ecpm, String adSource, String adUUid, String adFormat, String placement);

    void onVideoAdsReady(AdsType adsType);

    void onVideoAdsShowed(AdsType adsType);

    void onVideoAdsShowedFailed(AdsType adsType);

    void onVideoAdsSkipped(AdsType adsType);

    DAdsConfig[] getInterstitialConfigs();

    DAdsConfig[] getVideoAdsConfigs();

    BannerConfig[] getAdmobBannerConfigs();

    void onVideoShowStart(AdsType adsType);

    void onShowAmazonInterstitial(float v, float v1);

    void onShowAmazonVideo(float v, float v1);

    void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener listener);

    void onFacebookVideoCompleted();

    void onFacebookVideoLoggingImpression(AdsType adsType, float ecpm, String adSource, String adUUid, String adFormat, String placement);

    void onFacebookVideoClosed();

    void onFacebookLoggingImpression(AdsType adsType, float ecpm, String adSource, String adUUid, String adFormat, String placement);

    void onFacebookInterstitialDismissed();

    void onFacebookInterstitialDisplayed();

    Class getCustomEventAdapterClass(AdFormatType adFormatType);

    Bundle getCustomEventExtrasBundle(AdFormatType adFormatType);

    String getApsAppKey();

    Context getContext();

    Activity getActivity();
}
