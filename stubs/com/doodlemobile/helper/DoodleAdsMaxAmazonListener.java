// Stand-in for the maker's ads library: handed to the app for banners it does not show.
package com.doodlemobile.helper;

public interface DoodleAdsMaxAmazonListener {
}
