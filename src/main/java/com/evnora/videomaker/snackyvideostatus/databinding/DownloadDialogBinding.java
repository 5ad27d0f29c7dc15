package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the data binding compiler's output for the layout named by the mapper. */
public abstract class DownloadDialogBinding extends ViewDataBinding {
    public final ProgressBar pbDownload;
    public final TextView tvPercent;

    /**
     * pbDownload and tvPercent are null when the layout lacks their ids. Both are set once here.
     */
    protected DownloadDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar pbDownload,
            TextView tvPercent) {
        super(bindingComponent, root, localFieldCount);
        this.pbDownload = pbDownload;
        this.tvPercent = tvPercent;
    }
}
