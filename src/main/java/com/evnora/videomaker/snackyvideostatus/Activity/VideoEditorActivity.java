/*
 * Lets the user preview a template's sample video, swap the template's images and export a new
 * video by running ffmpeg with arguments built from the template's JSON. onCreate reads the
 * template from the intent, starts GetImageListFromJSON to parse python.json into
 * pythonJsonObject, imageList and videoDuration, and writes a watermark PNG into the temp folder;
 * onStart builds the ExoPlayer that loops output.mp4. The export button calls saveVideo, which
 * leads to makeNewQuery and then fire_Command, and Executable receives ffmpeg's callbacks to
 * update the progress label. On success, mRunnable either opens CreatedVideoPreviewActivity at
 * once or, when the activity is not resumed, leaves it to onResume. While the export overlay
 * rlExportVideo is visible it acts as a busy flag that blocks playback taps, a second export,
 * image changes and plain back navigation.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.ExoPlaybackException;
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
import com.google.gson.Gson;
import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_ImageList;
import com.evnora.videomaker.snackyvideostatus.AppModel.ImageJsonData;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.VideoJsonData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityVideoMakingBinding;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFprobe;
import nl.bravobit.ffmpeg.FFtask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the player, the parsed template and the export state shared by the UI listeners, the
 * lifecycle callbacks, the ffmpeg handler and the parsing task.
 */
public class VideoEditorActivity extends AppCompatActivity {

    /**
     * Points at the live instance from onCreate onward, and onDestroy clears it only if it still
     * points at this instance; makeNewQuery passes it to getFilePath.
     */
    public static VideoEditorActivity activityCreatevideo;
    /**
     * Request code for the image picker; onActivityResult matches it to send the picked image on
     * to the cropper.
     */
    public static final int REQUEST_PICK = 9162;
    /**
     * Width of the image slot being replaced, rounded, then reduced by the gcd in beginCrop to
     * give the crop aspect ratio.
     */
    int roundedImageWidth;
    int roundedImageHeight;
    ModelVideoList videoObject;
    /**
     * Image slots from the template's "images" array, in template order; a slot's selected path,
     * once set by a crop, replaces its bundled image in the next ffmpeg command.
     */
    public ArrayList<ImageJsonData> imageList = new ArrayList<>();
    /**
     * Static inputs from the template's "static_inputs" array, added as makeNewQuery walks that
     * array.
     */
    public ArrayList<VideoJsonData> videoList = new ArrayList<>();
    FFmpeg mFfmpeg;
    /**
     * Template length in seconds from "video.duration"; it stays 0 until the parsing task sets it
     * and is the denominator in progress_matcher.
     */
    public long videoDuration;
    /**
     * Handle of the running ffmpeg task, checked and killed on destroy, on a confirmed back press
     * and when an image is changed during an export.
     */
    FFtask myFftask;
    GetImageListFromJSON imageListFromJSONTask;

