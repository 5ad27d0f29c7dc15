/*
 * Loads the video list through Retrofit, caches videos and categories in the InstantClass holder,
 * and lets the user switch the sort order, refresh, retry, browse categories or open a video.
 * onCreate, the swipe refresh, the retry button and the four sort tabs all go through callApi.
 * callApi either sends a request or redraws the cached list through setData, which rebuilds the
 * adapter. A successful response replaces the shared videos and categories, which the category
 * button then reads. While a load runs with nothing cached, disableScreen blocks touches, and
 * every completion path lifts the block again.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.app.ActionBar;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_ListOfVideo;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListData;
import com.evnora.videomaker.snackyvideostatus.AppService.AppNextADs;
import com.evnora.videomaker.snackyvideostatus.Extra.Globals;
import com.evnora.videomaker.snackyvideostatus.Extra.InstantClass;
import com.evnora.videomaker.snackyvideostatus.Extra.Utils;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityMainBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main list screen: fetches videos sorted by the chosen order, keeps them in the InstantClass
 * holder and shows them in a two-column staggered grid.
 */
public class VideoListActivity extends AppCompatActivity implements  Adapter_ListOfVideo.VideoSelectListener {

    /**
     * A new popup is made each time the filter opens, and the option listener dismisses whichever
     * popup is current.
     */
    private PopupWindow popupWindow;

    /**
     * Set in onCreate to the newest instance, and used as the context for the adapter and for
     * starting the player.
     */
    public static VideoListActivity mActivity;

    public Adapter_ListOfVideo adapterListOfVideo;

    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public GridLayoutManager gridLayoutManager;

    /**
     * Position of the last video tapped, stored before the interstitial is shown.
     */
    public int mPosition = 0;

    ActivityMainBinding mBinding;
    APIInterface apiInterface;

    /**
     * Starts as "newest" to match the first request. Each sort tab overwrites it before calling
     * callApi, so a refresh or retry repeats the last chosen order.
     */
    String sort="newest";
    int AdsLoading=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mActivity = this;
        AppnextBanner();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        if (Utils.isNetworkAvailable(VideoListActivity.this)) {
            // Offline start makes no request; the retry layout is shown, with or without cached
            // videos in the shared holder.
            callApi(false,sort);
        } else {
            mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
        }

