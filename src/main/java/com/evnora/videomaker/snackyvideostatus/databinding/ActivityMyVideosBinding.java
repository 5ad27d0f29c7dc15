/*
 * Abstract holder of a saved-videos screen's views: a back TextView, the included no-creations
 * layout as a nested binding, and a RecyclerView. All three are final and stored once after super,
 * and a null argument is kept as null.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the data binding compiler's output for the layout named by the mapper. */
public abstract class ActivityMyVideosBinding extends ViewDataBinding {
    public final TextView ibBack;
    public final LayoutNoCreationsBinding layoutNoCreations;
    public final RecyclerView rvMyVideos;

    protected ActivityMyVideosBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ibBack,
            LayoutNoCreationsBinding layoutNoCreations,
            RecyclerView rvMyVideos) {
        super(bindingComponent, root, localFieldCount);
        this.ibBack = ibBack;
        this.layoutNoCreations = layoutNoCreations;
        this.rvMyVideos = rvMyVideos;
    }
}
