// Stand-in for the maker's ads library: the ad networks named by the app.
package com.doodlemobile.helper;

public enum AdsType {
    Admob, UnityAds
}
