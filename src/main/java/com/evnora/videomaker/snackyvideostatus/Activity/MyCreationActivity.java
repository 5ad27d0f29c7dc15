/*
 * Scans the export folder each time the screen resumes and shows its .mp4 files in a two-column
 * grid. loadVideos rebuilds videoList in place. The adapter built in onCreate holds that same
 * list, so notifyDataSetChanged is enough to refresh it. A tap passes the file's absolute path and
 * name to CreatedVideoPreviewActivity, and when nothing is found an empty-state layout replaces
 * the grid.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_MyVideoList;
import com.evnora.videomaker.snackyvideostatus.AppModel.MyCreationVideoData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityMyVideosBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/** Lists the videos exported into the creations folder, newest first; a tap plays one. */
public class MyCreationActivity extends AppCompatActivity {

    ActivityMyVideosBinding mBinding;
    Adapter_MyVideoList adapterMyVideoList;
    /**
     * The adapter keeps this instance, so the list is cleared and refilled rather than reassigned.
     */
    ArrayList<MyCreationVideoData> videoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_videos);

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapterMyVideoList = new Adapter_MyVideoList(videoList, this, new Adapter_MyVideoList.VideoSelectListener() {
            @Override
            public void onVideoSelectListener(int position, MyCreationVideoData video) {
                File file = new File(video.getFilePath());
                Intent intent = new Intent(MyCreationActivity.this, CreatedVideoPreviewActivity.class);
                intent.putExtra("filePath", file.getAbsolutePath());
                intent.putExtra("fileName", file.getName());
                startActivity(intent);
            }
        });
        mBinding.rvMyVideos.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.rvMyVideos.setAdapter(adapterMyVideoList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume picks up videos exported while this screen was in the background.
        loadVideos();
    }

    private void loadVideos() {
        videoList.clear();
        // listFiles returns null when the folder does not exist or cannot be read, which leaves
        // the list empty and shows the empty state.
        File[] files = new File(getDestinationPath()).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // Newest first: for files modified at 1000 and 2000, compare(1000-file,
                    // 2000-file) is Long.compare(2000, 1000) = 1, so the older file sorts after.
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
            for (File file : files) {
                // The check is case-sensitive, so a name ending in ".MP4" is skipped, as are the
                // Story_ PNGs that StoryEditorActivity saves into the same folder.
                if (file.getName().endsWith(".mp4")) {
                    videoList.add(new MyCreationVideoData(file.getAbsolutePath()));
                }
            }
        }
        adapterMyVideoList.notifyDataSetChanged();
        // The empty-state view and the grid always get opposite visibility.
        mBinding.layoutNoCreations.getRoot().setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.rvMyVideos.setVisibility(videoList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The export folder of VideoEditorActivity.getDestinationPath: external storage/app name/Created/. */
    private String getDestinationPath() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + getString(R.string.app_name), "Created");
        return file.getAbsolutePath() + File.separator;
    }
}
