/*
 * Wraps Appnext interstitial and banner ads behind one shared instance from getInstance, so every
 * screen sees the same flags and pending callbacks. loadintertialads must run first to create the
 * interstitial and start its load. displayInterstitial then shows a blocking dialog for two
 * seconds and either shows the ad or runs the caller's continuation at once. Closing or failing an
 * interstitial starts a 15-second pause, through the show flag, during which display requests skip
 * straight to the continuation. Banners go to a stored BannerCallBack when loaded; on error an
 * inflated fallback view, whose button opens a web page in a custom tab, goes there instead.
 */
package com.evnora.videomaker.snackyvideostatus.AppService;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.evnora.videomaker.snackyvideostatus.R;

public class AppNextADs {

    /**
     * True while an interstitial request is outstanding: set wherever loadAd is called, cleared by
     * the loaded and error callbacks.
     */
    boolean isloading = false;
    /**
     * Cleared by setdelay and restored 15 seconds later; displayInterstitial checks it before
     * creating the dialog.
     */
    boolean show = true;
    private Interstitial interstitial;
    private OnAdLoaded onAdLoaded;
    private OnAdError onAdError;
    private OnAdClosed onAdClosed;
    /**
     * One-shot receiver: every delivery path nulls it after use, so each registered callback gets
     * at most one view, from whichever of load or error comes first.
     */
    BannerCallBack bannerCallBack;
    boolean isfbbanner = false;
    public boolean FbAdsShow = true;

    ProgressDialog progressDialog;

    private static AppNextADs mInstance;

    /**
     * Lazily creates one instance on first call and returns it afterwards.
     */
    public static AppNextADs getInstance() {
        if (mInstance == null) {
            mInstance = new AppNextADs();
        }
        return mInstance;
    }

