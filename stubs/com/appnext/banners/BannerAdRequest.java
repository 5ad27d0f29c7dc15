// Stand-in for the Appnext SDK BannerAdRequest: an empty request.
package com.appnext.banners;

public class BannerAdRequest {
}
