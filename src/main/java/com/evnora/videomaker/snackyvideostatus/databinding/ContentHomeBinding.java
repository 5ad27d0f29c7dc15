/*
 * Holds the home content area's views: a pull-to-refresh container, the video list, a progress
 * bar, a no-data text and the nested binding for the no-internet block. A subclass fixes all of
 * them at construction.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class ContentHomeBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeVideoList;
    public final RecyclerView rvVideoList;
    public final ProgressBar progressVideoList;
    public final TextView textNoData;
    /**
     * This is a binding, not a view, so its retry controls are reached as
     * layoutNoInternet.btnTryAgain and layoutNoInternet.layoutTryAgain.
     */
    public final LayoutNoInternetBinding layoutNoInternet;

    protected ContentHomeBinding(Object bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout swipeVideoList,
            RecyclerView rvVideoList,
            ProgressBar progressVideoList,
            TextView textNoData,
            LayoutNoInternetBinding layoutNoInternet) {
        // The base stores the root and field count first. The fields below are then assigned
        // exactly once.
        super(bindingComponent, root, localFieldCount);
        this.swipeVideoList = swipeVideoList;
        this.rvVideoList = rvVideoList;
        this.progressVideoList = progressVideoList;
        this.textNoData = textNoData;
        this.layoutNoInternet = layoutNoInternet;
    }
}
