/*
 * Holds the export layout's container, progress bar, text label and ad frame. A subclass passes
 * each one once into the protected constructor, and each is kept as a final field.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class LayoutExportVideoBinding extends ViewDataBinding {
    public final RelativeLayout rlExportVideo;
    public final ProgressBar cpExportProgress;
    public final TextView tvPro;
    /**
     * Typed as FrameLayout, so callers can add child views to it directly.
     */
    public final FrameLayout nativeAdContainer;

    protected LayoutExportVideoBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout rlExportVideo,
            ProgressBar cpExportProgress,
            TextView tvPro,
            FrameLayout nativeAdContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rlExportVideo = rlExportVideo;
        this.cpExportProgress = cpExportProgress;
        this.tvPro = tvPro;
        this.nativeAdContainer = nativeAdContainer;
    }
}
