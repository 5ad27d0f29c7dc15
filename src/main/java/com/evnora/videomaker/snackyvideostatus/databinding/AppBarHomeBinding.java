/*
 * Holds final references to the home app bar's views: the toolbar, the filter and category
 * controls, four option rows with four labels, and the nested binding of the included content
 * area. A subclass looks the views up and passes them once to the protected constructor. The
 * fields never change afterwards, so callers read them directly.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class AppBarHomeBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView imgFilter;
    public final TextView categoryBtn;
    public final LinearLayout layoutLatest;
    public final LinearLayout layoutOldest;
    public final LinearLayout layoutPopular;
    public final LinearLayout layoutRandom;
    public final TextView tvlatest;
    public final TextView tvold;
    public final TextView tvpopular;
    public final TextView tvrandom;
    /**
     * This is a full binding, not a view, so its views are reached through it, for example
     * contentHome.rvVideoList or contentHome.layoutNoInternet.btnTryAgain.
     */
    public final ContentHomeBinding contentHome;

    protected AppBarHomeBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar,
            TextView imgFilter,
            TextView categoryBtn,
            LinearLayout layoutLatest,
            LinearLayout layoutOldest,
            LinearLayout layoutPopular,
            LinearLayout layoutRandom,
            TextView tvlatest,
            TextView tvold,
            TextView tvpopular,
            TextView tvrandom,
            ContentHomeBinding contentHome) {
        // This call must run before any field assignment, as Java requires. The base class keeps
        // the root view and the count of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.imgFilter = imgFilter;
        this.categoryBtn = categoryBtn;
        this.layoutLatest = layoutLatest;
        this.layoutOldest = layoutOldest;
        this.layoutPopular = layoutPopular;
        this.layoutRandom = layoutRandom;
        this.tvlatest = tvlatest;
        this.tvold = tvold;
        this.tvpopular = tvpopular;
        this.tvrandom = tvrandom;
        this.contentHome = contentHome;
    }
}
