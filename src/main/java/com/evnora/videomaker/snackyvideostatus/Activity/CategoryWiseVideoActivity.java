/*
 * Loads the videos of one category from the server and shows them in a two-column staggered grid,
 * reloading whenever the sort order changes. onCreate reads the category from the intent, starts a
 * banner ad and builds the Retrofit service, then either calls callApi or shows the retry layout
 * when offline. callApi turns on a spinner and a touch barrier, and on response it filters the
 * list and hands it to setData. The sort field is shared by swipe refresh, the retry button, the
 * four inline sort rows and the popup menu, so every reload reuses the last chosen order. Tapping
 * a video waits for an interstitial callback before the player opens with that item as JSON.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.gson.Gson;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_ListOfVideo;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListDataByCategory;
import com.evnora.videomaker.snackyvideostatus.AppModel.VideoCategoryData;
import com.evnora.videomaker.snackyvideostatus.AppService.AppNextADs;
import com.evnora.videomaker.snackyvideostatus.Extra.Globals;
import com.evnora.videomaker.snackyvideostatus.Extra.Utils;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityCategoryDataBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryWiseVideoActivity extends AppCompatActivity implements Adapter_ListOfVideo.VideoSelectListener {
    /**
     * Binding for activity_category_data; its contentCategoryData part holds the grid, both
     * spinners, the no-data text and the retry layout.
     */
    ActivityCategoryDataBinding mBinding;
    /**
     * Set in onCreate to the current instance and used as the Context for network checks, the
     * adapter and starting the player.
     */
    public static CategoryWiseVideoActivity mActivity;

    APIInterface apiInterface;

    VideoCategoryData videoCategoryData;
    /**
     * Position of the last tapped video, stored before the interstitial is shown.
     */
    public int mPosition = 0;


    public Adapter_ListOfVideo adapterListOfVideo;
    public ModelVideoListDataByCategory modelVideoList;
    /**
     * Replaced by the list from each successful response; its size decides in callApi whether
     * touches are blocked while loading.
     */
    public ArrayList<ModelVideoList> videoLists = new ArrayList<>();
    public StaggeredGridLayoutManager staggeredGridLayoutManager;



    /**
     * Sort key sent with every request; starts as "newest" and is overwritten by each sort choice,
     * so refresh and retry reuse the latest order.
     */
    String sort = "newest";
    PopupWindow popupWindow;
  int    AdsLoading = 0;
    /**
     * Created in FacebookBanner during onCreate and destroyed in onDestroy.
     */
    AdView adView;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_data);
        mActivity = this;

        if (getIntent() != null) {
            // The caller must put a VideoCategoryData under "categoryObject": its name becomes the
            // title and its id goes into every request.
            videoCategoryData = (VideoCategoryData) getIntent().getSerializableExtra("categoryObject");
        }

        FacebookBanner();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        mBinding.textTitle.setText(videoCategoryData.getName());


        if (Utils.isNetworkAvailable(mActivity)) {
            // The first load passes isRefresh false, so the centre progress view spins instead of
            // the swipe indicator.
            callApi(false, sort);
        } else {
            // Nothing has loaded yet on a first open, so offline the retry layout is shown.
            if (videoLists == null || videoLists.size() == 0) {
                mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
            }
        }

        mBinding.contentCategoryData.swipeVideoList.setColorSchemeResources(R.color.colorPrimary);
        mBinding.contentCategoryData.swipeVideoList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses isRefresh true, so the swipe indicator spins and a failed refresh keeps the
                // current grid instead of showing the retry layout.
                callApi(true, sort);
            }
        });

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mBinding.ibFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow(mBinding.ibFilter);
            }
        });

        mBinding.contentCategoryData.layoutNoInternet.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the tap does nothing and the retry layout stays visible.
                if (!Utils.isNetworkAvailable(mActivity)) return;
                mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
                callApi(false, sort);
            }
        });
        mBinding.layoutRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each inline sort row follows the same steps: store its key, show only its own
                // marker view among the four, and reload with that key.
                sort="random";
                mBinding.tvlatest.setVisibility(View.GONE);
                mBinding.tvold.setVisibility(View.GONE);
                mBinding.tvpopular.setVisibility(View.GONE);
                mBinding.tvrandom.setVisibility(View.VISIBLE);
                callApi(false, sort);
            }

        });

        mBinding.layoutPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="popular";
                callApi(false, sort);
                mBinding.tvlatest.setVisibility(View.GONE);
                mBinding.tvold.setVisibility(View.GONE);
                mBinding.tvpopular.setVisibility(View.VISIBLE);
                mBinding.tvrandom.setVisibility(View.GONE);

            }
        });

        mBinding.layoutLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="newest";
                callApi(false, sort);
                mBinding.tvlatest.setVisibility(View.VISIBLE);
                mBinding.tvold.setVisibility(View.GONE);
                mBinding.tvpopular.setVisibility(View.GONE);
                mBinding.tvrandom.setVisibility(View.GONE);

            }
        });


        mBinding.layoutOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="oldest";
                callApi(false, sort);
                mBinding.tvlatest.setVisibility(View.GONE);
                mBinding.tvold.setVisibility(View.VISIBLE);
                mBinding.tvpopular.setVisibility(View.GONE);
                mBinding.tvrandom.setVisibility(View.GONE);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is never null here because onCreate always calls FacebookBanner.
        adView.destroy();
    }

    public void callApi(boolean isRefresh, String sort) {

        if (isRefresh)
            mBinding.contentCategoryData.swipeVideoList.setRefreshing(true);
        else
            mBinding.contentCategoryData.progressVideoList.setVisibility(View.VISIBLE);

        // Touches are blocked only when nothing is on screen yet. For example, the first load with
        // 0 items sets FLAG_NOT_TOUCHABLE until the response or the failure clears it, while a
        // reload over existing items keeps the grid usable.
        if (videoLists != null && videoLists.size() > 0) {
            disableScreen(false);
        } else {
            disableScreen(true);
        }

        mBinding.contentCategoryData.textNoData.setVisibility(View.GONE);
        // The category id is sent as a string together with the current sort key.
        Call<ModelVideoListDataByCategory> call = apiInterface.getVideoListByCategory(sort, String.valueOf(videoCategoryData.getId()));
        call.enqueue(new Callback<ModelVideoListDataByCategory>() {
            @Override
            public void onResponse(Call<ModelVideoListDataByCategory> call, Response<ModelVideoListDataByCategory> response) {
                // Any answer from the server, including an error code, hides the retry layout.
                mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);

                Log.e("TAG", "" + response.code());
                // For a non-2xx code Retrofit's body() is null, so such answers fall into the
                // no-data branch below.
                modelVideoList = response.body();
                // A null body or null data shows the no-data text; the spinners stop on every path.
                if (modelVideoList != null && modelVideoList.getData() != null) {
                    // The field is replaced, not merged, so the earlier list is dropped; a null
                    // templates list leaves videoLists null, and the null check in callApi handles
                    // that on the next load.
                    videoLists = modelVideoList.getData().getTemplatesList();
                    if (videoLists == null) {
                        mBinding.contentCategoryData.textNoData.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            // Filters the list just loaded, removing titles with any of four
                            // phrases; any exception skips the rest of the filter but setData
                            // still runs.
                            for (int i = 0; i < videoLists.size(); i++) {
                                if (videoLists.get(i).getTitle().contains("Corona")
                                        || videoLists.get(i).getTitle().contains("Virus") ||
                                        videoLists.get(i).getTitle().contains("Tera Baap Aaya") ||
                                        videoLists.get(i).getTitle().contains("Lockdown")) {
                                    // Example: for [A, "Lockdown x", "Virus y", B], i=1 removes
                                    // "Lockdown x", i drops to 0 and then rises to 1, "Virus y" is
                                    // checked and removed, and the result is [A, B].
                                    videoLists.remove(i);
                                    // recheck the item that moved into this index
                                    i--;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Each load builds a new adapter, so the grid restarts from the top with
                        // the new list.
                        setData();
                    }
                } else {
                    mBinding.contentCategoryData.textNoData.setVisibility(View.VISIBLE);
                }

                // Both indicators stop here, whatever the answer held.
                mBinding.contentCategoryData.swipeVideoList.setRefreshing(false);
                mBinding.contentCategoryData.progressVideoList.setVisibility(View.GONE);

                disableScreen(false);
            }

            @Override
            public void onFailure(Call<ModelVideoListDataByCategory> call, Throwable t) {
                call.cancel();
                mBinding.contentCategoryData.swipeVideoList.setRefreshing(false);
                mBinding.contentCategoryData.progressVideoList.setVisibility(View.GONE);
                Log.e("VideoListActivity", "onFailure Message : " + t.getMessage());
                // Only a failed first load or sort change shows the retry layout; a failed swipe
                // refresh leaves the current grid visible.
                if (!isRefresh)
                    mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
                // The barrier is cleared on failure as well, so no outcome leaves the window
                // untouchable.
                disableScreen(false);
            }
        });
    }

    /**
     * On each call, builds a new two-column vertical staggered layout manager and a new adapter
     * over videoLists, with this activity as the select listener.
     */
    public void setData() {

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);

        mBinding.contentCategoryData.rvVideoList.setLayoutManager(staggeredGridLayoutManager);

        adapterListOfVideo = new Adapter_ListOfVideo(videoLists, mActivity, this);
        mBinding.contentCategoryData.rvVideoList.setAdapter(adapterListOfVideo);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the sort menu near the top right, offset below the toolbar; each choice reloads with
     * that order and closes the popup.
     */
    public void initiatePopupWindow(View view) {
        try {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.layout_filter_popup, null);


            LinearLayout layout_random = layout.findViewById(R.id.layout_random);
            LinearLayout layout_popular = layout.findViewById(R.id.layout_popular);
            LinearLayout layout_latest = layout.findViewById(R.id.layout_latest);
            LinearLayout layout_oldest = layout.findViewById(R.id.layout_oldest);


            popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Focusable lets the popup take focus, so a back press closes it. Outside touches are
            // not delivered to the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            // Anchored at the window's top-right corner, offset by 15 horizontally and by the
            // toolbar height plus 20 vertically, with both numbers scaled by Globals.getDensity.
            popupWindow.showAtLocation(mBinding.ibFilter, Gravity.TOP | Gravity.RIGHT, Globals.getDensity(15.0), mBinding.toolbar.getHeight() + Globals.getDensity(20.0));

            layout_random.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the inline rows, these choices set sort and reload but leave the four
                    // marker views as they are.
                    sort="random";
                    callApi(false, sort);
                    popupWindow.dismiss();

                }
            });

            layout_popular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sort="popular";
                    callApi(false, sort);
                    popupWindow.dismiss();

                }
            });

            layout_latest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sort="newest";
                    callApi(false, sort);
                    popupWindow.dismiss();

                }
            });


            layout_oldest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sort="oldest";
                    callApi(false, sort);
                    popupWindow.dismiss();

                }
            });


        } catch (Exception e) {
            // If inflating or showing the popup throws, the stack trace is printed and no popup
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * Passing true sets FLAG_NOT_TOUCHABLE on the whole window, so no view receives touches;
     * passing false clears it. Both callbacks in callApi finish by passing false.
     */
    public void disableScreen(boolean barrierStatus) {
        if (barrierStatus) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onVideoSelectListener(int position, final ModelVideoList modelVideoList) {
        mPosition = position;
        AppNextADs.getInstance().displayInterstitial(CategoryWiseVideoActivity.this, new AppNextADs.MyCallback1() {
            @Override
            public void callbackCall1() {
                Intent i = new Intent(mActivity, VideoPlayerActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("video_object", new Gson().toJson(modelVideoList));
                mActivity.startActivity(i);
            }
        });
    }

    /**
     * Requests a 50dp-high Audience Network banner using the unit id in R.string.fb_banner. The
     * banner is put into the container only when onAdLoaded fires, replacing any child views
     * there; a load error leaves the container unchanged.
     */
    public void FacebookBanner() {
        LinearLayout llBanner = findViewById(R.id.banner);

        adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                llBanner.removeAllViews();
                llBanner.addView(adView);
            }
        }).build());


    }

}
