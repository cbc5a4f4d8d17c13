// Stand-in for the maker's ads library: a banner's settings (the app shows no banner).
package com.doodlemobile.helper;

public class BannerConfig {
}
