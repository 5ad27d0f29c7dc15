// Stand-in for the Appnext SDK BannerSize.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
