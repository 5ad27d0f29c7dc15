/*
 * Binds only the image of each StoryModel into a row_story card; no text is set. A tap reports
 * both the position and the model to the VideoSelectListener given in the constructor. Nothing
 * happens on a tap when that listener is null.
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
import com.evnora.videomaker.snackyvideostatus.databinding.RowStoryBinding;

import java.util.ArrayList;

/**
 * Row of story frames; the images are asset URIs (file:///android_asset/...), which Glide loads
 * directly.
 */
public class Adapter_StoryIamge extends RecyclerView.Adapter<Adapter_StoryIamge.StoryViewHolder> {

    private ArrayList<StoryModel> storyList;
    private Context context;

    public Adapter_StoryIamge(ArrayList<StoryModel> storyList, Context context, VideoSelectListener videoSelectListener) {
        this.context = context;
        this.storyList = storyList;
        this.videoSelectListener = videoSelectListener;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowStoryBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_story, viewGroup, false);
        return new StoryViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final StoryViewHolder holder, int i) {
        // The model's image string goes straight to Glide, so whatever form getImage returns is
        // loaded without conversion.
        Glide.with(context).load(storyList.get(i).getImage()).into(holder.mBinding.ivStory);
        holder.mBinding.cvStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoSelectListener != null) {
                    // Both arguments come from getAdapterPosition at click time, so the listener
                    // gets the row's current index and the model at that index.
                    videoSelectListener.onVideoSelectListener(holder.getAdapterPosition(), storyList.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return storyList.size();
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {
        RowStoryBinding mBinding;

        public StoryViewHolder(RowStoryBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface VideoSelectListener {
        /**
         * The index is passed as well as the model, so the listener can locate the story within
         * the list it owns.
         */
        void onVideoSelectListener(int position, StoryModel story);
    }

    VideoSelectListener videoSelectListener;

}
