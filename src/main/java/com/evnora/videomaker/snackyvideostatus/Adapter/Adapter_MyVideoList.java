/*
 * Lists the user's saved videos from MyCreationVideoData entries. Each thumbnail is loaded with
 * Glide from the entry's local file path, and the name area is hidden. Taps go to the
 * VideoSelectListener with the row's current adapter position and its entry. The list is read
 * straight from the field, so any change to it needs an adapter notify call.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.AppModel.MyCreationVideoData;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.MyvideolistitemBinding;

import java.io.File;
import java.util.ArrayList;

public class Adapter_MyVideoList extends RecyclerView.Adapter<Adapter_MyVideoList.VideoViewHolder> {

    /**
     * Both the row count and the tap lookups read this list.
     */
    public  ArrayList<MyCreationVideoData> videoList;
    private Context context;


    public Adapter_MyVideoList(ArrayList<MyCreationVideoData> videoList, Context context, VideoSelectListener videoSelectListener) {
        this.context = context;
        this.videoList = videoList;
        this.videoSelectListener = videoSelectListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyvideolistitemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.myvideolistitem, viewGroup, false);
        return new VideoViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder videoViewHolder, final int i) {
        final MyCreationVideoData video = videoList.get(i);
        // Hidden on every bind, so recycled rows never show the name area.
        videoViewHolder.mBinding.layoutVideoName.setVisibility(View.GONE);
        // Glide gets a file Uri built from the stored path, so the thumbnail comes from the local
        // video file rather than a URL.
        Glide.with(context).load(Uri.fromFile(new File(video.getFilePath()))).into(videoViewHolder.mBinding.videoListThumb);
        videoViewHolder.mBinding.cvVideoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoSelectListener != null) {
                    // The position is read when the tap happens, which keeps it matched to the row
                    // after insertions or removals.
                    videoSelectListener.onVideoSelectListener(videoViewHolder.getAdapterPosition(), videoList.get(videoViewHolder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * Holds the generated binding so the thumbnail and card are reached directly.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        MyvideolistitemBinding mBinding;

        public VideoViewHolder(MyvideolistitemBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface VideoSelectListener {
        void onVideoSelectListener(int position, MyCreationVideoData video);
    }

    /**
     * Set only in the constructor; a null listener turns taps into no-ops.
     */
    VideoSelectListener videoSelectListener;

}
