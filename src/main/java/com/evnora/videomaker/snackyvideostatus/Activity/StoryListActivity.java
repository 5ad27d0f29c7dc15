/*
 * Shows the frames of one story category and turns a chosen frame into an editing session. A tap
 * stores the frame's image URL and opens the gallery picker. The picked image goes to UCrop, which
 * comes back through onActivityResult. A successful crop then waits for the interstitial callback
 * before it puts the crop output in Myapplication.uri, sets Constant.IsFromStory and starts
 * StoryEditorActivity with the stored URL.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_StoryIamge;
import com.evnora.videomaker.snackyvideostatus.AppModel.StoryModel;
import com.evnora.videomaker.snackyvideostatus.AppService.AppNextADs;
import com.evnora.videomaker.snackyvideostatus.Extra.Constant;
import com.evnora.videomaker.snackyvideostatus.Myapplication;
import com.evnora.videomaker.snackyvideostatus.R;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the frames of one story category ("data", "title"). Picking a frame runs the same flow as
 * the story row on HomeActivity: gallery pick, crop, then the story editor.
 */
public class StoryListActivity extends AppCompatActivity {

    RecyclerView rvStoryList;
    Adapter_StoryIamge adapterStoryIamge;
    ArrayList<StoryModel> arrayStory = new ArrayList<>();
    /**
     * Shared between the tap and the later crop result; a second tap before the crop returns
     * overwrites it, so the editor gets the frame tapped last.
     */
    String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_list);
        // The same unchecked cast as on the category screen; the adapter receives whatever list
        // the extra held.
        arrayStory = (ArrayList<StoryModel>) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tvStoryTitle)).setText(getIntent().getStringExtra("title"));
        rvStoryList = findViewById(R.id.rvStoryList);
        rvStoryList.setLayoutManager(new GridLayoutManager(this, 2));
        adapterStoryIamge = new Adapter_StoryIamge(arrayStory, this, new Adapter_StoryIamge.VideoSelectListener() {
            @Override
            public void onVideoSelectListener(int position, StoryModel modelVideoList) {
                // Kept until the crop result arrives, then passed on as the "position" extra.
                url = modelVideoList.getImage();
                RxImagePicker.with(StoryListActivity.this).requestImage(Sources.GALLERY)
                        .subscribe(new Consumer<Uri>() {
                            @Override
                            public void accept(Uri imageUri) throws Exception {
                                try {
                                    // Every crop writes to the same destination.jpg in the cache
                                    // folder, replacing the one before. StoryEditorActivity
                                    // decodes that file through Myapplication.uri. The crop screen
                                    // reports back with UCrop.REQUEST_CROP.
                                    UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), "destination.jpg"))).start(StoryListActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        rvStoryList.setAdapter(adapterStoryIamge);

        findViewById(R.id.tvStoryBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop opens the editor.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Copied into a final local so that the anonymous callback can read it after
            // onActivityResult has returned.
            final Intent finalData = data;
            AppNextADs.getInstance().displayInterstitial(StoryListActivity.this, new AppNextADs.MyCallback1() {
                @Override
                public void callbackCall1() {
                    // Set only inside the callback, before the editor starts, so the editor reads
                    // this crop's output.
                    Myapplication.getInstance().uri = UCrop.getOutput(finalData);
                    Constant.IsFromStory = true;
                    Intent intent = new Intent(StoryListActivity.this, StoryEditorActivity.class);
                    intent.putExtra("position", url);
                    // The editor's result for request 99 does not match the crop check above, so
                    // it arrives here and is ignored.
                    startActivityForResult(intent, 99);
                }
            });
        }
    }
}