        mBinding.appBarLayout.contentHome.swipeVideoList.setColorSchemeResources(R.color.colorPrimary);
        mBinding.appBarLayout.contentHome.swipeVideoList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true makes callApi drive the swipe spinner instead of the progress view,
                // and on failure it keeps the retry layout hidden.
                callApi(true,sort);
            }
        });
        mBinding.appBarLayout.categoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Categories only exist after a successful response, so until then tapping this
                // button does nothing.
                if (InstantClass.getInstance().categoryList != null && InstantClass.getInstance().categoryList.size() > 0) {
                    Intent intent = new Intent(VideoListActivity.this, VideoCategoryListActivity.class);
                    intent.putExtra("categoryList", InstantClass.getInstance().categoryList);
                    startActivity(intent);
                }
            }
        });
        mBinding.appBarLayout.contentHome.layoutNoInternet.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While offline the tap does nothing and the retry layout stays visible.
                if (Utils.isNetworkAvailable(VideoListActivity.this)) {
                    mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
                    callApi(false,sort);
                }
            }
        });
        mBinding.appBarLayout.layoutRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The random option updates the labels before the call; the other three call
                // first, but all four set sort before callApi reads it.
                sort="random";
                mBinding.appBarLayout.tvlatest.setVisibility(View.GONE);
                mBinding.appBarLayout.tvold.setVisibility(View.GONE);
                mBinding.appBarLayout.tvpopular.setVisibility(View.GONE);
                mBinding.appBarLayout.tvrandom.setVisibility(View.VISIBLE);
                callApi(false,sort);
            }
        });
        mBinding.appBarLayout.layoutPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="popular";
                callApi(false,sort);
                mBinding.appBarLayout.tvlatest.setVisibility(View.GONE);
                mBinding.appBarLayout.tvold.setVisibility(View.GONE);
                mBinding.appBarLayout.tvpopular.setVisibility(View.VISIBLE);
                mBinding.appBarLayout.tvrandom.setVisibility(View.GONE);
            }
        });
        mBinding.appBarLayout.layoutLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="newest";
                callApi(false,sort);
                mBinding.appBarLayout.tvlatest.setVisibility(View.VISIBLE);
                mBinding.appBarLayout.tvold.setVisibility(View.GONE);
                mBinding.appBarLayout.tvpopular.setVisibility(View.GONE);
                mBinding.appBarLayout.tvrandom.setVisibility(View.GONE);
            }
        });
        mBinding.appBarLayout.layoutOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort="oldest";
                callApi(false,sort);
                mBinding.appBarLayout.tvlatest.setVisibility(View.GONE);
                mBinding.appBarLayout.tvold.setVisibility(View.VISIBLE);
                mBinding.appBarLayout.tvpopular.setVisibility(View.GONE);
                mBinding.appBarLayout.tvrandom.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches by view id; ids other than the two handled here are ignored.
     */
    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_filter:
                initiatePopupWindow(mBinding.appBarLayout.imgFilter);
                break;
        }
    }

    /**
     * Implemented in the native library loaded by the static block. Its result is stored in
     * InstantClass before every request.
     */
    public native String getdata();

    /**
     * Requests the list in the given order when the shared list is empty or this screen already
     * shows a list (a sort choice, refresh or retry); on opening, a cached list is shown again.
     */
    public void callApi(final boolean isFromRefresh, String sort) {
        // Cases: on a first open with an empty holder, the request is sent. On a first open with a
        // cached list and no adapter yet, the else branch redraws from the cache. Once setData has
        // run, adapterListOfVideo is non-null, so every later call sends a request.
        if (InstantClass.getInstance().videoLists.size() == 0 || adapterListOfVideo != null) {
            InstantClass.getInstance().URl = getdata();
            if (isFromRefresh) {
                mBinding.appBarLayout.contentHome.swipeVideoList.setRefreshing(true);
            }else {
                mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.VISIBLE);
            }
            // Touches are blocked only when nothing is cached to show; with an existing list the
            // user can keep scrolling during the load.
            if (InstantClass.getInstance().videoLists != null && InstantClass.getInstance().videoLists.size() > 0) {
                disableScreen(false);
            } else {
                disableScreen(true);
            }
            // The order comes from the parameter, which shadows the field; every caller here
            // passes the field.
            apiInterface.getVideoList(sort).enqueue(new Callback<ModelVideoListData>() {
                @Override
                public void onResponse(Call<ModelVideoListData> call, Response<ModelVideoListData> response) {
                    mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
                    Log.e("TAG", response.code() + "");
                    // An error answer has no body and ends the load as a failed request does.
                    if (response.body() == null) {
                        onFailure(call, new Exception("HTTP " + response.code()));
                        return;
                    }
                    // The whole response replaces the holder's model, videos and categories, so
                    // the previous list is dropped rather than merged.
                    InstantClass.getInstance().modelVideoList = response.body();
                    InstantClass.getInstance().videoLists = InstantClass.getInstance().modelVideoList.getData().getTemplatesList();
                    InstantClass.getInstance().categoryList = InstantClass.getInstance().modelVideoList.getData().getCategoriesList();

                    try {
                        // After a removal, i is stepped back so that the element shifted into slot
                        // i is checked too. For example, two matching titles in a row at index 3
                        // are both removed.
                        for (int i = 0; i < InstantClass.getInstance().videoLists.size(); i++) {
                            if (InstantClass.getInstance().videoLists.get(i).getTitle().contains("Corona") ||
                                    InstantClass.getInstance().videoLists.get(i).getTitle().contains("Virus") ||
                                    InstantClass.getInstance().videoLists.get(i).getTitle().contains("Tera Baap Aaya") ||
                                    InstantClass.getInstance().videoLists.get(i).getTitle().contains("Lockdown")) {
                                InstantClass.getInstance().videoLists.remove(i);
                                i--;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The indicator that is hidden matches the one shown when the load started:
                    // the swipe spinner for a refresh, otherwise the progress view.
                    setData();
                    if (isFromRefresh) {
                        mBinding.appBarLayout.contentHome.swipeVideoList.setRefreshing(false);
                    } else {
                        mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.GONE);
                    }
                    disableScreen(false);

                }

                @Override
                public void onFailure(Call<ModelVideoListData> call, Throwable t) {
                    // Also reached from onResponse when the body is null. Whatever the cause, this
                    // path restores the indicator and touch input the same way.
                    call.cancel();
                    if (isFromRefresh) {
                        mBinding.appBarLayout.contentHome.swipeVideoList.setRefreshing(false);
                    } else {
                        mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.GONE);
                    }

                    Log.e("VideoListActivity", "onFailure Message : " + t.getMessage());
                    // A failed refresh only stops the spinner and leaves the current list on
                    // screen. Other failed loads show the retry layout.
                    if (!isFromRefresh) {
                        mBinding.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
                    }
                    disableScreen(false);
                }
            });
        } else {
            // Cached path: nothing is requested, and the stored list is shown with the same
            // cleanup as a completed load.
            setData();
            if (isFromRefresh) {
                mBinding.appBarLayout.contentHome.swipeVideoList.setRefreshing(false);
            } else {
                mBinding.appBarLayout.contentHome.progressVideoList.setVisibility(View.GONE);
            }
            disableScreen(false);
        }
    }

    /**
     * Builds a new layout manager and adapter on each call, so every load scrolls the grid back to
     * the top. Nothing is attached when the holder's list is null.
     */
    public void setData() {
        if (InstantClass.getInstance().videoLists != null) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mBinding.appBarLayout.contentHome.rvVideoList.setLayoutManager(staggeredGridLayoutManager);
            adapterListOfVideo = new Adapter_ListOfVideo(InstantClass.getInstance().videoLists, mActivity, this);
            mBinding.appBarLayout.contentHome.rvVideoList.setAdapter(adapterListOfVideo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initiatePopupWindow(View anchorView) {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with no parent, since the popup window supplies its own container.
            View view = inflater.inflate(R.layout.layout_filter_popup, null);
            LinearLayout layout_random = view.findViewById(R.id.layout_random);
            LinearLayout layout_popular = view.findViewById(R.id.layout_popular);
            LinearLayout layout_latest = view.findViewById(R.id.layout_latest);
            LinearLayout layout_oldest = view.findViewById(R.id.layout_oldest);
            // The options share their ids with the sort tabs: a choice taps the matching tab.
            View.OnClickListener sortChoice = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    findViewById(v.getId()).performClick();
                    popupWindow.dismiss();
                }
            };
            layout_random.setOnClickListener(sortChoice);
            layout_popular.setOnClickListener(sortChoice);
            layout_latest.setOnClickListener(sortChoice);
            layout_oldest.setOnClickListener(sortChoice);

            // Focusable, so a back press or an outside touch dismisses the popup instead of
            // reaching the activity.
            popupWindow = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);

            // Gravity RIGHT makes the x offset count from the right edge; the y offset puts the
            // popup just below the toolbar's current height.
            popupWindow.showAtLocation(mBinding.appBarLayout.imgFilter, Gravity.TOP | Gravity.RIGHT, Globals.getDensity(15), mBinding.appBarLayout.toolbar.getHeight() + Globals.getDensity(20));

        } catch (Exception e) {
            // Any failure while building or showing the popup is only logged, and no popup
            // appears.
            e.printStackTrace();
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches. Each callApi path ends with
     * disableScreen(false), so the block lasts only while a request runs.
     */
    public void disableScreen(boolean barrierStatus) {
        if (barrierStatus) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onVideoSelectListener(int position,ModelVideoList modelVideoList) {
        mPosition = position;
        // The player opens only when the ad helper calls back, so the video waits until the
        // interstitial flow is finished.
        AppNextADs.getInstance().displayInterstitial(this, new AppNextADs.MyCallback1() {
            @Override
            public void callbackCall1() {
                Intent intent = new Intent(mActivity, VideoPlayerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The tapped video is sent to the player as a Gson JSON string under
                // "video_object", which the player must parse back.
                intent.putExtra("video_object", new Gson().toJson(modelVideoList));
                mActivity.startActivity(intent);
            }
        });

    }
    public void AppnextBanner(){
        LinearLayout banner = findViewById(R.id.banner);
        AppNextADs.getInstance().AddBanner(this, new AppNextADs.BannerCallBack() {
            @Override
            public void ViewBanner(View view) {
                // Each delivered banner replaces the previous one instead of stacking.
                banner.removeAllViews();
                banner.addView(view);
            }
        });
    }

    // Loads the native library that provides getdata().
    static {
        System.loadLibrary("native-lib");
    }
}
