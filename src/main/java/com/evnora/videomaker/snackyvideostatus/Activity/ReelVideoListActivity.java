package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_ReelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.videoinfo;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-column grid of short videos, hot or trending by Constant.IsHot. Pages are loaded one at a
 * time into Constant.ShortVideoList; the adapter asks for the next page when its last row is bound.
 */
public class ReelVideoListActivity extends AppCompatActivity implements Adapter_ReelVideoList.Callback {

    RecyclerView rvReelVideo;
    ProgressBar progressReel;
    Adapter_ReelVideoList adapterReelVideoList;
    APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reel_video_list);
        rvReelVideo = findViewById(R.id.rvReelVideo);
        progressReel = findViewById(R.id.progressReel);
        findViewById(R.id.tvReelBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvReelVideo.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter shares the static Constant.ShortVideoList. The list, count and IsIncreament
        // all outlive this screen, so paging resumes where an earlier visit stopped.
        adapterReelVideoList = new Adapter_ReelVideoList(this, this, Constant.ShortVideoList);
        rvReelVideo.setAdapter(adapterReelVideoList);
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // Asks for the next page at once. It does nothing if IsIncreament is already false.
        setvideoall();
    }

    /**
     * Asks for page Constant.count. IsIncreament is false while a page is asked, so one page is
     * asked only once; an empty page leaves it false, which ends the paging.
     */
    public void setvideoall() {
        if (!Constant.IsIncreament) {
            return;
        }
        Constant.IsIncreament = false;
        progressReel.setVisibility(View.VISIBLE);
        apiInterface.getShortVideos(Constant.IsHot ? "hot" : "trending", Constant.count).enqueue(new Callback<ArrayList<videoinfo>>() {
            @Override
            public void onResponse(Call<ArrayList<videoinfo>> call, Response<ArrayList<videoinfo>> response) {
                progressReel.setVisibility(View.GONE);
                // A null body leaves IsIncreament false, which ends paging just as an empty page
                // does.
                if (response.body() != null) {
                    Constant.ShortVideoList.addAll(response.body());
                    // count advances only when a page arrives. A failure leaves it, so the same
                    // page is asked again.
                    Constant.count++;
                    adapterReelVideoList.notifyDataSetChanged();
                    Constant.IsIncreament = response.body().size() > 0;
                }
            }

            @Override
            public void onFailure(Call<ArrayList<videoinfo>> call, Throwable t) {
                // The same page can be asked again when the last row is bound next time.
                progressReel.setVisibility(View.GONE);
                Constant.IsIncreament = true;
            }
        });
    }

    @Override
    public void onItemClicked(int i) {
        // The player gets its own copy of the loaded videos. Index i stays valid there even as
        // more pages are appended here.
        Constant.SnackVideoList.clear();
        Constant.SnackVideoList.addAll(Constant.ShortVideoList);
        startActivity(new Intent(ReelVideoListActivity.this, FunPlayerActivity.class).putExtra("position", i));
    }
}
