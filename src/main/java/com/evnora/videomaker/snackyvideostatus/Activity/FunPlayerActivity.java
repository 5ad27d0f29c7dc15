/*
 * Plays the shared Constant.SnackVideoList one entry at a time, showing the entry's user and
 * thumbnail above a looping player. onCreate takes the start index from the intent. When the
 * shared list is empty, it first fetches page 0 of the trending videos and plays once they arrive.
 * playVideo is the one path to playback: it releases the old player before initializePlayer makes
 * a new one, so at most one player exists. The Next button advances the index with wrap-around,
 * and the player is paused, resumed and released with the activity.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.AppModel.videoinfo;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.GetData.APIClient;
import com.evnora.videomaker.snackyvideostatus.GetData.APIInterface;
import com.evnora.videomaker.snackyvideostatus.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays Constant.SnackVideoList one video at a time from the "position" extra; Next moves on and
 * wraps to the first video. An empty list is first filled with page 0 of the trending videos.
 */
public class FunPlayerActivity extends AppCompatActivity {

    PlayerView playerFun;
    ProgressBar progressFun;
    ImageView imgFunThumb;
    TextView tvFunUser;
    SimpleExoPlayer simpleExoPlayer;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fun_player);
        playerFun = findViewById(R.id.playerFun);
        progressFun = findViewById(R.id.progressFun);
        imgFunThumb = findViewById(R.id.imgFunThumb);
        tvFunUser = findViewById(R.id.tvFunUser);
        // Defaults to 0 and is used as given, so it must lie inside the list that playVideo reads.
        position = getIntent().getIntExtra("position", 0);
        findViewById(R.id.tvFunBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnFunNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position++;
                // Wraps past the end: with 5 videos, position 4 becomes 5, meets the check and
                // resets to 0.
                if (position >= Constant.SnackVideoList.size()) {
                    position = 0;
                }
                playVideo();
            }
        });
        if (Constant.SnackVideoList.size() > 0) {
            playVideo();
        } else {
            // Fetched only when the shared list is empty; a failed request or a null body leaves
            // it empty and nothing plays.
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterface.getShortVideos("trending", 0).enqueue(new Callback<ArrayList<videoinfo>>() {
                @Override
                public void onResponse(Call<ArrayList<videoinfo>> call, Response<ArrayList<videoinfo>> response) {
                    if (response.body() != null) {
                        // Appended to the shared list, so a later open of this screen finds it
                        // filled and reuses these videos without asking again.
                        Constant.SnackVideoList.addAll(response.body());
                        playVideo();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<videoinfo>> call, Throwable t) {

                }
            });
        }
    }

    // Shows the current video's user and picture and plays it; nothing to show while the list is empty.
    private void playVideo() {
        // Guards both the Next button and the fetch callback against an empty list.
        if (Constant.SnackVideoList.size() == 0) {
            return;
        }
        videoinfo video = Constant.SnackVideoList.get(position);
        tvFunUser.setText(video.user);
        Glide.with(this).load(video.thumbnail).into(imgFunThumb);
        if (simpleExoPlayer != null) {
            // The old player is released before the field is replaced, otherwise it would keep its
            // decoders and go on playing.
            simpleExoPlayer.release();
        }
        initializePlayer(video.video_url);
    }

    private void initializePlayer(String videoUrl) {
        // Each short video loops until Next or back.
        simpleExoPlayer = CreatedVideoPreviewActivity.newPlayer(this, playerFun, Uri.parse(videoUrl));

        playerFun.hideController();

        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The spinner shows only while buffering; the ready, ended and idle states all
                // hide it.
                progressFun.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is null until the first video starts, which can come after the fetch returns,
        // so each lifecycle call checks it.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
    }
}
