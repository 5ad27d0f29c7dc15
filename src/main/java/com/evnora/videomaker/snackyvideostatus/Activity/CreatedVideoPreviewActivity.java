/*
 * Plays one local video file and closes on the back button. onCreate reads the path and title from
 * the intent and binds the views. onStart builds a fresh player through newPlayer, and onStop
 * releases it, so every return to the screen starts playback anew. onPause and onResume only
 * toggle play-when-ready on the player that onStart made, which relies on onStart running before
 * onResume. newPlayer is static, so FunPlayerActivity builds its players the same way from a
 * network Uri.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityVideoPreviewBinding;

import java.io.File;

/** Plays a saved video: the file in the "filePath" extra, titled with "fileName". */
public class CreatedVideoPreviewActivity extends AppCompatActivity {

    ActivityVideoPreviewBinding mBinding;
    SimpleExoPlayer simpleExoPlayer;
    String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview);

        // Read once in onCreate and used by every onStart; a missing extra leaves it null, and new
        // File(null) then throws NullPointerException when the player is built.
        filePath = getIntent().getStringExtra("filePath");
        mBinding.tvTitle.setText(getIntent().getStringExtra("fileName"));

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initializePlayer() {
        // The field is replaced on each start; the previous player was released in onStop, so only
        // one player is attached to the view at a time.
        simpleExoPlayer = newPlayer(this, mBinding.exoPlayerVideo, Uri.fromFile(new File(filePath)));
    }

    /**
     * A player on the view for one video, built the way the editor builds its own; it starts at once and
     * loops. The screens that play a single video share it.
     */
    static SimpleExoPlayer newPlayer(Context context, PlayerView playerView, Uri uri) {
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Adaptive selection lets the track selector choose between track variants using the
        // bandwidth meter's estimate.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        // The view only renders; the returned player still owns playback and the caller must
        // release it.
        playerView.setPlayer(player);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, "MyVideoMakerApplication"));

        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource mediaSource = new ExtractorMediaSource(
                uri,
                dataSourceFactory,
                extractorsFactory,
                null, null);

        player.prepare(mediaSource);
        player.setPlayWhenReady(true);
        // With a single source, REPEAT_MODE_ALL replays it from the start each time it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        return player;
    }

    @Override
    public void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing, so onResume continues from the same position.
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Frees the decoders once the screen is hidden; the field keeps the released player until
        // the next onStart replaces it.
        simpleExoPlayer.release();
    }
}
