/*
 * Shows a two-column grid of story categories received as a serialized list in the "data" extra.
 * Choosing a category forwards its nested frame list and its name to StoryListActivity, and the
 * back view runs the normal back action.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_StoryCategory;
import com.evnora.videomaker.snackyvideostatus.AppModel.StoryModel;
import com.evnora.videomaker.snackyvideostatus.R;

import java.util.ArrayList;

/**
 * Lists the story categories passed in the "data" extra; a tap opens the frames of that category.
 */
public class StoryCategoryListActivity extends AppCompatActivity {

    RecyclerView rvStoryCategoryList;
    Adapter_StoryCategory adapterStoryCategory;
    ArrayList<StoryModel> arrayStoryCat = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_category_list);
        // The extra is cast to ArrayList<StoryModel> without a check; a missing extra gives null,
        // which replaces the empty list set up at the field.
        arrayStoryCat = (ArrayList<StoryModel>) getIntent().getSerializableExtra("data");
        rvStoryCategoryList = findViewById(R.id.rvStoryCategoryList);
        rvStoryCategoryList.setLayoutManager(new GridLayoutManager(this, 2));
        adapterStoryCategory = new Adapter_StoryCategory(this, arrayStoryCat, new Adapter_StoryCategory.CategorySelectListener() {
            @Override
            public void onCategorySelectListener(StoryModel model) {
                // Same extras as HomeActivity.Setdata: the frames of the category and its name.
                ArrayList<StoryModel> list = model.getData();
                // Each category carries its frames in getData, so the next screen makes no request
                // of its own.
                startActivity(new Intent(StoryCategoryListActivity.this, StoryListActivity.class).putExtra("data", list).putExtra("title", model.getName()));
            }
        });
        rvStoryCategoryList.setAdapter(adapterStoryCategory);

        findViewById(R.id.tvStoryBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