    public void loadintertialads(Activity app) {
        // Each call replaces the previous interstitial and its callbacks; the placement id comes
        // from a string resource.
        interstitial = new Interstitial(app, app.getString(R.string.appnextinterstial));
        isloading = true;
        interstitial.setOnAdClosedCallback(new OnAdClosed() {
                                               @Override
                                               public void onAdClosed() {
                                                   try {
                                                       // Run the pending continuation once and clear it so
                                                       // a later close cannot run it again.
                                                       if (myCallback1 != null) {
                                                           myCallback1.callbackCall1();
                                                           myCallback1 = null;
                                                       }
                                                       // Reload right after closing so the next display
                                                       // request can find a ready ad, while setdelay holds
                                                       // off showing it for 15 seconds.
                                                       interstitial.loadAd();
                                                       setdelay();
                                                       isloading = true;
                                                   } catch (Exception e) {
                                                       e.printStackTrace();
                                                   }
                                               }
                                           }
        );
        interstitial.setOnAdErrorCallback(new OnAdError() {
                                              @Override
                                              public void adError(String s) {
                                                  // Clearing isloading lets displayInterstitial's
                                                  // fallback branch issue a fresh loadAd later.
                                                  isloading = false;
                                                  setdelay();
                                              }
                                          }
        );
        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                                               @Override
                                               public void adLoaded(String s) {
                                                   isloading = false;
                                               }
                                           }
        );
        interstitial.loadAd();
    }

    /**
     * Continuation of the latest display request, shared with onAdClosed; only one is kept, so a
     * second call overwrites one still pending.
     */
    MyCallback1 myCallback1;

    /**
     * If loadintertialads was never called, interstitial is null and the continuation simply runs
     * after the two-second wait.
     */
    public void displayInterstitial(final Activity app, final MyCallback1 mycallback1) {
        myCallback1 = mycallback1;
        // During the pause no dialog appears and the continuation runs synchronously before
        // returning.
        if (!show) {
            if (myCallback1 != null) {
                myCallback1.callbackCall1();
                myCallback1 = null;
            }
            return;
        }
        progressDialog = new ProgressDialog(app);
        progressDialog.setMessage("Ads Loading");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Each step dismisses its own dialog, so a second call within the wait leaves none behind.
        final ProgressDialog stepDialog = progressDialog;

        // The no-argument Handler binds to the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        Handler handler = new Handler();
        // Delay of 2000 ms gives a load in flight a chance to finish before the ad state is
        // checked.
        handler.postDelayed(new Runnable() {
            public void run() {

                // A screen that has been destroyed meanwhile took its dialog with it.
                if (!app.isDestroyed()) stepDialog.dismiss();

                if (interstitial != null) {
                    // When the ad is shown the continuation is not run here; onAdClosed runs it
                    // after the user closes the ad.
                    if (interstitial.isAdLoaded()) {
                        interstitial.showAd();
                    } else {
                        // No ad and no request in flight: start a load for next time and continue
                        // now. Example: after an error clears isloading, a display call past the
                        // 15-second pause reloads here.
                        if (!isloading) {
                            interstitial.loadAd();
                            isloading = true;
                            if (myCallback1 != null) {
                                myCallback1.callbackCall1();
                                myCallback1 = null;
                            }
                        } else {
                            // A load is still in flight, so no second request is issued; the
                            // caller just continues.
                            if (myCallback1 != null) {
                                myCallback1.callbackCall1();
                                myCallback1 = null;
                            }
                        }
                    }
                } else {
                    if (myCallback1 != null) {
                        myCallback1.callbackCall1();
                        myCallback1 = null;
                    }
                }
            }
        }, 2000);


    }

    public interface MyCallback1 {
        void callbackCall1();
    }

    // Suppresses interstitials for 15 seconds.
    private void setdelay() {
        // Example: a close at t=0 sets show false until t=15s, so a display call at t=10s skips
        // the ad and runs the continuation.
        show = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                show = true;
            }
        }, 15000);
    }

    /**
     * Stores the receiver before loading, since both the loaded and error listeners read the field
     * rather than the parameter.
     */
    public void AddBanner(final Activity app, BannerCallBack callBack) {
        this.bannerCallBack = callBack;
        BannerView banner = new BannerView(app);
        banner.setPlacementId(app.getString(R.string.appnextbanner));
        banner.setBannerSize(BannerSize.BANNER);
        BannerListener mBannerListener = new BannerListener() {

            /**
             * This method is called when the ad (banner) has been loaded successfully.
             */
            @Override
            public void onAdLoaded(String bannerId) {
                super.onAdLoaded(bannerId);

                if (bannerCallBack != null) {
                    // Hands over this same BannerView; the receiver is expected to attach it to a
                    // layout.
                    bannerCallBack.ViewBanner(banner);
                    bannerCallBack = null;
                }
            }

            /**
             * This method is called when the ad (banner) has been clicked.
             */
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            /**
             * This method is called when the ad (banner) returned an error.
             */
            @Override
            public void onError(AppnextError bannerError) {
                super.onError(bannerError);
                Log.e("AppnextBanner", "Fails");
                // On error the receiver gets the inflated fallback view instead, provided it was
                // not already used.
                NewGameZop(app);
            }

            /**
             * This method is called when the ad (banner) impression has been granted.
             */
            @Override
            public void adImpression() {
                super.adImpression();
            }


        };
        banner.setBannerListener(mBannerListener);
        BannerAdRequest bannerRequest = new BannerAdRequest();
        banner.loadAd(bannerRequest);
    }

    public void NewGameZop(Activity app) {
        // Inflated with no parent, so the caller supplies layout params when attaching it.
        View inflate = LayoutInflater.from(app).inflate(R.layout.row_ads, null, false);
        inflate.findViewById(R.id.callmyapp).setOnClickListener(v -> {
            openPortal(app);
        });

        // If the stored callback was already consumed, the inflated view is dropped.
        if (bannerCallBack != null) {
            bannerCallBack.ViewBanner(inflate);
            bannerCallBack = null;
        }
    }


    /**
     * Registers no receiver of its own; a loaded banner or fallback reaches whatever
     * bannerCallBack is stored, and is not delivered if none is.
     */
    public void AppNextBanner(final Activity app) {
        BannerView banner = new BannerView(app);
        banner.setPlacementId(app.getString(R.string.appnextbanner));
        banner.setBannerSize(BannerSize.BANNER);

        BannerListener mBannerListener = new BannerListener() {

            /**
             * This method is called when the ad (banner) has been loaded successfully.
             */
            @Override
            public void onAdLoaded(String bannerId) {
                super.onAdLoaded(bannerId);

                if (bannerCallBack != null) {
                    bannerCallBack.ViewBanner(banner);
                    bannerCallBack = null;
                }
            }

            /**
             * This method is called when the ad (banner) has been clicked.
             */
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            /**
             * This method is called when the ad (banner) returned an error.
             */
            @Override
            public void onError(AppnextError bannerError) {
                super.onError(bannerError);
                Log.e("AppnextBanner", "Fails");
                NewGameZop(app);
            }

            /**
             * This method is called when the ad (banner) impression has been granted.
             */
            @Override
            public void adImpression() {
                super.adImpression();
            }


        };
        banner.setBannerListener(mBannerListener);
        BannerAdRequest bannerRequest = new BannerAdRequest();
        banner.loadAd(bannerRequest);
    }


    public interface BannerCallBack {
        void ViewBanner(View bannerAdView);
    }

    public void openPortal(Activity app) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(app, R.color.colorPrimary)).build();
        // setPackage restricts the custom tab to that single browser package instead of letting
        // the system choose a handler.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(app, Uri.parse("https://play44.qureka.com/"));
    }

    public void openPortalGameZoop(Activity app) {
        // Same custom-tab setup as openPortal, pointed at a different page.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setToolbarColor(ContextCompat.getColor(app, R.color.colorPrimary)).build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(app, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
    }
}
