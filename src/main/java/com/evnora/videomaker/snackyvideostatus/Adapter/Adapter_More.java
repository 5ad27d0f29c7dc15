/*
 * Binds a home-screen preview of at most eleven rows from a ModelVideoList list. When the list has
 * more than ten entries, the rows are ten videos plus an eleventh "view all" row that opens
 * VideoListActivity. getItemCount and onBindViewHolder share the same threshold of ten, so
 * position 10 exists only in that longer case. It is the only row that hides the video card and
 * shows llViewALl instead. Video rows show the title and a Glide thumbnail, and report taps to the
 * VideoSelectListener with the current adapter position. Both views get their visibility set on
 * every bind, because a recycled holder may still carry the other state.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.Activity.VideoListActivity;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.RowVideoHomeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Adapter_More extends RecyclerView.Adapter<Adapter_More.VideoViewHolder> {

    public  ArrayList<ModelVideoList> videoList;
    private Context context;
    /**
     * Twelve tint colours; a video row at position i uses entry i % 12. Video rows only occupy
     * positions 0 to 9, so only the first ten entries are ever used.
     */
    private static final List<Integer> integerList = Arrays.asList(
            -16732441,
            -589767,
            -539392,
            -5563878,
            -4361542,
            -1012819,
            -566180,
            -40820,
            -11873182,
            -11724117,
            -7202133,
            -18611);

    public Adapter_More(ArrayList<ModelVideoList> videoList, Context context, VideoSelectListener videoSelectListener) {
        this.context = context;
        this.videoList = videoList;
        this.videoSelectListener = videoSelectListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowVideoHomeBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_video_home, viewGroup, false);
        return new VideoViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder videoViewHolder, final int i) {
        // Position 10 still reads the eleventh entry and sets its title before the card is hidden.
        // That entry exists there, because the size check below guarantees more than ten entries.
        final ModelVideoList video = videoList.get(i);
        videoViewHolder.mBinding.tvVideoName.setText(video.getTitle());
        // Example: 25 entries give 11 rows, with positions 0 to 9 as videos and 10 as the view-all
        // tile. Exactly 10 entries give 10 video rows and no tile.
        if (videoList.size() > 10) {
            if (i == 10) {
                videoViewHolder.mBinding.cvVideoList.setVisibility(View.GONE);
                videoViewHolder.mBinding.llViewALl.setVisibility(View.VISIBLE);
                videoViewHolder.mBinding.llViewALl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the context given to the constructor to open the full list screen.
                        context.startActivity(new Intent(context, VideoListActivity.class));
                    }
                });
            } else {
                videoViewHolder.mBinding.cvVideoList.setVisibility(View.VISIBLE);
                videoViewHolder.mBinding.llViewALl.setVisibility(View.GONE);
                int pos = i % integerList.size();
                // A new entry gets the palette tint on ivBackNewHot and has ivNew hidden; only the
                // tint of ivBackNewHot is set on this path, not its visibility. Any other entry
                // has both badge views hidden.
                if (video.getIsNew()) {
                    videoViewHolder.mBinding.ivNew.setVisibility(View.GONE);
                    videoViewHolder.mBinding.ivBackNewHot.setColorFilter(integerList.get(pos));
                } else {
                    videoViewHolder.mBinding.ivBackNewHot.setVisibility(View.GONE);
                    videoViewHolder.mBinding.ivNew.setVisibility(View.GONE);
                }
                Glide.with(context).load(video.getThumbUrl()).into(videoViewHolder.mBinding.videoListThumb);
                videoViewHolder.mBinding.cvVideoList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (videoSelectListener != null) {
                            // The position is read when the tap happens, so it matches the row
                            // after the list changes.
                            videoSelectListener.onVideoSelectListener(videoViewHolder.getAdapterPosition(), videoList.get(videoViewHolder.getAdapterPosition()));
                        }
                    }
                });
            }
        } else {
            // Same binding as the video rows above, for lists of ten or fewer entries, where every
            // position is a video.
            videoViewHolder.mBinding.cvVideoList.setVisibility(View.VISIBLE);
            videoViewHolder.mBinding.llViewALl.setVisibility(View.GONE);
            int pos = i % integerList.size();
            if (video.getIsNew()) {
                videoViewHolder.mBinding.ivNew.setVisibility(View.GONE);
                videoViewHolder.mBinding.ivBackNewHot.setColorFilter(integerList.get(pos));
            } else {
                videoViewHolder.mBinding.ivBackNewHot.setVisibility(View.GONE);
                videoViewHolder.mBinding.ivNew.setVisibility(View.GONE);
            }
            Glide.with(context).load(video.getThumbUrl()).into(videoViewHolder.mBinding.videoListThumb);
            videoViewHolder.mBinding.cvVideoList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoSelectListener != null) {
                        videoSelectListener.onVideoSelectListener(videoViewHolder.getAdapterPosition(), videoList.get(videoViewHolder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at 11, meaning the first ten videos plus the view-all tile. Lists of 0 to
        // 10 entries get one row per entry.
        if (videoList.size() > 10)
            return 11;
        else
            return videoList.size();
    }

    /**
     * Holds the generated binding so onBindViewHolder can reach the card, the tile and the badge
     * views directly.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        RowVideoHomeBinding mBinding;

        public VideoViewHolder(RowVideoHomeBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface VideoSelectListener {
        void onVideoSelectListener(int position, ModelVideoList video);
    }

    /**
     * Supplied by the constructor; when null, taps on video rows are ignored.
     */
    VideoSelectListener videoSelectListener;

}