    Adapter_ImageList adapterImageList;
    /**
     * Parsed template, set on the background thread; while it is still null, makeNewQuery fails on
     * its first read and reports the failure through Executable.
     */
    public JSONObject pythonJsonObject;
    private String gameId = "YOUR_GAME_ID";
    SimpleExoPlayer simpleExoPlayer;
    /**
     * Zip file name without its extension; it names the template folder under the temp directory
     * and forms part of the exported file name.
     */
    String unZipFileName = "";
    String pythonFilePath = "";
    String outputVideoFilePath = "";
    String videoDestinationPath = "";
    String destinationVideoFileName = "";
    /**
     * Matches ffmpeg's progress token, for example "time=00:01:05.50", in a log line.
     */
    String pattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    /**
     * Last computed percentage; it is returned for log lines without a time token and reset to 0
     * at the start of every export.
     */
    int isProgressMatch = 0;
    /**
     * Index into imageList that the pick-and-crop flow writes to; it is set before the picker
     * starts and read in beginCrop and in the crop result.
     */
    int selectedImagePosition = 0;
    public String stringToCompare = "";
    public String backgroundVideoPath = "";
    ActivityVideoMakingBinding mBinding;
    Handler myHandler = new Handler();
    /**
     * Seek offset for the optional extra input, used only when extraInputPath is also set.
     */
    String extraInputOffset = "";
    /**
     * Optional extra ffmpeg input; when empty the command uses the "r" section and copies audio,
     * and when set it uses the "i" and "o" sections and skips the audio copy.
     */
    String extraInputPath = "";
    /**
     * True between onResume and onPause; it decides whether a finished export navigates at once or
     * waits for onResume.
     */
    boolean isRunning = true;
    /**
     * Set when an export finishes while the activity is not resumed, so that onResume performs the
     * navigation it missed.
     */
    boolean isCraftingDone = false;
    /**
     * Shake animation played on the export overlay to show that it is blocking the touch.
     */
    Animation mAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_video_making);
        activityCreatevideo = this;

        mAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shake);

        if (getIntent().getExtras() != null) {
            // The intent must carry "video_object": the zip name parsing below reads videoObject
            // without a null check.
            videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        }

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.exoPlayerVideoDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // During an export a tap on the player does not toggle playback; it hides the
                // controls and shakes the overlay instead.
                if (mBinding.layoutExportVideo.rlExportVideo.getVisibility() == View.VISIBLE) {
                    mBinding.exoPlayerVideoDetail.hideController();
                    mBinding.layoutExportVideo.rlExportVideo.startAnimation(mAnimation);
                    return false;
                }

                // Each tap toggles between playing and paused, once, on its down event.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return false;
                if (isPlaying()) {
                    pausePlayer();
                    return false;
                } else {
                    startPlayer();
                    return false;
                }
            }
        });
        // The overlay takes every touch on itself and only shakes, so taps do not reach the views
        // under it.
        mBinding.layoutExportVideo.rlExportVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mBinding.exoPlayerVideoDetail.hideController();
                mBinding.layoutExportVideo.rlExportVideo.startAnimation(mAnimation);

                return false;
            }
        });


        mBinding.btnExportVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Export starts only while the overlay is hidden, so a second tap during an export
                // does not launch a second ffmpeg run.
                if (mBinding.layoutExportVideo.rlExportVideo.getVisibility() == View.GONE) {
                    saveVideo();

                }
            }
        });


        // Takes the text after the last '/', so a URL ending in "/birthday.zip" gives
        // "birthday.zip" and then unZipFileName "birthday"; a name with no dot, or one whose only
        // dot is at index 0, leaves unZipFileName empty.
        String zipFileName = videoObject.getZipUrl().substring(videoObject.getZipUrl().lastIndexOf('/') + 1);
        if (zipFileName.indexOf(".") > 0) {
            unZipFileName = zipFileName.substring(0, zipFileName.lastIndexOf("."));
        }

        // The adapter shares the imageList instance, so the addAll in onPostExecute and each
        // crop's setSelectedPath show up after notifyDataSetChanged.
        adapterImageList = new Adapter_ImageList(VideoEditorActivity.this, imageList);

        mBinding.rvImageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvImageList.setAdapter(adapterImageList);


        // The template lives at temp/<unZipFileName>/python.json; parsing runs asynchronously, so
        // imageList stays empty and videoDuration stays 0 until the task finishes.
        pythonFilePath = getFilePath(this) + unZipFileName + File.separator + "python.json";
        imageListFromJSONTask = (GetImageListFromJSON) new GetImageListFromJSON().execute(pythonFilePath);


        // output.mp4 in the template folder is the sample video that initializePlayer loops.
        outputVideoFilePath = getFilePath(this) + unZipFileName + File.separator + "output.mp4";


        // Decodes the drawable and writes it as the watermark PNG in the temp folder, replacing
        // any earlier file, so that makeNewQuery can add it as an "-i" input; if decoding returns
        // null, no file is written.
        Bitmap bmp = BitmapFactory.decodeStream(getResources().openRawResource(R.drawable.ic_example));
        if (bmp != null) {
            File fl = new File(getFilePath(activityCreatevideo));
            File file = new File(fl, "" + activityCreatevideo.getString(R.string.watermark_image));
            if (file.exists())
                file.delete();
            file = saveImageToGallery(file, bmp);
        }


    }

    /**
     * Buffering counts as not playing, so a tap during buffering calls startPlayer.
     */
    public boolean isPlaying() {

        return simpleExoPlayer.getPlaybackState() == Player.STATE_READY && simpleExoPlayer.getPlayWhenReady();
    }

    /**
     * Builds a fresh player on every call; onStart calls it and onStop releases the player, so
     * each start-stop cycle owns one player.
     */
    private void initializePlayer() {

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);


        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        mBinding.exoPlayerVideoDetail.setPlayer(simpleExoPlayer);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, "MyVideoMakerApplication"));

        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource mediaSource = new ExtractorMediaSource(
                Uri.parse(outputVideoFilePath),
                dataSourceFactory,
                extractorsFactory,
                null, null);

        simpleExoPlayer.prepare(mediaSource);

        // The sample starts on its own and loops without end.
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);


        mBinding.exoPlayerVideoDetail.hideController();

        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The progress spinner is visible only while the player is buffering.
                mBinding.progressBarExoplayer.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        });


    }

    /**
     * Clearing playWhenReady keeps the current position, so startPlayer resumes from the same
     * point.
     */
    public void pausePlayer() {

        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.getPlaybackState();

    }

    public void startPlayer() {

        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.getPlaybackState();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback and marks the activity as not in front, so a finished export defers its
        // navigation.
        pausePlayer();
        isRunning = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        startPlayer();
        isRunning = true;
        // An export that finished while the activity was in the background navigates now; clearing
        // the flag first makes that happen once.
        if (isCraftingDone) {
            isCraftingDone = false;
            moveToNext();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        simpleExoPlayer.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the player; onStart builds a new one through initializePlayer before the
        // activity is shown again.
        simpleExoPlayer.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityCreatevideo == this) activityCreatevideo = null;

        // Stops a running export so ffmpeg does not keep writing after the activity is gone.
        if (mFfmpeg != null) {
            if (myFftask != null) {
                if (mFfmpeg.isCommandRunning(myFftask)) {
                    mFfmpeg.killRunningProcesses(myFftask);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebuilds the template name and output path when videoObject is still unset; this path
        // takes the name from getZip() rather than from the zip URL.
        if (videoObject == null) {
            if (getIntent().getExtras() != null) {
                videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
                if (videoObject.getZip().indexOf(".") > 0) {
                    unZipFileName = videoObject.getZip().substring(0, videoObject.getZip().lastIndexOf("."));
                }

                outputVideoFilePath = getFilePath(this) + unZipFileName + File.separator + "output.mp4";
            }
        }


        // Needs outputVideoFilePath, which onCreate or the block above has already set.
        initializePlayer();


    }

    /**
     * Returns <filesDir>/<oreo_zip_directory>/.Temp_Video/ with a trailing separator, so callers
     * append names directly; mkdir creates only the last folder, so the parent must already exist.
     */
    public String getFilePath(Context context) {
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + context.getResources().getString(R.string.oreo_zip_directory) + File.separator + ".Temp_Video");

        if (!file.exists()) {
            file.mkdir();
        }

        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Returns <external storage>/<app_name>/Created/ with a trailing separator, creating each
     * missing folder in turn.
     */
    public final String getDestinationPath(Activity activity) {
        String path = Environment.getExternalStorageDirectory().toString() + File.separator + activity.getString(R.string.app_name);
        File file2 = new File(path);
        if (!file2.exists()) {
            file2.mkdir();
        }
        File file = new File(file2, "Created");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * Joins the file's lines with no line breaks, which is enough for JSON text; on any exception
     * it logs the error and returns "", which the JSONObject constructor then rejects.
     */
    public String getStringFromFile(String filePath) {
        String ret = null;
        try {
            File fl = new File(filePath);
            FileInputStream fin = new FileInputStream(fl);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            ret = sb.toString();
            fin.close();
        } catch (Exception e) {
            Log.e("FileException>>>>", Log.getStackTraceString(e));
            ret = "";
        }
        return ret;
    }

    /**
     * Pauses playback, resets and shows the export overlay, runs the version checks and builds and
     * runs the export command; the version checks are asynchronous and makeNewQuery does not wait
     * for them.
     */
    public void saveVideo() {

        pausePlayer();

        mBinding.exoPlayerVideoDetail.hideController();

        isProgressMatch = 0;
        mBinding.layoutExportVideo.cpExportProgress.setProgress(0, false);
        mBinding.layoutExportVideo.cpExportProgress.invalidate();
        mBinding.layoutExportVideo.rlExportVideo.setVisibility(View.VISIBLE);
        mBinding.layoutExportVideo.nativeAdContainer.setVisibility(View.GONE);

        showDialogNativeAds(mBinding.layoutExportVideo.nativeAdContainer);

        if (FFmpeg.getInstance(this).isSupported()) {
            versionFFmpeg();
        }
        if (FFprobe.getInstance(this).isSupported()) {
            versionFFprobe();
        }
        // The application context is used to get the FFmpeg instance whose tasks the handlers
        // control.
        mFfmpeg = FFmpeg.getInstance(VideoEditorActivity.this.getApplicationContext());
        makeNewQuery("");

    }

    /**
     * Runs "ffmpeg -version" only to log the outcome; nothing depends on its result.
     */
    public void versionFFmpeg() {
        FFmpeg.getInstance(this).execute(new String[]{"-version"}, new ExecuteBinaryResponseHandler() {
            @Override
            public void onProgress(String message) {
                Log.e("versionFFmpeg", "onProgress");
            }

            @Override
            public void onSuccess(String message) {
                Log.e("versionFFmpeg", "onSuccess");
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.e("versionFFmpeg", "onFailure" + message);
            }
        });
    }

    /**
     * Runs "ffprobe -version" only to log the outcome.
     */
    public void versionFFprobe() {
        FFprobe.getInstance(this).execute(new String[]{"-version"}, new ExecuteBinaryResponseHandler() {
            @Override
            public void onProgress(String message) {
                Log.e("versionFFprobe", "onProgress");
            }

            @Override
            public void onSuccess(String message) {
                Log.e("versionFFprobe", "onProgress");
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                Log.e("versionFFprobe", "onFailure" + message);
            }
        });
    }

    /**
     * Builds the ffmpeg arguments in a fixed order, because ffmpeg applies options to the input or
     * output that follows them. The order is section "e", then each image's prefix, path and
     * postfix, each static input, the watermark, the optional extra input, then sections "m", "r"
     * or "i", "n", "g", "c", "o" (with an extra input only), "d" and "s", the audio copy, the
     * header flag and the output path.
     */
    private void makeNewQuery(String str) {


        // A millisecond timestamp makes each export name distinct, for example
        // "MyVideo_birthday_1700000000000.mp4" in the Created folder.
        destinationVideoFileName = "MyVideo_" + unZipFileName + "_" + System.currentTimeMillis() + ".mp4";
        videoDestinationPath = getDestinationPath(this) + destinationVideoFileName;

        List<String> commandList = new ArrayList<>();

        try {

            // getJSONArray throws when a key is missing, and the catch block below turns that into
            // a failure report; so every section key read here must be present in the template,
            // even when its array is empty.
            JSONArray commonFlagArray = pythonJsonObject.getJSONArray("e");

            if (commonFlagArray.length() != 0) {
                for (int m = 0; m < commonFlagArray.length(); m++) {
                    commandList.add(replaceString(commonFlagArray.getString(m)));
                }
            }


            for (int n = 0; n < imageList.size(); n++) {


                if (imageList.get(n).getPrefix().length() != 0) {
                    for (int m = 0; m < imageList.get(n).getPrefix().length(); m++) {
                        commandList.add(replaceString(imageList.get(n).getPrefix().getString(m)));
                    }
                }
                // A cropped image's URI string replaces the template's bundled image at the same
                // position in the command.
                if (imageList.get(n).getSelectedPath() == null) {
                    commandList.add(imageList.get(n).getImagePath());
                } else {
                    commandList.add(imageList.get(n).getSelectedPath());
                }
                if (imageList.get(n).getPostfix().length() != 0) {
                    for (int m = 0; m < imageList.get(n).getPostfix().length(); m++) {
                        commandList.add(replaceString(imageList.get(n).getPostfix().getString(m)));
                    }
                }
            }

            JSONArray staticInputsArray = pythonJsonObject.getJSONArray("static_inputs");

            for (int i = 0; i < staticInputsArray.length(); i++) {

                JSONObject jsonObj = staticInputsArray.getJSONObject(i);

                // Static input files sit in the template folder under the name given in the JSON.
                String path = getFilePath(activityCreatevideo) + unZipFileName + File.separator + jsonObj.getString("name");
                videoList.add(new VideoJsonData(
                        jsonObj.getString("name"),
                        path,
                        jsonObj.getJSONArray("prefix"),
                        jsonObj.getJSONArray("postfix")));

                // Whatever the loop index, the first static input is taken as the background
                // video.
                backgroundVideoPath = videoList.get(0).getVideoPath();


                if (videoList.get(i).getPreFix().length() != 0) {
                    for (int m = 0; m < videoList.get(i).getPreFix().length(); m++) {
                        commandList.add(replaceString(videoList.get(i).getPreFix().getString(m)));
                    }
                }
                commandList.add(videoList.get(i).getVideoPath());
                if (videoList.get(i).getPostFix().length() != 0) {
                    for (int m = 0; m < videoList.get(i).getPostFix().length(); m++) {
                        commandList.add(replaceString(videoList.get(i).getPostFix().getString(m)));
                    }
                }
            }

            // ffmpeg numbers its inputs by order of appearance, so the watermark comes after every
            // template input and before the optional extra input; the filter strings in the later
            // sections must match that order.
            commandList.add("-i");
            commandList.add(getFilePath(activityCreatevideo) + getString(R.string.watermark_image));

            // The extra input is added only when extraInputPath is non-empty. A seek offset is
            // placed before it, because ffmpeg applies -ss to the input that follows, and only
            // when extraInputOffset is also set.
            if (!extraInputPath.equals("")) {
                if (!extraInputOffset.equals("")) {
                    commandList.add("-ss");
                    commandList.add(extraInputOffset);
                }
                commandList.add("-i");
                commandList.add(extraInputPath);
            }


            // Each section is expanded through replaceString before it is appended.
            JSONArray mVal = pythonJsonObject.getJSONArray("m");

            if (mVal.length() != 0) {
                for (int q = 0; q < mVal.length(); q++) {
                    commandList.add(replaceString(mVal.getString(q)));
                }
            }

            // Without an extra input the "r" section is used; with one, the "i" section is used
            // instead.
            if (extraInputPath.equals("")) {
                JSONArray rVal = pythonJsonObject.getJSONArray("r");
                if (rVal.length() != 0) {
                    for (int q = 0; q < rVal.length(); q++) {
                        commandList.add(replaceString(rVal.getString(q)));
                    }
                }
            } else {
                JSONArray iVal = pythonJsonObject.getJSONArray("i");
                if (iVal.length() != 0) {
                    for (int q = 0; q < iVal.length(); q++) {
                        commandList.add(replaceString(iVal.getString(q)));
                    }
                }
            }

            JSONArray nVal = pythonJsonObject.getJSONArray("n");

            if (nVal.length() != 0) {
                for (int q = 0; q < nVal.length(); q++) {
                    commandList.add(replaceString(nVal.getString(q)));
                }
            }

            JSONArray gVal = pythonJsonObject.getJSONArray("g");

            if (gVal.length() != 0) {
                for (int q = 0; q < gVal.length(); q++) {
                    commandList.add(replaceString(gVal.getString(q)));
                }
            }

            JSONArray cVal = pythonJsonObject.getJSONArray("c");

            if (cVal.length() != 0) {
                for (int q = 0; q < cVal.length(); q++) {
                    commandList.add(replaceString(cVal.getString(q)));
                }
            }

            // The "o" section applies only when an extra input was added.
            if (!extraInputPath.equals("")) {
                JSONArray oVal = pythonJsonObject.getJSONArray("o");
                if (oVal.length() != 0) {
                    for (int q = 0; q < oVal.length(); q++) {
                        commandList.add(replaceString(oVal.getString(q)));
                    }
                }
            }

            JSONArray dVal = pythonJsonObject.getJSONArray("d");

            if (dVal.length() != 0) {
                for (int q = 0; q < dVal.length(); q++) {
                    commandList.add(replaceString(dVal.getString(q)));
                }
            }


            JSONArray sVal = pythonJsonObject.getJSONArray("s");

            if (sVal.length() != 0) {
                for (int q = 0; q < sVal.length(); q++) {
                    commandList.add(replaceString(sVal.getString(q)));
                }
            }

            // Without an extra input the audio stream is copied as it is rather than re-encoded.
            if (extraInputPath.equals("")) {
                commandList.add("-c:a");
                commandList.add("copy");
            }

            commandList.add("-flags");
            commandList.add("+global_header");
            // The output path goes last, because the options before it apply to this output.
            commandList.add(videoDestinationPath);

        } catch (Exception exception) {
            // The template is not read yet or lacks a section: the export fails without running.
            new Executable().onFailure(exception.toString());
            return;
        }
        String[] commands = new String[commandList.size()];
        commands = commandList.toArray(commands);
        Log.i("JsonParser : command", Arrays.toString(commands));
        try {
            // Starts the task; the handler reports failures once ffmpeg is running.
            fire_Command(commands);
        } catch (Exception execption) {

        }

    }

    // Expands the template placeholders into the actual ffmpeg keywords
    public final String replaceString(String data) {
        // Replacements run in this order on plain substrings, so "[0]{pythonf}=in" becomes
        // "[0]fade=in" and a string with no placeholder comes back unchanged.
        data = data.replace("{pythoncomplex}", "filter_complex");
        data = data.replace("{pythonmerge}", "alphamerge");
        data = data.replace("{pythono}", "overlay");
        data = data.replace("{pythonz}", "zoom");
        data = data.replace("{pythonf}", "fade");
        return data;

    }

    /**
     * Keeps the returned task in myFftask so later code can check and kill it; the task's results
     * arrive in Executable.
     */
    public void fire_Command(String[] commands) {
        try {
            myFftask = mFfmpeg.execute(commands, new Executable());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Throws only when the value is null, with a message such as "title must not be null", after
     * trimming the stack in getThrowable.
     */
    public static void throwIllegalStateException(Object value, String name) {
        if (value == null) {
            IllegalStateException exception = new IllegalStateException(name + " must not be null");
            getThrowable(exception);
            throw exception;
        }
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first argument with a non-null second is
     * not.
     */
    public static boolean compareObject(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        } else return o1.equals(o2);
    }

    public static void throwNullPointerException() {
        NullPointerException exception = new NullPointerException();
        getThrowable(exception);
        throw exception;
    }

    /**
     * The message reads, for example, "lateinit property player has not been initialized".
     */
    public static void throwRuntimeException(String propertyName) {
        RuntimeException exception = new RuntimeException(makeString("lateinit property ", propertyName, " has not been initialized"));
        getThrowable(exception);
        throw exception;
    }

    public static String makeString(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Trims the stack up to the last frame of VideoListActivity before the exception is returned.
     */
    public static <T extends Throwable> T getThrowable(T throwable) {
        createThrowable(throwable, VideoListActivity.class.getName());
        return throwable;
    }

    // Drops all stack frames up to and including the last frame of the given class
    public static <T extends Throwable> T createThrowable(T throwable, String className) {
        // For the frames [A, VideoListActivity, VideoListActivity, B], lastIndex ends at 2, then
        // 3, leaving [B]; when no frame matches, lastIndex goes from -1 to 0 and the whole trace
        // is kept.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
        return throwable;
    }

    /**
     * Turns an ffmpeg log line into a percentage of videoDuration; when a line holds several time
     * tokens, the last one wins.
     */
    public int progress_matcher(String message) {
        int progress = 0;
        int totoalTimeInSeconds = (int) videoDuration;
        Pattern pattern = Pattern.compile(this.pattern);
        Matcher matcher = pattern.matcher(message);
        // A line without a time token returns the previous percentage, so other log lines do not
        // reset the label to 0.
        if (TextUtils.isEmpty(message) || !message.contains("time=")) {
            return isProgressMatch;
        }
        while (matcher.find()) {
            String str = matcher.group();
            String timeStr = str.substring(str.lastIndexOf('=') + 1);
            String[] durationKeys = timeStr.split(":");
            // Hours and minutes are whole numbers and the seconds part keeps its fraction, so
            // "time=00:01:05.50" gives 0*3600 + 1*60 + 5.5 = 65.5 seconds.
            float secondsSpend = Integer.valueOf(durationKeys[0]) * 3600 + Integer.valueOf(durationKeys[1]) * 60 + Float.valueOf(durationKeys[2]);
            // With videoDuration 130, 65.5 seconds gives 65.5 * 100 / 130 = 50.38, truncated to
            // 50; a time past the duration gives more than 100, and a videoDuration of 0 gives
            // Integer.MAX_VALUE for a non-zero time.
            progress = (int) (secondsSpend * 100 / totoalTimeInSeconds);

        }
        isProgressMatch = progress;
        return progress;
    }

    /**
     * Starts replacing the image at a position in imageList; during an export it first asks for
     * confirmation and, on yes, kills the task and hides the overlay, and otherwise it opens the
     * picker at once.
     */
    public void getNewImage(final int position) {
        if (mBinding.layoutExportVideo.rlExportVideo.getVisibility() == View.VISIBLE) {
            mBinding.layoutExportVideo.rlExportVideo.startAnimation(mAnimation);
            final Dialog dialog = new Dialog(VideoEditorActivity.this);
            dialog.setContentView(R.layout.dialog_exit_screen);
            TextView title = dialog.findViewById(R.id.tv_title);
            title.setText("Changing an image will stop current progress.");
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            CardView yesButton = dialog.findViewById(R.id.btn_yes);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets the progress before the task is killed, so a later export starts from
                    // 0.
                    isProgressMatch = 0;
                    mBinding.layoutExportVideo.cpExportProgress.setProgress(0, true);
                    if (mFfmpeg.isCommandRunning(myFftask)) {
                        mFfmpeg.killRunningProcesses(myFftask);
                    }
                    mBinding.layoutExportVideo.rlExportVideo.setVisibility(View.GONE);
                    dialog.dismiss();
                    selectedImagePosition = position;
                    try {
                        // Picks any image type; if no app can handle the request, a toast is shown
                        // instead.
                        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(VideoEditorActivity.this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            CardView noButton = dialog.findViewById(R.id.btn_no);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else {
            selectedImagePosition = position;
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }

        }

    }

    public void showDialogNativeAds(final FrameLayout nativeAdContainer) {

    }


    /**
     * Runs on the main thread 500 ms after a successful export: it hides and resets the overlay,
     * then opens the preview either now or from onResume.
     */
    class MyRunnableTask implements Runnable {
        public void run() {
            mBinding.layoutExportVideo.rlExportVideo.setVisibility(View.GONE);
            isProgressMatch = 0;
            mBinding.layoutExportVideo.cpExportProgress.setProgress(0, false);

            Toast.makeText(VideoEditorActivity.this, "Video Saved in Gallery.", Toast.LENGTH_SHORT).show();

            myHandler.removeCallbacks(mRunnable);
            // The flag is set first and cleared only when the activity is in front, so it stays
            // true only for the deferred case that onResume handles.
            isCraftingDone = true;
            if (isRunning) {
                isCraftingDone = false;
                moveToNext();
            }

        }
    }

    /**
     * Opens the preview with the exported file's path and name and the serialized template; this
     * activity stays on the back stack.
     */
    public void moveToNext() {

        Intent intent = new Intent(VideoEditorActivity.this, CreatedVideoPreviewActivity.class);
        intent.putExtra("filePath", videoDestinationPath);
        intent.putExtra("fileName", destinationVideoFileName);
        intent.putExtra("video_object",new Gson().toJson(videoObject));
        startActivity(intent);
    }

    /**
     * A single shared instance lets removeCallbacks match the runnable that postDelayed scheduled.
     */
    Runnable mRunnable = new MyRunnableTask();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            // The picked image goes straight to the cropper, whose result comes back here.
            beginCrop(data.getData());
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {

            // The crop result's URI becomes the slot's selected path, which makeNewQuery passes to
            // ffmpeg on the next export.
            Uri resultUri = CropImage.getActivityResult(data).getUri();
            imageList.get(selectedImagePosition).setSelectedPath(resultUri.toString());
            adapterImageList.notifyDataSetChanged();

        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
            Exception error = CropImage.getActivityResult(data).getError();
        }
    }

    private void beginCrop(Uri source) {


        // Rounds the slot's declared size before the gcd reduction.
        roundedImageWidth = Math.round(imageList.get(selectedImagePosition).getWidth());
        roundedImageHeight = Math.round(imageList.get(selectedImagePosition).getHeight());

        int gcd = gcdThing(roundedImageWidth, roundedImageHeight);
        // Reduces the size to its simplest ratio, so 1080 x 1920 has a gcd of 120 and locks the
        // cropper to 9:16; a width and height of 0 give a gcd of 0, and the division throws
        // ArithmeticException.
        CropImage.activity(source).setAspectRatio(roundedImageWidth / gcd, roundedImageHeight / gcd).start(this);
    }

    /**
     * Uses BigInteger.gcd, which returns the absolute value of the other argument when one of them
     * is 0.
     */
    private static int gcdThing(int a, int b) {
        BigInteger b1 = BigInteger.valueOf(a);
        BigInteger b2 = BigInteger.valueOf(b);
        BigInteger gcd = b1.gcd(b2);
        return gcd.intValue();
    }

    @Override
    public void onBackPressed() {

        // During an export, leaving requires confirmation; yes kills the ffmpeg task and finishes
        // the activity.
        if (mBinding.layoutExportVideo.rlExportVideo.getVisibility() == View.VISIBLE) {

            final Dialog dialog = new Dialog(VideoEditorActivity.this);
            dialog.setContentView(R.layout.dialog_exit_screen);

            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            CardView yesButton = dialog.findViewById(R.id.btn_yes);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mFfmpeg.isCommandRunning(myFftask)) {
                        mFfmpeg.killRunningProcesses(myFftask);
                    }

                    finish();
                }
            });

            CardView noButton = dialog.findViewById(R.id.btn_no);
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else {
            finish();
        }
    }


    /**
     * Receives ffmpeg's callbacks for an export; makeNewQuery also calls onFailure directly when
     * the command cannot be built.
     */
    class Executable extends ExecuteBinaryResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
            Log.e("onStart", "Start");
        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            Toast.makeText(VideoEditorActivity.this, "onFailure with : " + message, Toast.LENGTH_SHORT).show();
            Log.e("onFailure", "Failure : " + message);
            // Hiding the overlay clears the busy state, so the user can change images or export
            // again.
            mBinding.layoutExportVideo.rlExportVideo.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(String message) {
            super.onSuccess(message);
            Log.e("onSuccess", "Success : " + message);
            // Registers the new file with the media scanner so that other apps can list it.
            MediaScannerConnection.scanFile(VideoEditorActivity.this.getApplicationContext(),
                    new String[]{new File(videoDestinationPath).getAbsolutePath()}, new String[]{"video/mp4"}, null);

            // The 500 ms delay runs the finishing steps through myHandler after the scan has been
            // requested.
            myHandler.postDelayed(mRunnable, 500);


        }

        @Override
        public void onFinish() {
            super.onFinish();
            Log.e("onFinish", "Finish");
        }

        @Override
        public void onProgress(String message) {
            super.onProgress(message);
            Log.e("onProgress", "Progress : " + message);
            // Only values up to 100 are shown; a larger value leaves the label at its last text.
            long frame = progress_matcher(message);
            if (frame <= 100) {
                mBinding.layoutExportVideo.tvPro.setText(frame + " %");
            }

        }
    }

    /**
     * Writes the bitmap as PNG, a lossless format, so quality 100 has no effect; an IOException is
     * logged and the file is still returned, while a null bitmap throws IllegalArgumentException.
     */
    public static File saveImageToGallery(File outFile, Bitmap bmp) {
        if (bmp == null) {
            throw new IllegalArgumentException("bmp should not be null");
        }

        try {
            FileOutputStream out = new FileOutputStream(outFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }



        Log.e("TAG", "saveImageToGallery: the path of bmp is " + outFile.getAbsolutePath());

        return outFile;
    }


    /**
     * Parses python.json on a background thread, collects the image slots in its own list and
     * publishes them on the main thread.
     */
    private class GetImageListFromJSON extends AsyncTask<String, String, String> {
        // Filled off the main thread and handed to the adapter's list in onPostExecute.
        ArrayList<ImageJsonData> parsedImages = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... params) {


            try {
                // Any failure, such as a missing file or a missing key, is swallowed: slots parsed
                // before it are still published, and videoDuration stays 0 if the failure happens
                // before it is read.
                pythonJsonObject = new JSONObject(getStringFromFile(params[0]));
                JSONArray imagesJsonArray = pythonJsonObject.getJSONArray("images");

                for (int i = 0; i < imagesJsonArray.length(); i++) {
                    JSONObject jsonObj = imagesJsonArray.getJSONObject(i);

                    // Each slot's bundled image sits in the template folder under its JSON name.
                    String path = getFilePath(VideoEditorActivity.this) + unZipFileName + File.separator + jsonObj.getString("name");

                    ImageJsonData imageJsonData = new ImageJsonData(
                            jsonObj.getString("name"),
                            jsonObj.getInt("w"),
                            jsonObj.getInt("h"),
                            path,
                            jsonObj.getJSONArray("prefix"),
                            jsonObj.getJSONArray("postfix"));

                    parsedImages.add(imageJsonData);
                }

                // The duration is stored as a string and parsed as a whole number, so "30" gives
                // 30, while "30.5" throws and leaves videoDuration at 0.
                videoDuration = Long.parseLong(pythonJsonObject.getJSONObject("video").getString("duration"));

            } catch (Exception e) {

            }


            return null;
        }

        @Override
        public void onPostExecute(String result) {

            // This runs on the main thread, so imageList changes and the adapter is refreshed here.
            imageList.addAll(parsedImages);
            adapterImageList.notifyDataSetChanged();
        }


    }

}
