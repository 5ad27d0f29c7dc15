/*
 * Binds a list of ModelVideoList entries to RecyclerView rows. Each row shows the entry's title
 * and a thumbnail that Glide loads from the entry's thumbnail URL. onBindViewHolder sizes each
 * thumbnail to about half the screen width, keeping the video's aspect ratio, and leaves both
 * badge views hidden. Taps go to the VideoSelectListener passed to the constructor, with the row's
 * current adapter position and its entry. The list is kept by reference, so callers that change it
 * must also notify the adapter.
 */
package com.evnora.videomaker.snackyvideostatus.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.videomaker.snackyvideostatus.AppModel.ModelVideoList;
import com.evnora.videomaker.snackyvideostatus.Extra.Globals;
import com.evnora.videomaker.snackyvideostatus.R;
import com.evnora.videomaker.snackyvideostatus.databinding.RowLayoutVideoListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Adapter_ListOfVideo extends RecyclerView.Adapter<Adapter_ListOfVideo.VideoViewHolder> {

    /**
     * Backing list, read both at bind time and on every tap; its size is the row count.
     */
    public  ArrayList<ModelVideoList> videoList;
    private Context context;
    /**
     * Twelve colour values used to tint the badge background. A row at position i takes entry i %
     * 12, so row 13 gets index 1 and the colours repeat every twelve rows.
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

    public Adapter_ListOfVideo(ArrayList<ModelVideoList> videoList, Context context, VideoSelectListener videoSelectListener) {
        this.context = context;
        this.videoList = videoList;
        this.videoSelectListener = videoSelectListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToParent false gives the row layout params from its
        // parent, while RecyclerView attaches the view itself.
        RowLayoutVideoListBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_layout_video_list, viewGroup, false);
        return new VideoViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder videoViewHolder, final int i) {
        final ModelVideoList video = videoList.get(i);
        videoViewHolder.mBinding.tvVideoName.setText(video.getTitle());

        // Width is half the system screen width, less the Globals.getDensity value for 8.0. Height
        // scales that width, less the value for 5.0, by the video's height/width ratio. Example:
        // on a 1080-pixel screen, with getDensity returning 24 and 15, width is 516. For a
        // 720x1280 video, height is (501*1280)/720 = 890 after integer division. Multiplying
        // before dividing avoids truncating the ratio to zero; a video width of 0 throws
        // ArithmeticException.
        int imageWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        imageWidth = imageWidth - Globals.getDensity(8.0);
        int imageHeight = (imageWidth - Globals.getDensity(5.0)) * video.getHeight() / video.getWidth();
        videoViewHolder.mBinding.videoListThumb.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));

        int pos = i % integerList.size();

        // Hot is checked before new, so an entry flagged as both takes the first branch. Both
        // flagged branches tint ivBackNewHot with the row's palette colour, and every branch sets
        // both badge views to GONE.
        if (video.getIsHot()) {
            videoViewHolder.mBinding.ivBackNewHot.setVisibility(View.GONE);
            videoViewHolder.mBinding.ivNew.setVisibility(View.GONE);
            videoViewHolder.mBinding.ivBackNewHot.setColorFilter(integerList.get(pos));
        } else if (video.getIsNew()) {
            videoViewHolder.mBinding.ivBackNewHot.setVisibility(View.GONE);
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
                    // The position is read when the tap happens, not captured from i, so it
                    // matches the row after items above it are inserted or removed without a
                    // rebind.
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
     * Keeps the generated binding so onBindViewHolder reaches the row's views without
     * findViewById.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        RowLayoutVideoListBinding mBinding;

        public VideoViewHolder(RowLayoutVideoListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }
    }

    public interface VideoSelectListener {
        void onVideoSelectListener(int position, ModelVideoList video);
    }

    /**
     * Set only by the constructor; a null listener makes taps do nothing.
     */
    VideoSelectListener videoSelectListener;

}
