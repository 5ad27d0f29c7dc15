/*
 * Abstract holder of the start screen's views: a LoopingViewPager with a PageIndicatorView, five
 * RecyclerViews and two TextViews, all final and assigned once after super. It wires nothing
 * together. Linking the indicator to the pager, and giving each RecyclerView an adapter and a
 * layout manager, is left to whoever uses the binding.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class ActivityStartBinding extends ViewDataBinding {
    public final LoopingViewPager viewpager;
    public final PageIndicatorView indicator;
    /**
     * rvCategory, rvVideo, rvStoryCategory, rvStory and rvGame are separate lists, and none shows
     * items until an adapter is set on it.
     */
    public final RecyclerView rvCategory;
    public final RecyclerView rvVideo;
    public final RecyclerView rvStoryCategory;
    public final RecyclerView rvStory;
    public final RecyclerView rvGame;
    public final TextView tvSeeVideoCat;
    public final TextView tvCatAll;

    protected ActivityStartBinding(Object bindingComponent, View root, int localFieldCount,
            LoopingViewPager viewpager,
            PageIndicatorView indicator,
            RecyclerView rvCategory,
            RecyclerView rvVideo,
            RecyclerView rvStoryCategory,
            RecyclerView rvStory,
            RecyclerView rvGame,
            TextView tvSeeVideoCat,
            TextView tvCatAll) {
        super(bindingComponent, root, localFieldCount);
        this.viewpager = viewpager;
        this.indicator = indicator;
        this.rvCategory = rvCategory;
        this.rvVideo = rvVideo;
        this.rvStoryCategory = rvStoryCategory;
        this.rvStory = rvStory;
        this.rvGame = rvGame;
        this.tvSeeVideoCat = tvSeeVideoCat;
        this.tvCatAll = tvCatAll;
    }
}
