/*
 * Binds each StoryModel to a row_story_list card, with its name as text and its image loaded by
 * Glide. A tap forwards the model to the CategorySelectListener given in the constructor. That
 * listener may be null, and then taps do nothing. The model is looked up at click time by
 * getAdapterPosition rather than by the bound index, so it matches the row's current item.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.AppModel.StoryModel;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.RowStoryListBinding;

import java.util.ArrayList;

/**
 * Row of story categories (name and cover image); tapping one hands the category to the listener.
 */
public class Adapter_StoryCategory extends RecyclerView.Adapter<Adapter_StoryCategory.StoryViewHolder> {

    private ArrayList<StoryModel> storyList;
    private Context context;

    public Adapter_StoryCategory(Context context, ArrayList<StoryModel> storyList, CategorySelectListener categorySelectListener) {
        this.context = context;
        this.storyList = storyList;
        this.categorySelectListener = categorySelectListener;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowStoryListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_story_list, viewGroup, false);
        return new StoryViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final StoryViewHolder holder, int i) {
        StoryModel story = storyList.get(i);
        holder.mBinding.tvStoryCatName.setText(story.getName());
        // Glide loads with the stored context, not the view's, so every row uses the one context
        // passed to the constructor.
        Glide.with(context).load(story.getImage()).into(holder.mBinding.ivStoryCat);
        holder.mBinding.cvStoryCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categorySelectListener != null) {
                    categorySelectListener.onCategorySelectListener(storyList.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return storyList.size();
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        RowStoryListBinding mBinding;

        public StoryViewHolder(RowStoryListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    /**
     * Callers receive only the model, not its position. Adapter_StoryIamge's listener is the one
     * that also gets the index.
     */
    public interface CategorySelectListener {
        void onCategorySelectListener(StoryModel model);
    }

    /**
     * This is assigned once, in the constructor. The click handler checks it for null before each
     * call.
     */
    CategorySelectListener categorySelectListener;

}
