/*
 * Home screen that fills horizontal rows with video templates, video categories, games and story
 * images, and sends taps on them to other screens. onCreate sets up the rows and the banner
 * slider, then callApi either fetches the template list into the InstantClass singleton or reuses
 * the cached one, and in both cases ends in Setdata. Setdata binds the adapters, starts GameData,
 * parses the bundled story.json and may load a Facebook interstitial. Picking a story image runs a
 * gallery pick, then a UCrop crop, and onActivityResult then opens the story editor. IsActivity is
 * set in onCreate, onStart and onResume and cleared in onPause, and the delayed ad code checks it
 * to see whether this screen is still in front.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_Game;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_More;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_Slider;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_StoryCategory;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_StoryIamge;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_VideoCategoryHome;
import com.evnora.videomaker.snackyvideostatus.AppModel.GameResponse;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoListData;
import com.evnora.videomaker.snackyvideostatus.AppModel.StoryModel;
import com.evnora.videomaker.snackyvideostatus.AppModel.VideoCategoryData;
import com.evnora.videomaker.snackyvideostatus.AppService.AppNextADs;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.Extra.InstantClass;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.Myapplication;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityStartBinding;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    ActivityStartBinding mBinding;
    Adapter_Slider adapterSlider;
    Adapter_StoryIamge adapterStoryIamge;
    Adapter_StoryCategory adapterStoryCategory;
    APIInterface apiInterface;
    /**
     * progressDialog covers the video-list request and is also dismissed by GameData, while
     * progressDialogs covers only the interstitial's "Ads Loading" wait.
     */
    ProgressDialog progressDialog, progressDialogs;
    Adapter_Game adapterGame;
    Adapter_More adapterMore;
    /**
     * True from onCreate, onStart or onResume until onPause. The ad callbacks read it so they
     * don't show a dialog or an ad once the user has left.
     */
    public boolean IsActivity;
    Adapter_VideoCategoryHome adapterVideoCategoryHome;
    /**
     * Created in Setdata only when ads are enabled, and shown later from the delayed runnable in
     * onAdLoaded.
     */
    private InterstitialAd interstitialAd;

    static {
        // Runs when the class is first loaded, so the library behind the native methods is present
        // before GameData calls GameList.
        System.loadLibrary("native-lib");
    }

    public native String GetVideoEditor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later view access goes through this binding, so it must be set before the rows and
        // listeners below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        IsActivity = true;
        AppNextADs.getInstance().loadintertialads(this);
        Banner();
        // All four lists scroll sideways. Each needs its layout manager before an adapter is
        // attached in Setdata.
        mBinding.rvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rvVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rvStoryCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rvStory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The slider is fed from the static banner list held by MyAdActivity.
        adapterSlider = new Adapter_Slider(HomeActivity.this, MyAdActivity.arrayBanner, true);
        mBinding.viewpager.setAdapter(adapterSlider);
        // The page indicator gets its dot count from the view pager, so the adapter has to be set
        // first.
        mBinding.indicator.setCount(mBinding.viewpager.getIndicatorCount());
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with the page that has just become current.
                mBinding.indicator.setSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.tvSeeVideoCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the category list cached in InstantClass, which callApi fills from the
                // server response.
                startActivity(new Intent(HomeActivity.this, VideoCategoryListActivity.class).putExtra("categoryList", InstantClass.getInstance().categoryList));
            }
        });
        mBinding.tvCatAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // arrayStoryCat is filled in Setdata from story.json. Until then, or if the asset
                // has no entries, the tap does nothing.
                if (arrayStoryCat.size() > 0) {
                    startActivity(new Intent(HomeActivity.this, StoryCategoryListActivity.class).putExtra("data", arrayStoryCat));
                }
            }
        });
        // When isvpn reports true, no data is requested, so Setdata never runs and the rows, games
        // and story lists stay empty.
        if (!InstantClass.getInstance().isvpn(this)) {
            callApi(false, sort);
        }
    }

    public void Banner() {
    }

    /**
     * Returns the whole text of the bundled story.json as UTF-8, or null when the asset can't be
     * opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("story.json");
            // available() is taken as the full asset length, and the buffer is filled by a single
            // read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Loads the template data only while the cached videoLists is empty. Otherwise it goes
     * straight to Setdata, so a Home made again reuses the earlier answer. A successful response
     * calls Setdata; a failed one only logs.
     */
    public void callApi(boolean showProgress, String sort) {
        if (InstantClass.getInstance().videoLists.size() == 0) {
            // Shown for each network fetch and dismissed in both callbacks. GameData dismisses it
            // again later if it is still set.
            progressDialog = new ProgressDialog(HomeActivity.this);
            progressDialog.setMessage("Loading");
            progressDialog.show();

            ArrayList<ModelVideoList> arrayListResult = InstantClass.getInstance().videoLists;
            // sort is the field value "newest" as passed from onCreate.
            Call<ModelVideoListData> call = apiInterface.getVideoList(sort);
            call.enqueue(new Callback<ModelVideoListData>() {
                @Override
                public void onResponse(Call<ModelVideoListData> call, Response<ModelVideoListData> response) {
                    // The dialog is dismissed before body() is used. An error answer has no body and
                    // leaves the rows empty.
                    progressDialog.dismiss();
                    Log.e("TAG", response.code() + "");
                    if (response.body() == null) return;
                    InstantClass.getInstance().modelVideoList = response.body();
                    // Both lists replace the shared cache, so the video list screen and the
                    // category screens read the same objects.
                    InstantClass.getInstance().videoLists = InstantClass.getInstance().modelVideoList.getData().getTemplatesList();
                    InstantClass.getInstance().categoryList = InstantClass.getInstance().modelVideoList.getData().getCategoriesList();
                    // Move the ninth category to the front
                    InstantClass.getInstance().categoryList.add(0, InstantClass.getInstance().categoryList.get(8));
                    // After add(0, get(8)) the old ninth entry sits at both index 0 and index 9.
                    // Removing index 9 drops the duplicate: with categories [c0..c11], c8 ends up
                    // first and the rest keep their order. This assumes the server sends at least
                    // nine categories.
                    InstantClass.getInstance().categoryList.remove(9);

                    try {
                        for (int t = 0; t < InstantClass.getInstance().videoLists.size(); t++) {
                            // Drops any template whose title contains one of the four listed
                            // words. After a removal, t-- makes the loop look again at the same
                            // index. For [A "Corona...", B], A is removed, B moves to index 0, t
                            // goes to -1 and then to 0, so B is still checked.
                            if (InstantClass.getInstance().videoLists.get(t).getTitle().contains("Corona") || InstantClass.getInstance().videoLists.get(t).getTitle().contains("Virus") || InstantClass.getInstance().videoLists.get(t).getTitle().contains("Tera Baap Aaya") || InstantClass.getInstance().videoLists.get(t).getTitle().contains("Lockdown")) {
                                InstantClass.getInstance().videoLists.remove(t);
                                t--;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Setdata();
                }

                @Override
                public void onFailure(Call<ModelVideoListData> call, Throwable t) {
                    // Dismissed first so the spinner does not stay up. Setdata is not called, so
                    // nothing is bound on failure.
                    progressDialog.dismiss();
                    // Log error here since request failed
                    call.cancel();
                    Log.e("VideoListActivity", "onFailure Message : " + t.getMessage());
                }
            });
        } else {
            Setdata();
        }
    }

    /**
     * Fetches the games row. The request argument comes from the native GameList method. Each
     * success replaces the shared arrayGame contents rather than appending to them.
     */
    public void GameData() {
        Call<GameResponse> call = apiInterface.getGameData(GameList());
        call.enqueue(new Callback<GameResponse>() {
            @Override
            public void onResponse(Call<GameResponse> call, Response<GameResponse> response) {
                try {
                    // Null when the video list came from the cache and no fetch dialog was created
                    // in this instance.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The list is cleared before the response is read. A missing body throws
                    // inside the try, so the list stays empty and no adapter is set.
                    InstantClass.getInstance().arrayGame.clear();
                    InstantClass.getInstance().arrayGame.addAll(response.body().getGames());
                    mBinding.rvGame.setAdapter(new Adapter_Game(HomeActivity.this, InstantClass.getInstance().arrayGame));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GameResponse> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                call.cancel();
            }
        });
    }

    /**
     * Story categories parsed from story.json. Setdata appends to it, and the "see all" tap passes
     * it on whole.
     */
    ArrayList<StoryModel> arrayStoryCat = new ArrayList<>();

    public native String GameList();

    /**
     * Binds every row from the cached lists. It runs from callApi either right after a fetch or at
     * once when the cache is already filled, and then starts the games request and the optional
     * interstitial.
     */
    public void Setdata() {
        adapterVideoCategoryHome = new Adapter_VideoCategoryHome(this, InstantClass.getInstance().categoryList, null, new Adapter_VideoCategoryHome.CategorySelectListener() {
            @Override
            public void onCategorySelectListener(VideoCategoryData categoryObject) {
               startActivity(new Intent(HomeActivity.this, CategoryWiseVideoActivity.class).putExtra("categoryObject", categoryObject));
            }
        });
        adapterMore = new Adapter_More(InstantClass.getInstance().videoLists, this, new Adapter_More.VideoSelectListener() {
            @Override
            public void onVideoSelectListener(int position, ModelVideoList modelVideoList) {
                // The player opens only from the ad helper's callback, so it waits until the
                // interstitial step has finished.
                AppNextADs.getInstance().displayInterstitial(HomeActivity.this, new AppNextADs.MyCallback1() {
                    @Override
                    public void callbackCall1() {
                        Intent intent = new Intent(HomeActivity.this, VideoPlayerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The chosen template travels to the player as a Gson JSON string, not as
                        // a Parcelable.
                        intent.putExtra("video_object", new Gson().toJson(modelVideoList));
                        startActivity(intent);
                    }
                });

            }
        });
        mBinding.rvCategory.setAdapter(adapterVideoCategoryHome);
        mBinding.rvVideo.setAdapter(adapterMore);
        GameData();
        try {
            // Each element of the "data" array is turned back into text and mapped to a StoryModel
            // with Gson. A JSONException stops parsing, and the categories read before it stay in
            // the list.
            JSONObject jsonObj = new JSONObject(loadJSONFromAsset());
            JSONArray items = jsonObj.getJSONArray("data");
            for (int k = 0; k < items.length(); k++) {
                JSONObject obj = items.getJSONObject(k);
                StoryModel model = new Gson().fromJson(obj.toString(), StoryModel.class);
                arrayStoryCat.add(model);
            }
            // Both story rows are set up only when at least one category was parsed, because the
            // image row is seeded from the first one.
            if (arrayStoryCat.size() > 0) {
                adapterStoryCategory = new Adapter_StoryCategory(this, arrayStoryCat, new Adapter_StoryCategory.CategorySelectListener() {
                    @Override
                    public void onCategorySelectListener(StoryModel model) {
                        ArrayList<StoryModel> list = model.getData();
                        startActivity(new Intent(HomeActivity.this, StoryListActivity.class).putExtra("data", list).putExtra("title", model.getName()));
                    }
                });
                // Only the first story category's items fill the shared arrayCatWise list, which is
                // cleared first, as a Home made again finds it filled.
                InstantClass.getInstance().arrayCatWise.clear();
                InstantClass.getInstance().arrayCatWise.addAll(arrayStoryCat.get(0).getData());
                mBinding.rvStoryCategory.setAdapter(adapterStoryCategory);
                adapterStoryIamge = new Adapter_StoryIamge(InstantClass.getInstance().arrayCatWise, this, new Adapter_StoryIamge.VideoSelectListener() {
                    @Override
                    public void onVideoSelectListener(int position, StoryModel modelVideoList) {
                        // Remembers which story image was tapped. onActivityResult passes it to
                        // the editor after the crop finishes.
                        url = modelVideoList.getImage();
                        RxImagePicker.with(HomeActivity.this).requestImage(Sources.GALLERY)
                                .subscribe(new Consumer<Uri>() {
                                    @Override
                                    public void accept(Uri imageUri) throws Exception {
                                        try {
                                            // The crop result is written to destination.jpg in the
                                            // cache directory, so each pick overwrites the last
                                            // one. UCrop reports back through onActivityResult
                                            // with UCrop.REQUEST_CROP.
                                            UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), "destination.jpg"))).start(HomeActivity.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
                mBinding.rvStory.setAdapter(adapterStoryIamge);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // FbAdsShow is a shared gate. showAdWithDelay turns it off for a minute after an ad closes
        // or fails, so Homes made in that window skip loading.
        if (AppNextADs.getInstance().FbAdsShow) {
            if (IsActivity) {
                interstitialAd = new InterstitialAd(this, getString(R.string.fb_in));
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        progressDialogs.dismiss();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        showAdWithDelay();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("Error", "Interstitial ad failed to load: " + adError.getErrorMessage());
                        // A load or show error also starts the one-minute pause before the next
                        // attempt.
                        showAdWithDelay();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Show the ad
                        if (IsActivity) {
                            // A Handler created here posts to the main thread's looper, so the
                            // delayed show runs on the UI thread.
                            Handler handler = new Handler();
                            progressDialogs = new ProgressDialog(HomeActivity.this);
                            progressDialogs.setMessage("Ads Loading");
                            progressDialogs.setCancelable(false);
                            if (IsActivity) {
                                progressDialogs.show();
                            }
                            // The ad is shown 3000 ms after the "Ads Loading" dialog appears. That
                            // dialog is not cancelable; onInterstitialDisplayed dismisses it, or this
                            // does when the user has left meanwhile.
                            handler.postDelayed(new Runnable() {

                                public void run() {
                                    if (IsActivity) {
                                        // If the user is still here, show the ad. Its displayed
                                        // callback then dismisses progressDialogs.
                                        interstitialAd.show();
                                    } else {
                                        progressDialogs.dismiss();
                                    }

                                }
                            }, 3000);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }
        }
    }

    /**
     * Blocks new interstitial loads by clearing FbAdsShow. A posted runnable sets it back after
     * 60,000 ms (1000 * 60), even if this activity is gone by then.
     */
    private void showAdWithDelay() {
        AppNextADs.getInstance().FbAdsShow = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppNextADs.getInstance().FbAdsShow = true;
            }
        }, 1000 * 60); // Allow ads again after one minute
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ExitAppActivity returns RESULT_OK when the user confirms leaving, and only then does
        // Home finish.
        if (requestCode == EXIT_REQUEST && resultCode == RESULT_OK) {
            finish();
        }
        // A cancelled crop or any other result code skips this branch, so the editor opens only
        // with a finished crop.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Intent finalData = data;
            AppNextADs.getInstance().displayInterstitial(HomeActivity.this, new AppNextADs.MyCallback1() {
                @Override
                public void callbackCall1() {
                    // The cropped image is handed over through the application object, and
                    // IsFromStory tells later screens that this image came from the story flow.
                    Myapplication.getInstance().uri = UCrop.getOutput(finalData);
                    Constant.IsFromStory = true;
                    Intent intent = new Intent(HomeActivity.this, StoryEditorActivity.class);
                    // The extra key is "position", but it carries the tapped story's image URL
                    // held in url.
                    intent.putExtra("position", url);
                    // Request code 99 has no branch in onActivityResult here, so the editor's
                    // result is not acted on.
                    startActivityForResult(intent, 99);
                }
            });
        }

    }

    /**
     * Request code that ties ExitAppActivity's result to the finish() check in onActivityResult.
     */
    static final int EXIT_REQUEST = 100;

    @Override
    public void onBackPressed() {
        // Back never closes Home directly. It opens the exit screen and waits for its answer.
        startActivityForResult(new Intent(this, ExitAppActivity.class), EXIT_REQUEST);
    }

    int whereGoing = 0;

    /**
     * Handles the home buttons by their view IDs. Before the switch it resets the shared Constant
     * playback state (IsHot, count, ShortVideoList, IsIncreament), so each screen opened here
     * starts from a clean list.
     */
    public void onClick(View v) {
        Constant.IsHot = false;
        Constant.count = 0;
        Constant.ShortVideoList.clear();
        Constant.IsIncreament = true;
        switch (v.getId()) {
            case R.id.btncreation:
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
            case R.id.btn_Trend_video:
            case R.id.btn_tiktokvideo:
                // whereGoing records which button was used: 3 for trend or TikTok, 4 popular, 5
                // hot, 6 funny.
                whereGoing = 3;
                startActivity(new Intent(this, ReelVideoListActivity.class));
                break;
            case R.id.btn_funnyvideo:
                whereGoing = 6;
                // Shuffles the shared snack list in place so the fun player starts in a new order
                // each time. An empty list is left alone.
                if (Constant.SnackVideoList.size() > 0) {
                    Collections.shuffle(Constant.SnackVideoList);
                }
                AppNextADs.getInstance().displayInterstitial(this, new AppNextADs.MyCallback1() {
                    @Override
                    public void callbackCall1() {
                        startActivity(new Intent(HomeActivity.this, FunPlayerActivity.class));
                    }
                });
                break;
            case R.id.btn_hot_video:
                // The hot and popular buttons open the same list screen as trend. IsHot, reset to
                // false above, is what makes the hot and popular lists different from the trend
                // one.
                Constant.IsHot = true;
                whereGoing = 5;
                startActivity(new Intent(this, ReelVideoListActivity.class));
                break;
            case R.id.btn_popular_video:
                Constant.IsHot = true;
                whereGoing = 4;
                startActivity(new Intent(this, ReelVideoListActivity.class));
                break;
        }
    }

    /**
     * Image URL of the last tapped story item. It stays empty until a story image is chosen.
     */
    String url = "";
    /**
     * Sort order sent with the video-list request from onCreate.
     */
    String sort = "newest";

    @Override
    protected void onStart() {
        super.onStart();
        IsActivity = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        IsActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared here so pending ad callbacks and the three-second runnable won't show dialogs or
        // the ad while the screen is not in the foreground.
        IsActivity = false;
    }
}
