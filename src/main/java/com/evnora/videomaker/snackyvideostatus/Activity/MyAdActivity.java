/*
 * Launcher screen that fetches two lists in sequence before handing over to HomeActivity.
 * getBanners runs first, and its success callback chains to getMoreApps; both of getMoreApps'
 * callbacks end in openHome, while a banner failure goes to openHome directly. The results land in
 * the static arrayBanner and arrayMore, which other screens read after this one has finished.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evnora.videomaker.snackyvideostatus.AppModel.BannerAd;
import com.evnora.videomaker.snackyvideostatus.AppModel.MoreAppModel;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivitySplashBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher splash: loads the own-promotion banners and more-apps lists that Home and the exit
 * screen show, then opens HomeActivity. A failed load still opens Home, with the lists left empty.
 */
public class MyAdActivity extends AppCompatActivity {

    /**
     * Static so that they outlive this activity; they are filled here and read by other screens.
     */
    public static ArrayList<BannerAd> arrayBanner = new ArrayList<>();
    public static ArrayList<MoreAppModel> arrayMore = new ArrayList<>();

    ActivitySplashBinding mBinding;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        getBanners();
    }

    // The banners are asked first and the more-apps list after them; Home opens after both, or at once
    // when the banners request fails.
    private void getBanners() {
        apiInterface.getBanners().enqueue(new Callback<ArrayList<BannerAd>>() {
            @Override
            public void onResponse(Call<ArrayList<BannerAd>> call, Response<ArrayList<BannerAd>> response) {
                // A null body, as Retrofit gives for an error status, keeps whatever the list held
                // before, but the chain still goes on to the more-apps request.
                if (response.body() != null) {
                    // Cleared before adding, so a second launch does not duplicate the entries.
                    arrayBanner.clear();
                    arrayBanner.addAll(response.body());
                }
                getMoreApps();
            }

            @Override
            public void onFailure(Call<ArrayList<BannerAd>> call, Throwable t) {
                openHome();
            }
        });
    }

    private void getMoreApps() {
        apiInterface.getMoreApps().enqueue(new Callback<ArrayList<MoreAppModel>>() {
            @Override
            public void onResponse(Call<ArrayList<MoreAppModel>> call, Response<ArrayList<MoreAppModel>> response) {
                if (response.body() != null) {
                    // The same clear-then-fill rule as the banners; a null body keeps the previous
                    // list.
                    arrayMore.clear();
                    arrayMore.addAll(response.body());
                }
                openHome();
            }

            @Override
            public void onFailure(Call<ArrayList<MoreAppModel>> call, Throwable t) {
                openHome();
            }
        });
    }

    private void openHome() {
        // finish() takes the splash off the back stack, so back from Home does not return here.
        mBinding.progressSplash.setVisibility(View.GONE);
        startActivity(new Intent(MyAdActivity.this, HomeActivity.class));
        finish();
    }
}
