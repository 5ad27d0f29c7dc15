/*
 * Abstract holder of the video-making screen's views: back and export TextViews, an ExoPlayer
 * PlayerView with a ProgressBar, a RecyclerView and the included export layout as a nested
 * binding. All six are final and assigned once after super, and a null argument stays null.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class ActivityVideoMakingBinding extends ViewDataBinding {
    public final TextView ibBack;
    public final TextView btnExportVideo;
    public final PlayerView exoPlayerVideoDetail;
    public final ProgressBar progressBarExoplayer;
    public final RecyclerView rvImageList;
    /**
     * Nested binding, so the export layout's own views are reached through this object, not
     * through fields here.
     */
    public final LayoutExportVideoBinding layoutExportVideo;

    protected ActivityVideoMakingBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ibBack,
            TextView btnExportVideo,
            PlayerView exoPlayerVideoDetail,
            ProgressBar progressBarExoplayer,
            RecyclerView rvImageList,
            LayoutExportVideoBinding layoutExportVideo) {
        super(bindingComponent, root, localFieldCount);
        this.ibBack = ibBack;
        this.btnExportVideo = btnExportVideo;
        this.exoPlayerVideoDetail = exoPlayerVideoDetail;
        this.progressBarExoplayer = progressBarExoplayer;
        this.rvImageList = rvImageList;
        this.layoutExportVideo = layoutExportVideo;
    }
}
