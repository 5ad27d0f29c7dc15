/*
 * Shows the category list handed over by the caller as a three-column grid and opens the video
 * screen for the category the user picks. onCreate reads the list from the intent and gives each
 * category an index into a fixed set of button drawables, cycling through them. It then attaches
 * the adapter with this activity as the selection listener and loads a banner ad. The static
 * activityCategoryList reference holds the live instance and is cleared again in onDestroy.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_CategoryList;
import com.evnora.videomaker.snackyvideostatus.AppModel.VideoCategoryData;
import com.evnora.videomaker.snackyvideostatus.AppService.AppNextADs;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityCategoryListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoCategoryListActivity extends AppCompatActivity implements Adapter_CategoryList.CategorySelectListener {

    Adapter_CategoryList adapterCategoryList;
    public static VideoCategoryListActivity activityCategoryList;
    ArrayList<VideoCategoryData> categoryList = new ArrayList<>();

    /**
     * Ten button backgrounds, where the last four repeat the first four. Each category stores an
     * index into this list through setDrawableCount, and the adapter receives the list to resolve
     * that index.
     */
    private static final List<Integer> drawableList =
            Arrays.asList(
                    R.drawable.button1,
                    R.drawable.button2,
                    R.drawable.button3,
                    R.drawable.button4,
                    R.drawable.button5,
                    R.drawable.button6,
                    R.drawable.button1,
                    R.drawable.button2,
                    R.drawable.button3,
                    R.drawable.button4);

    /**
     * Static, so the rotation carries over between openings of this screen instead of restarting
     * at zero each time.
     */
    private static int counter = 0;

    ActivityCategoryListBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_list);

        activityCategoryList = this;
        if (getIntent() != null) {
            // This is null when the caller put no "categoryList" extra; the check below then skips
            // building the grid.
            categoryList = (ArrayList<VideoCategoryData>) getIntent().getSerializableExtra("categoryList");
        }

        // With a null or empty list, no layout manager or adapter is attached, so the grid stays
        // empty; the back button and the banner still work.
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                categoryList.get(i).setDrawableCount(counter);
                // The index wraps after the last drawable. For example, 12 categories starting at
                // 0 get 0 to 9, then 0 and 1, leaving counter at 2 for the next opening.
                if (counter == drawableList.size() - 1) {
                    counter = 0;
                } else {
                    counter = counter + 1;
                }
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mBinding.contentCategoryList.rvCategoryList.setLayoutManager(gridLayoutManager);
            // activityCategoryList was set to this instance just above, so the adapter gets the
            // current activity both as context and, through the last argument, as listener.
            adapterCategoryList = new Adapter_CategoryList(activityCategoryList, categoryList, drawableList, this);
            mBinding.contentCategoryList.rvCategoryList.setAdapter(adapterCategoryList);
        }

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AppnextBanner();
    }

    @Override
    public void onCategorySelectListener(VideoCategoryData categoryData) {
        startActivity(new Intent(this, CategoryWiseVideoActivity.class).putExtra("categoryObject", categoryData));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points to this instance, so destroying
        // an older instance does not wipe a newer one's reference.
        if (activityCategoryList == this) activityCategoryList = null;
    }
    public void AppnextBanner(){
        LinearLayout banner = findViewById(R.id.banner);
        AppNextADs.getInstance().AddBanner(this, new AppNextADs.BannerCallBack() {
            @Override
            public void ViewBanner(View view) {
                // Each delivered banner view replaces whatever the container held, so repeated
                // callbacks do not stack ads.
                banner.removeAllViews();
                banner.addView(view);
            }
        });
    }
}
