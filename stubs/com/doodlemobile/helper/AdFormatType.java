// Stand-in for the maker's ads library: ad formats (the app names none).
package com.doodlemobile.helper;

public enum AdFormatType {
}
