package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the data binding compiler's output for the layout named by the mapper. */
public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
    public final TextView ibBack;
    public final TextView tvTitle;
    public final PlayerView exoPlayerVideo;

    /**
     * View arguments follow the field order. Each may be null when the layout lacks that id, and
     * the fields never change after construction.
     */
    protected ActivityVideoPreviewBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ibBack,
            TextView tvTitle,
            PlayerView exoPlayerVideo) {
        super(bindingComponent, root, localFieldCount);
        this.ibBack = ibBack;
        this.tvTitle = tvTitle;
        this.exoPlayerVideo = exoPlayerVideo;
    }
}
