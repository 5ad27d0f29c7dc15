/*
 * Shows a template's title and preview video, and the Create button either opens the editor at
 * once or downloads the template first. The template arrives as JSON in the "video_object" extra
 * and is handed on to VideoEditorActivity in that same form. unZipFileName is set once in onCreate
 * and names the template folder that getTemplatePath builds. Whether python.json exists in that
 * folder decides if a download is needed. The player is built in onStart, plays from onResume,
 * pauses in onPause and is released in onStop.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityPlayVideoBinding;
import com.evnora.videomaker.snackyvideostatus.databinding.DownloadDialogBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Plays a template's preview and, on create, downloads and unzips the template where
 * VideoEditorActivity reads it, then opens the editor.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    ActivityPlayVideoBinding mBinding;
    ModelVideoList videoObject;
    SimpleExoPlayer simpleExoPlayer;
    /**
     * Stays empty when the zip name has no dot, or its first dot is at index 0. getTemplatePath
     * then resolves to the .Temp_Video folder itself.
     */
    String unZipFileName = "";
    /**
     * Both the dialog and its binding are created by downloadTemplate before the worker thread
     * starts. download() writes progress into dialogBinding from that thread by way of
     * runOnUiThread.
     */
    Dialog downloadDialog;
    DownloadDialogBinding dialogBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_play_video);

        // The extra is required: Gson returns null for a null string, and getTitle on the next
        // line would then throw.
        videoObject = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        mBinding.tvTitle.setText(videoObject.getTitle());

        // Same folder name as VideoEditorActivity: the last segment of the zip URL without its
        // extension, e.g. ".../love.zip" gives "love".
        String zipFileName = videoObject.getZipUrl().substring(videoObject.getZipUrl().lastIndexOf('/') + 1);
        // The cut is made at the last dot, not the first, so "a.b.zip" gives "a.b".
        if (zipFileName.indexOf(".") > 0) {
            unZipFileName = zipFileName.substring(0, zipFileName.lastIndexOf("."));
        }

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presence of python.json is the only test for an earlier download. A folder
                // that lacks it is downloaded and unpacked again.
                if (new File(getTemplatePath(), "python.json").exists()) {
                    openEditor();
                } else {
                    downloadTemplate();
                }
            }
        });
    }

    /** The template folder VideoEditorActivity reads: getFilePath(context) + unZipFileName + "/". */
    public String getTemplatePath() {
        // The result is filesDir/<oreo_zip_directory>/.Temp_Video/<unZipFileName>/, e.g. ending in
        // .Temp_Video/love/. The trailing separator lets callers append a file name directly.
        File file = new File(getFilesDir().getAbsolutePath() + File.separator + getString(R.string.oreo_zip_directory)
                + File.separator + ".Temp_Video" + File.separator + unZipFileName);
        return file.getAbsolutePath() + File.separator;
    }

    public void openEditor() {
        Intent intent = new Intent(VideoPlayerActivity.this, VideoEditorActivity.class);
        // videoObject is re-serialised under the same key this activity read, so the editor
        // receives the template exactly as it arrived here.
        intent.putExtra("video_object", new Gson().toJson(videoObject));
        startActivity(intent);
    }

    private void downloadTemplate() {
        // Runs after onStart has built the player, because the button can only be clicked while
        // the activity is visible.
        pausePlayer();
        downloadDialog = new Dialog(VideoPlayerActivity.this);
        dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.download_dialog, null, false);
        downloadDialog.setContentView(dialogBinding.getRoot());
        // The dialog cannot be cancelled, so it stays up until the worker thread dismisses it on
        // success or on IOException.
        downloadDialog.setCancelable(false);
        downloadDialog.show();

        // Network and file work run off the UI thread. Every view change, including progress,
        // dismissal, the toast and opening the editor, is posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The archive is written to the cache directory as <folder name>.zip, e.g.
                    // love.zip. It is deleted only after unzip has returned.
                    File zipFile = new File(getCacheDir(), unZipFileName + ".zip");
                    download(videoObject.getZipUrl(), zipFile);
                    unzip(zipFile, new File(getTemplatePath()));
                    zipFile.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            openEditor();
                        }
                    });
                } catch (IOException e) {
                    // An IOException from either download or unzip ends up here. The zip is not
                    // deleted on this path.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            Toast.makeText(VideoPlayerActivity.this, R.string.ply_download_failed, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    private void download(String url, File zipFile) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 becomes an IOException, which sends downloadTemplate down its
        // failure branch.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        // getContentLength returns -1 when the server sends no length. The length > 0 test then
        // skips progress updates, and the bar stays where it started.
        long length = connection.getContentLength();
        InputStream in = connection.getInputStream();
        FileOutputStream out = new FileOutputStream(zipFile);
        byte[] buffer = new byte[8192];
        long total = 0;
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            total += count;
            if (length > 0) {
                // The multiplication happens in long before the cast, e.g. 4096 of 8192 bytes
                // gives 4096*100/8192 = 50. The value is final so the posted Runnable can capture
                // it.
                final int percent = (int) (total * 100 / length);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogBinding.pbDownload.setProgress(percent);
                        dialogBinding.tvPercent.setText(percent + " %");
                    }
                });
            }
        }
        out.close();
        in.close();
        connection.disconnect();
    }

    /** Unzips into the folder; mkdirs also makes the parents that getFilePath would not. */
    private void unzip(File zipFile, File folder) throws IOException {
        folder.mkdirs();
        ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile));
        byte[] buffer = new byte[8192];
        ZipEntry entry;
        // Entry names are resolved under folder, so "img/1.png" lands in an img subfolder.
        while ((entry = zin.getNextEntry()) != null) {
            File file = new File(folder, entry.getName());
            if (entry.isDirectory()) {
                file.mkdirs();
                continue;
            }
            // The parent is created for every file, because a zip need not list a directory entry
            // before the files inside it.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            int count;
            // read returns -1 at the end of the current entry, not of the archive, so this inner
            // loop copies exactly one entry.
            while ((count = zin.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            out.close();
        }
        zin.close();
    }

    private void initializePlayer() {
        // A new player is built on every onStart, because onStop releases the previous one.
        simpleExoPlayer = CreatedVideoPreviewActivity.newPlayer(this, mBinding.exoPlayerVideo, Uri.parse(videoObject.getVideoUrl()));

        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The spinner is visible only in the buffering state and hidden in every other
                // state.
                mBinding.progressBarExoplayer.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {

            }
        });
    }

    public void pausePlayer() {
        // This stops playback but keeps the player prepared. onResume sets playWhenReady back to
        // true.
        simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        initializePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart runs before onResume in the lifecycle, so the player already exists here.
        simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After release this player cannot be reused, and the next onStart replaces it.
        simpleExoPlayer.release();
    }
}
